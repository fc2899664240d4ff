package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;
import java.util.ArrayList;

/**
 * One page of products: result holds the products, pageSize the requested page size.
 */
public class ProductsDataEntity extends BaseEntity {

    /**
     * Null when the reply has no result field.
     */
    ArrayList<ProductsListEntity> result;
    int pageSize;

    public ArrayList<ProductsListEntity> getResult() {
        return result;
    }

    public int getPageSize() {
        return pageSize;
    }
}
