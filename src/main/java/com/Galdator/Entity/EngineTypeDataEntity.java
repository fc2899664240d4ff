/*
 * Holds one engine type's care data: identifiers and names as text, and prices, a box count and a
 * wash price as whole numbers. Each field has a getter and setter pair that copies the value with
 * no checks, so zero or negative amounts are kept as given. An unset int reads as 0 and an unset
 * String as null.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class EngineTypeDataEntity extends BaseEntity {

    String engineId;
    String typeName;
    String oilType;
    /**
     * Care cycle is plain text; no interval is parsed from it.
     */
    String careCycle;
    /**
     * Prices here are ints, so they cannot hold fractional amounts; GearcaseDataEntity keeps the
     * same price names as doubles.
     */
    int uniformPrice;
    int discountPrice;
    int hourlyPrice;
    /**
     * Engine code is a String separate from engineId; nothing here links the two or checks them
     * against each other.
     */
    String engineCode;
    int boxPrice;
    int benefitPrice;
    int boxCount;
    int washPrice;

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public String getCareCycle() {
        return careCycle;
    }

    public void setCareCycle(String careCycle) {
        this.careCycle = careCycle;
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

    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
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
