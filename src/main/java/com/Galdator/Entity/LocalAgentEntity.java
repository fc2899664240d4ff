/*
 * Wraps one local agent record as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class LocalAgentEntity extends BaseEntity {

    LocalAgentDataEntity data;

    public LocalAgentDataEntity getData() {
        return data;
    }

    public void setData(LocalAgentDataEntity data) {
        this.data = data;
    }


}
