/*
 * Wraps a single engine type record as data; getData returns null until setData is called.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class EngineTypeEntity extends BaseEntity {

    EngineTypeDataEntity data;

    public EngineTypeDataEntity getData() {
        return data;
    }

    public void setData(EngineTypeDataEntity data) {
        this.data = data;
    }
}
