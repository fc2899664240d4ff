/*
 * Holds one engine oil record: text attributes, a second set of reinforce-prefixed text
 * attributes, and eight double price and cost figures. It has getters but no setters, so its
 * package-private fields can be filled only by code in the same package or by reflection, such as
 * a field-based deserializer. An unset numeric field reads as 0.0 and an unset String as null.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class EngineOilDataEntity extends BaseEntity {

    String id;
    String name;
    String description;
    String photo;
    /**
     * Level, viscosity, flashpoint and concentration are kept as raw text; nothing here parses
     * them or checks their units or format.
     */
    String level;
    String viscosity;
    String flashpoint;
    String extend;
    String concentration;
    String reinforceLevel;
    String reinforceViscosity;
    String reinforceFlashpoint;
    String reinforceConcentration;
    double uniformPrice;
    double todayPrice;
    double supplies;
    double hourlyWage;
    /**
     * The getter returns the stored value as is; nothing here derives it from supplies, hourlyWage
     * or the price fields.
     */
    double totalCost;
    double todayTotalOffer;
    double actualPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLevel() {
        return level;
    }

    public String getViscosity() {
        return viscosity;
    }

    public String getFlashpoint() {
        return flashpoint;
    }

    public String getConcentration() {
        return concentration;
    }

    public String getReinforceLevel() {
        return reinforceLevel;
    }

    public String getReinforceViscosity() {
        return reinforceViscosity;
    }

    public String getReinforceFlashpoint() {
        return reinforceFlashpoint;
    }

    public String getReinforceConcentration() {
        return reinforceConcentration;
    }

    public double getUniformPrice() {
        return uniformPrice;
    }

    public double getTodayPrice() {
        return todayPrice;
    }

    public double getSupplies() {
        return supplies;
    }

    public double getHourlyWage() {
        return hourlyWage;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public double getTodayTotalOffer() {
        return todayTotalOffer;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public String getExtend() {
        return extend;
    }
}
