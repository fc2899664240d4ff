/*
 * Carries a single CarInfoDataEntity in data, alongside whatever BaseEntity adds.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

/**
 * 描    述:  选择汽车的车型Entity
 **/

public class CarInfoEntity extends BaseEntity {

    CarInfoDataEntity data;


    public CarInfoDataEntity getData() {
        return data;
    }

    public void setData(CarInfoDataEntity data) {
        this.data = data;
    }
}
