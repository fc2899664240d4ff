/*
 * Read-only record of one product: name, price, points, introduction and picture path, all as
 * strings.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One product; picPath is a server-relative path (appended to HttpUrl.URL_IP).
 */
public class ProductsListEntity implements Serializable {

    String name;
    /**
     * Price and point are text, so any arithmetic on them needs parsing first.
     */
    String price;
    String point;
    String introduce;
    String picPath;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPicPath() {
        return picPath;
    }
}
