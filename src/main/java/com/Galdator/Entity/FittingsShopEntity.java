/*
 * Wraps one fittings shop record in data, which is read and replaced through getData and setData.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class FittingsShopEntity extends BaseEntity {

    FittingsShopDataEntity data;

    public FittingsShopDataEntity getData() {
        return data;
    }

    public void setData(FittingsShopDataEntity data) {
        this.data = data;
    }
}
