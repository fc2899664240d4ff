package com.Galdator.Entity;

/**
 * Login reply. Unlike BaseEntity, status is a String (callers compare it with "200"/"400").
 */
public class NewLoginEntity {

    /**
     * Text, so compare with "200".equals(status); it is null if missing.
     */
    String status;
    String msg;
    NewLoginDataEntity data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public NewLoginDataEntity getData() {
        return data;
    }
}
