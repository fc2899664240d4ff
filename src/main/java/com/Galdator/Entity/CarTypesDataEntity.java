/*
 * Serializable pair of a car type string and an image URL. Both are set by the constructor and can
 * be replaced later through setters.
 */
package com.Galdator.Entity;

import java.io.Serializable;

public class CarTypesDataEntity implements Serializable {

    String car_type;
    String img_url;

    public CarTypesDataEntity(String car_type, String img_url) {
        this.car_type = car_type;
        this.img_url = img_url;
    }

    public String getCarType() {
        return car_type;
    }

    public void setCarType(String car_type) {
        this.car_type = car_type;
    }

    /**
     * getCarTypeImage and setCarTypeImage read and write img_url; their names differ from the
     * field's.
     */
    public String getCarTypeImage() {
        return img_url;
    }

    public void setCarTypeImage(String image_url) {
        this.img_url = image_url;
    }

}
