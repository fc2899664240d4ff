/*
 * Holds two counts, employCount and forumCount, as ints that default to 0; the setters store any
 * value, negative included, with no checks.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class HasNewsDataEntity extends BaseEntity {

    int employCount;
    int forumCount;

    public int getEmployCount() {
        return employCount;
    }

    public void setEmployCount(int employCount) {
        this.employCount = employCount;
    }

    public int getForumCount() {
        return forumCount;
    }

    public void setForumCount(int forumCount) {
        this.forumCount = forumCount;
    }
}
