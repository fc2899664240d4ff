/*
 * Holds one drive type's maintenance data: an id, care cycle, name and oil type as strings, plus
 * oil capacity, several prices and a purchase count as ints. Each value has a plain getter and
 * setter that store and return it unchanged.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class DriveTypeDataEntity extends BaseEntity {

    String driveId; //驱动类型ID
    String careCycle;  //保养周期
    String driveName;  //驱动名
    String oilType;   //机油类型
    /**
     * The int fields default to 0 when never set, so a 0 from any getter cannot be told apart from
     * a missing value.
     */
    int washCapacity;  //机油容量
    int uniformPrice;  //机油统一价格
    /**
     * discountPrice is stored as given; the class does not compute it from uniformPrice.
     */
    int discountPrice; //机油五折价格
    int hourlyPrice;  //工时统一价格
    int otherPrice;   //其他费用统一价格
    int boxPrice;    //空滤统一价格
    /**
     * benefitPrice is likewise independent of boxPrice; no price here is derived from another.
     */
    int benefitPrice;  //空滤优惠价格
    /**
     * boxCount is only stored here; its setter checks neither its range nor any purchases.
     */
    int boxCount;  //设置只能购买的空滤次数
    int washPrice;   //水箱共价格

    public String getDriveId() {
        return driveId;
    }

    public void setDriveId(String driveId) {
        this.driveId = driveId;
    }

    public String getCareCycle() {
        return careCycle;
    }

    public void setCareCycle(String careCycle) {
        this.careCycle = careCycle;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public int getWashCapacity() {
        return washCapacity;
    }

    public void setWashCapacity(int washCapacity) {
        this.washCapacity = washCapacity;
    }

    public int getUniformPrice() {
        return uniformPrice;
    }

    public void setUniformPrice(int uniformPrice) {
        this.uniformPrice = uniformPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getHourlyPrice() {
        return hourlyPrice;
    }

    public void setHourlyPrice(int hourlyPrice) {
        this.hourlyPrice = hourlyPrice;
    }

    public int getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(int otherPrice) {
        this.otherPrice = otherPrice;
    }

    public int getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(int boxPrice) {
        this.boxPrice = boxPrice;
    }

    public int getBenefitPrice() {
        return benefitPrice;
    }

    public void setBenefitPrice(int benefitPrice) {
        this.benefitPrice = benefitPrice;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getWashPrice() {
        return washPrice;
    }

    public void setWashPrice(int washPrice) {
        this.washPrice = washPrice;
    }
}
