/*
 * Carries a single DriveTypeDataEntity in data, alongside whatever BaseEntity adds.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class DriveTypeEntity extends BaseEntity {

    DriveTypeDataEntity data;


    public DriveTypeDataEntity getData() {
        return data;
    }

    public void setData(DriveTypeDataEntity data) {
        this.data = data;
    }
}
