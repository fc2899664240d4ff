/*
 * Wraps one gearcase record as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class GearcaseEntity extends BaseEntity {

    GearcaseDataEntity data;

    public GearcaseDataEntity getData() {
        return data;
    }

    public void setData(GearcaseDataEntity data) {
        this.data = data;
    }
}
