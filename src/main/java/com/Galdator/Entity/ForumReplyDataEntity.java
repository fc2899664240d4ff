package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;
import java.util.ArrayList;

/**
 * One page of forum replies: result holds the replies, pageSize the requested page size.
 */
public class ForumReplyDataEntity extends BaseEntity {

    /**
     * Null when the reply has no result field; check before iterating.
     */
    ArrayList<ForumReplyListEntity> result;
    int pageSize;

    public ArrayList<ForumReplyListEntity> getResult() {
        return result;
    }

    public int getPageSize() {
        return pageSize;
    }
}
