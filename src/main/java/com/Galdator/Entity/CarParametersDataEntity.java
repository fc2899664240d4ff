/*
 * Holds the option lists used to pick a car: output, type, year, gearbox type and factory strings,
 * plus CarTypesDataEntity entries. The lists are exposed only through getters, with no setters.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class CarParametersDataEntity extends BaseEntity {

    ArrayList<String> outPuts;
    ArrayList<String> types;
    ArrayList<String> years;
    ArrayList<String> gearcaseTypes;
    ArrayList<String> factorys;
    ArrayList<CarTypesDataEntity> images;

    public ArrayList<String> getOutPuts() {
        return outPuts;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public ArrayList<String> getYears() {
        return years;
    }

    public ArrayList<String> getGearcaseTypes() {
        return gearcaseTypes;
    }

    public ArrayList<String> getFactorys() {
        return factorys;
    }

    /**
     * Returns the images field, the list of CarTypesDataEntity pairs; the getter name and the
     * field name differ.
     */
    public ArrayList<CarTypesDataEntity> getNewTypes(){
        return images;
    }
}
