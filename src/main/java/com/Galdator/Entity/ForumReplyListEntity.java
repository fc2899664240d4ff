/*
 * Read-only record of one forum reply: author name, content and posting time, Serializable so it
 * can be passed whole.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One forum reply; addTime is epoch milliseconds.
 */
public class ForumReplyListEntity implements Serializable {

    String name;
    String content;
    long addTime;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getAddTime() {
        return addTime;
    }
}
