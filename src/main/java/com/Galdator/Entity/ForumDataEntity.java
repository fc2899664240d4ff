package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;
import java.util.ArrayList;

/**
 * One page of forum posts: result holds the posts, pageSize the requested page size.
 */
public class ForumDataEntity extends BaseEntity {

    /**
     * Null when the reply has no result field.
     */
    ArrayList<ForumListEntity> result;
    int pageSize;

    public ArrayList<ForumListEntity> getResult() {
        return result;
    }

    public int getPageSize() {
        return pageSize;
    }
}
