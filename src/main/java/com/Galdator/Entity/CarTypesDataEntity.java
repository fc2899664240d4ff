package com.Galdator.Entity;

import java.io.Serializable;

/**
 * Car type name with its image; serializable so it can be passed in an Intent.
 */
public class CarTypesDataEntity implements Serializable {

    String car_type;
    String img_url;

    /**
     * The parameter names say brand, but the values are stored as car_type and img_url.
     */
    public CarTypesDataEntity(String car_brand, String car_brand_logo) {
        this.car_type = car_brand;
        this.img_url = car_brand_logo;
    }

    public String getCarType() {
        return car_type;
    }

    public void setCarType(String car_type) {
        this.car_type = car_type;
    }

    public String getCarTypeImage() {
        return img_url;
    }

    public void setCarTypeImage(String image_url) {
        this.img_url = image_url;
    }

}
