/*
 * Wraps a list of car brand records for selection; setData keeps the given list itself rather than
 * a copy.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class SelectionCarBrandEntity extends BaseEntity{


    ArrayList<CarBrandDataEntity> data;

    public ArrayList<CarBrandDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<CarBrandDataEntity> data) {
        this.data = data;
    }


}
