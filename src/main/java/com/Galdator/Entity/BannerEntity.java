/*
 * Carries a list of BannerDataEntity items in data. The getter and setter pass the list reference
 * through without copying it.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

/**
 * 描    述:  首页广告Banner的Entity
 **/

public class BannerEntity extends BaseEntity {

    ArrayList<BannerDataEntity> data;

    public ArrayList<BannerDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<BannerDataEntity> data) {
        this.data = data;
    }
}
