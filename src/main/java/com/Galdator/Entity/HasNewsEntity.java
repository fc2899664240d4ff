/*
 * Wraps one pair of news counts as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class HasNewsEntity extends BaseEntity {

    HasNewsDataEntity data;

    public HasNewsDataEntity getData() {
        return data;
    }

    public void setData(HasNewsDataEntity data) {
        this.data = data;
    }
}
