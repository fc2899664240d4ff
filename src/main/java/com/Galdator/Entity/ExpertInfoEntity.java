/*
 * Wraps a list of expert info records; setData keeps the given list itself, not a copy.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class ExpertInfoEntity extends BaseEntity{

    ArrayList<ExpertInfoDataEntity> data;

    public ArrayList<ExpertInfoDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ExpertInfoDataEntity> data) {
        this.data = data;
    }
}
