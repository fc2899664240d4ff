/*
 * Holds one gearcase care record: id, type name and oil cycle as text, a whole-number wash
 * capacity and box count, and prices as doubles. Each getter and setter pair reads or writes one
 * field with no checks, so any value, zero or negative included, is kept. An unset number reads as
 * 0 and an unset String as null.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class GearcaseDataEntity extends BaseEntity {

    String id;
    String typeName;
    String oilCycle;
    /**
     * Wash capacity and box count are ints, while every price field is a double, so only the
     * prices can carry fractions.
     */
    int washCapacity;
    /**
     * EngineTypeDataEntity stores these price names as ints, but here a value such as 12.5 is kept
     * unchanged.
     */
    double uniformPrice;
    double discountPrice;
    double hourlyPrice;
    double boxPrice;
    double benefitPrice;
    int boxCount;
    double washPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOilCycle() {
        return oilCycle;
    }

    public void setOilCycle(String oilCycle) {
        this.oilCycle = oilCycle;
    }

    public int getWashCapacity() {
        return washCapacity;
    }

    public void setWashCapacity(int washCapacity) {
        this.washCapacity = washCapacity;
    }

    public double getUniformPrice() {
        return uniformPrice;
    }

    public void setUniformPrice(double uniformPrice) {
        this.uniformPrice = uniformPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getHourlyPrice() {
        return hourlyPrice;
    }

    public void setHourlyPrice(double hourlyPrice) {
        this.hourlyPrice = hourlyPrice;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public double getBenefitPrice() {
        return benefitPrice;
    }

    public void setBenefitPrice(double benefitPrice) {
        this.benefitPrice = benefitPrice;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public double getWashPrice() {
        return washPrice;
    }

    public void setWashPrice(double washPrice) {
        this.washPrice = washPrice;
    }
}
