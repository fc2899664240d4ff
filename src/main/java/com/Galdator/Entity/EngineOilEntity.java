/*
 * Wraps a list of engine oil records; getData returns the exact list that setData stored, or null
 * if none was set.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class EngineOilEntity extends BaseEntity {

    ArrayList<EngineOilDataEntity> data;

    public ArrayList<EngineOilDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<EngineOilDataEntity> data) {
        this.data = data;
    }


}
