/*
 * Carries a list of CarInfoDataEntity records in data. The getter and setter pass the same list
 * reference through without copying it.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

/**
 * 描    述:  选择汽车的车型Entity
 **/

public class CarInfoArrayEntity extends BaseEntity {

    ArrayList<CarInfoDataEntity> data;

    public ArrayList<CarInfoDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<CarInfoDataEntity> data) {
        this.data = data;
    }
}
