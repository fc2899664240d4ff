package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;
import java.util.ArrayList;

/**
 * One page of elite contacts: result holds the contacts, pageSize the requested page size.
 */
public class EliteListEntity extends BaseEntity {

    /**
     * Stays null if the reply has no result field, because Gson leaves absent fields unset.
     */
    ArrayList<EliteDataEntity> result;
    int pageSize;

    public ArrayList<EliteDataEntity> getResult() {
        return result;
    }

    public int getPageSize() {
        return pageSize;
    }
}
