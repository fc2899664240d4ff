package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One elite contact; picPath is a server-relative path.
 */
public class EliteDataEntity implements Serializable {

    String name;
    String telphone;
    /**
     * Server-relative; put the server address in front before loading the image.
     */
    String picPath;

    public String getName() {
        return name;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getPicPath() {
        return picPath;
    }
}
