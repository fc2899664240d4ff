/*
 * Wraps one UpDataEntity as data; unlike the other wrappers here, it implements Serializable
 * directly instead of extending BaseEntity.
 */
package com.Galdator.Entity;

import com.zendetor.Widget.UpData.UpDataEntity;

import java.io.Serializable;

public class UpDataAppEntity implements Serializable {

    UpDataEntity data;

    public UpDataEntity getData() {
        return data;
    }

    public void setData(UpDataEntity data) {
        this.data = data;
    }
}
