/*
 * Holds one vehicle record: brand, type, year, gearbox, engine, oil, fuel, wheel, body and
 * equipment details, mostly as strings, plus four int fields. Each getter returns its field as
 * stored, with no conversion or null handling, and vin is the only field with a setter. equals and
 * hashCode depend on levelId alone, so hash-based collections treat two records with the same
 * levelId as one entry, whatever their other values.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * 描    述:  选择汽车的车型Entity
 **/

public class CarInfoDataEntity implements Serializable {

    /**
     * id is an int, so a record that never received one reads 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarYear() {
        return carYear;
    }

    public String getGearcaseType() {
        return gearcaseType;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getDriveType() {
        return driveType;
    }

    /**
     * Returns vin as last stored, including any value written later through setVin.
     */
    public String getVin() {
        return vin;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOilPath1() {
        return oilPath1;
    }

    public String getOilPath2() {
        return oilPath2;
    }

    public String getOilPath3() {
        return oilPath3;
    }

    public String getOilPath4() {
        return oilPath4;
    }

    /**
     * oilOut is an int, unlike the string fields around it; an unset value reads 0.
     */
    public int getOilOut() {
        return oilOut;
    }

    public String getOutPut() {
        return outPut;
    }

    public String getEngineCode() {
        return engineCode;
    }

    public String getSpec1() {
        return spec1;
    }

    public String getSpec2() {
        return spec2;
    }

    public String getSpec3() {
        return spec3;
    }

    public String getSpec4() {
        return spec4;
    }

    /**
     * cylinderCount and gasdoorCount are ints that default to 0, while the related cylinderRank
     * and cylinderCapacity are strings.
     */
    public int getCylinderCount() {
        return cylinderCount;
    }

    public String getGasType() {
        return gasType;
    }

    public int getGasdoorCount() {
        return gasdoorCount;
    }

    public String getFrontWheel() {
        return frontWheel;
    }

    public String getBackWheel() {
        return backWheel;
    }

    public String getPrice() {
        return price;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilType2() {
        return oilType2;
    }

    public String getGearCount() {
        return gearCount;
    }

    public String getAddOil() {
        return addOil;
    }

    public String getDrive4Path() {
        return drive4Path;
    }

    public String getGearcase() {
        return gearcase;
    }

    /**
     * levelId is the only field that equals and hashCode examine.
     */
    public String getLevelId() {
        return levelId;
    }

    public String getCylinderRank() {
        return cylinderRank;
    }

    public String getMaxGonglv() {
        return maxGonglv;
    }

    public String getZongheOil() {
        return zongheOil;
    }

    public String getZhuliType() {
        return zhuliType;
    }

    public String getZhengbeiQuality() {
        return zhengbeiQuality;
    }

    public String getMaxMali() {
        return maxMali;
    }

    public String getFactory() {
        return factory;
    }

    public String getCarName() {
        return carName;
    }

    public String getOutputStandard() {
        return outputStandard;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getMarketYear() {
        return marketYear;
    }

    public String getProduceYear() {
        return produceYear;
    }

    public String getStopYear() {
        return stopYear;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getContry() {
        return contry;
    }

    public String getOilEngine() {
        return oilEngine;
    }

    public String getMaxGonglvzs() {
        return maxGonglvzs;
    }

    public String getRate() {
        return rate;
    }

    public String getSpeedTime() {
        return speedTime;
    }

    public String getQianzhidongType() {
        return qianzhidongType;
    }

    public String getHouzhidongType() {
        return houzhidongType;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public String getFrontguSize() {
        return frontguSize;
    }

    public String getBackguSize() {
        return backguSize;
    }

    public String getGuCailiao() {
        return guCailiao;
    }

    public String getNokeyStart() {
        return nokeyStart;
    }

    public String getFuncWheel() {
        return funcWheel;
    }

    public String getSeatDrive() {
        return seatDrive;
    }

    public String getSkyWindow() {
        return skyWindow;
    }

    public String getCruiseControl() {
        return cruiseControl;
    }

    /**
     * level is a separate field from levelId and plays no part in equality.
     */
    public String getLevel() {
        return level;
    }

    public String getOilBaseType() {
        return oilBaseType;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getUsageAmount() {
        return usageAmount;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public String getCylinderCapacity() {
        return cylinderCapacity;
    }

    public String getFuelLabel() {
        return fuelLabel;
    }

    public String getOilNormal() {
        return oilNormal;
    }

    public String getOilRecommend() {
        return oilRecommend;
    }

    public String getExtend() {
        return extend;
    }

    /**
     * This is the only setter in the class; the other fields are package-private, so code outside
     * com.Galdator.Entity can only read them. Changing vin leaves equals and hashCode unaffected,
     * so a record can be updated while it sits in a HashSet.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Two records are equal only if they are of the same runtime class and have matching levelId,
     * where two null levelIds also match. For example, two records with levelId "A1" but different
     * vin values are equal, while a subclass instance never equals a plain CarInfoDataEntity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarInfoDataEntity that = (CarInfoDataEntity) o;

        return levelId != null ? levelId.equals(that.levelId) : that.levelId == null;

    }

    /**
     * Hashes levelId alone and returns 0 when it is null. This keeps hashCode consistent with
     * equals: records equal by levelId get the same hash.
     */
    @Override
    public int hashCode() {
        return levelId != null ? levelId.hashCode() : 0;
    }

    /**
     * Int fields default to 0 and String fields to null when they are never assigned.
     */
    int id;

    String carBrand;  // 品牌
    String carType;   //乘用车
    String carYear;   //年份
    String gearcaseType;   //变速箱类型
    String engineType;    //发动机型号
    String driveType;    //驱动类型

    String vin; //自定义编码
    String imgUrl;

    String oilPath1;  //加油路程
    String oilPath2;
    String oilPath3;
    String oilPath4;

    int oilOut;  //油箱容积
    String outPut;  //排量
    /**
     * engineType, engineCode and engineModel are three independent fields; nothing here keeps them
     * in step.
     */
    String engineCode;     //发动机型号
    String spec1;  //规格1
    String spec2;
    String spec3;
    String spec4;

    int cylinderCount;  //气缸数量
    String gasType;   //进气形势
    int gasdoorCount;   //气阀数量

    String frontWheel;  //车胎规格
    String backWheel;

    String price;
    String oilType;  //机油规格
    String oilType2; //机油规格2
    String gearCount; //齿轮箱齿轮个数
    String addOil;  //加油口
    String drive4Path;  //4驱路谱
    String gearcase;  //齿轮箱类型
    String levelId;  //车辆型号序号

    String cylinderRank;
    String maxGonglv;
    String zongheOil;
    String zhuliType;
    String zhengbeiQuality;
    String maxMali;
    String factory;
    String carName;
    String outputStandard;
    String carModel;
    String marketYear;
    String produceYear;
    String stopYear;
    String productStatus;
    String contry;
    String oilEngine;
    String maxGonglvzs;
    String rate;
    String speedTime;
    String qianzhidongType;
    String houzhidongType;
    String bodyType;
    String seatCount;
    String frontguSize;
    String backguSize;
    String guCailiao;
    String nokeyStart;
    String funcWheel;
    String seatDrive;
    String skyWindow;
    String cruiseControl;
    String level;
    String oilBaseType;
    String specifications;

    String usageAmount;  //燃油宝
    String engineModel; //发动机型号
    String cylinderCapacity;  //气缸容量
    String fuelLabel; //燃油标号
    String oilNormal;  //正常用量
    String oilRecommend;  //推荐用量

    String extend;  //预留字段

}
