/*
 * Wraps one training payload as data, and that payload keeps its items in its result list.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class TrainingEntity extends BaseEntity {

    TrainingDataEntity data;

    public TrainingDataEntity getData() {
        return data;
    }

    public void setData(TrainingDataEntity data) {
        this.data = data;
    }
}
