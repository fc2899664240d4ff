/*
 * Read-only record of one shipping address with receiver, phone, area, street and a default flag,
 * Serializable so it can be passed whole.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One shipping address; isDefault marks the default address.
 */
public class ShippingAddressDataEntity implements Serializable {

    String id;
    String receiver;
    String telNumber;
    String addressArea;
    String addressStreet;
    boolean isDefault;

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    /**
     * The boolean getter is named isDefault() rather than getIsDefault().
     */
    public boolean isDefault() {
        return isDefault;
    }
}
