/*
 * Holds one imgPaths string on top of BaseEntity, with a plain getter and setter.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class CarImageDataEntity extends BaseEntity {

    String imgPaths;

    public String getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }
}
