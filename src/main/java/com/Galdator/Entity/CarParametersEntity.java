/*
 * Carries a single CarParametersDataEntity in data, alongside whatever BaseEntity adds.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class CarParametersEntity extends BaseEntity {

    CarParametersDataEntity data;


    public CarParametersDataEntity getData() {
        return data;
    }

    public void setData(CarParametersDataEntity data) {
        this.data = data;
    }
}
