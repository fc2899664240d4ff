/*
 * Holds one forum post for display. Only the view count and read flag have setters, so those two
 * can be updated in place while the rest stays as received.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One forum post; addTime is epoch milliseconds, beRead is "0" (unread) or "1", viewNum a decimal count.
 */
public class ForumListEntity implements Serializable {

    String id;
    String title;
    String contents;
    String pictures;
    long addTime;
    String viewNum;
    String replyNum;
    String beRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getPictures() {
        return pictures;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getViewNum() {
        return viewNum;
    }

    /**
     * viewNum is text, so adding a view means parsing it, for example "12" to 12, then storing
     * "13".
     */
    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getBeRead() {
        return beRead;
    }

    /**
     * Setting "1" marks the post as read in this copy of the record.
     */
    public void setBeRead(String beRead) {
        this.beRead = beRead;
    }
}
