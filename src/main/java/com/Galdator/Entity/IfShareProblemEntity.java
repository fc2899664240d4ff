/*
 * Carries a single boolean as data, which stays false until setData is called.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class IfShareProblemEntity extends BaseEntity {
    boolean data;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
