/*
 * Carries a single EliteListEntity in data, with a plain getter and setter.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class EliteEntity extends BaseEntity {

    EliteListEntity data;

    public EliteListEntity getData() {
        return data;
    }

    public void setData(EliteListEntity data) {
        this.data = data;
    }
}
