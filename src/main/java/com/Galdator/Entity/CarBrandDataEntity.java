/*
 * Serializable pair of a car brand name and a brand logo string. Both values are fixed by the
 * constructor and read through getCarBrand and getCarBrandLogo.
 */
package com.Galdator.Entity;

import java.io.Serializable;

public class CarBrandDataEntity implements Serializable {

    String car_brand;
    String car_brand_logo;

    public CarBrandDataEntity(String car_brand, String car_brand_logo) {
        this.car_brand = car_brand;
        this.car_brand_logo = car_brand_logo;
    }

    public String getCarBrand() {
        return car_brand;
    }

    public void setCarBrand(String car_brand) {
    }

    public String getCarBrandLogo() {
        return car_brand_logo;
    }

    public void setCarBrandLogo(String car_brand_logo) {
    }

}
