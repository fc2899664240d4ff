/*
 * Wraps a list of shipping address records; getData returns the exact list that setData stored, or
 * null if none was set.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class ShippingAddressEntity extends BaseEntity {

    ArrayList<ShippingAddressDataEntity> data;

    public ArrayList<ShippingAddressDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ShippingAddressDataEntity> data) {
        this.data = data;
    }
}
