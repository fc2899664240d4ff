package com.cloud.oil.Base;

import java.io.Serializable;

/**
 * Common reply fields: status (200 = success, 401 = login expired) and msg.
 */
public class BaseEntity implements Serializable {

    /**
     * These have no setters; they are read only through the getters below.
     */
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
