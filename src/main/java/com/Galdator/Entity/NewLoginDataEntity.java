/*
 * Read-only user record: numeric id, points and type, plus text names, phone and product, reached
 * through NewLoginEntity.getData().
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * The logged-in user's record from sysUser/login.
 */
public class NewLoginDataEntity implements Serializable {

    int id;
    int points;
    int type;
    String realName;
    String loginName;
    String telNumber;
    String product;

    public int getId() {
        return id;
    }

    public int getPoints() {
        return points;
    }

    public int getType() {
        return type;
    }

    public String getRealName() {
        return realName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getTelNumber() {
        return telNumber;
    }

    /**
     * Spelled getproduct with a lower-case p; callers must use that exact name.
     */
    public String getproduct() {
        return product;
    }
}
