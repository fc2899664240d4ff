package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One OBD fault-code record: its message and the car brands it applies to.
 */
public class CarFualtDataEntity implements Serializable {

    String message;
    /**
     * All applicable brands come in one string, not a list.
     */
    String carBrand;

    public String getMessage() {
        return message;
    }

    public String getCarBrand() {
        return carBrand;
    }
}
