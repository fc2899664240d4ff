/*
 * Read-only record of one fittings shop: name, phone, major flag, address and picture path as
 * strings, Serializable so it can be passed whole.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One fittings shop; shopPic is a server-relative path.
 */
public class FittingsShopListEntity implements Serializable {

    String shopName;
    String shopPhone;
    /**
     * Kept as text, not a boolean.
     */
    String isMajor;
    String shopAddress;
    String shopPic;

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getIsMajor() {
        return isMajor;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopPic() {
        return shopPic;
    }
}
