/*
 * Carries one forum record as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class ForumEntity extends BaseEntity {

    ForumDataEntity data;

    public ForumDataEntity getData() {
        return data;
    }

    public void setData(ForumDataEntity data) {
        this.data = data;
    }
}
