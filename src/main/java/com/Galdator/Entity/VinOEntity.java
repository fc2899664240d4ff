/*
 * Wraps one VinOutPutDataEntity as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class VinOEntity extends BaseEntity {

    VinOutPutDataEntity data;

    public VinOutPutDataEntity getData() {
        return data;
    }

    public void setData(VinOutPutDataEntity data) {
        this.data = data;
    }


}
