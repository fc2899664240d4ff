/*
 * Carries one forum reply record as data; getData yields null until setData stores one.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class ForumReplyEntity extends BaseEntity {

    ForumReplyDataEntity data;

    public ForumReplyDataEntity getData() {
        return data;
    }

    public void setData(ForumReplyDataEntity data) {
        this.data = data;
    }
}
