package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;
import java.util.ArrayList;

/**
 * One page of fittings shops: result holds the shops, pageSize the requested page size.
 */
public class FittingsShopDataEntity extends BaseEntity {

    /**
     * Null when the reply lacks result, because Gson leaves absent fields unset.
     */
    ArrayList<FittingsShopListEntity> result;
    int pageSize;

    public ArrayList<FittingsShopListEntity> getResult() {
        return result;
    }

    public int getPageSize() {
        return pageSize;
    }
}
