/*
 * Carries a list of CarFualtDataEntity entries in data. The getter and setter pass the list
 * reference through unchanged.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class CarFaultEntity extends BaseEntity{

    ArrayList<CarFualtDataEntity> data;

    public ArrayList<CarFualtDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<CarFualtDataEntity> data) {
        this.data = data;
    }
}
