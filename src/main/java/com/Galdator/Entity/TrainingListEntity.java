package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One training course; url is an absolute page address, picPath a server-relative path.
 */
public class TrainingListEntity implements Serializable {

    String title;
    /**
     * Absolute, so it loads as is; only picPath needs the server address in front.
     */
    String url;
    String introduce;
    String picPath;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPicPath() {
        return picPath;
    }
}
