/*
 * Carries a single CarImageDataEntity in data, alongside whatever BaseEntity adds.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class CarImageEntity extends BaseEntity {

    CarImageDataEntity data;

    public CarImageDataEntity getData() {
        return data;
    }

    public void setData(CarImageDataEntity data) {
        this.data = data;
    }
}
