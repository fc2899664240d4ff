/*
 * Wraps one products record as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class ProductsEntity extends BaseEntity {

    ProductsDataEntity data;

    public ProductsDataEntity getData() {
        return data;
    }

    public void setData(ProductsDataEntity data) {
        this.data = data;
    }
}
