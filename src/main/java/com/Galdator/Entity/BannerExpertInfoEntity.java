/*
 * Carries a single ExpertInfoDataEntity in data, alongside whatever BaseEntity adds.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class BannerExpertInfoEntity extends BaseEntity {

    ExpertInfoDataEntity data;

    public ExpertInfoDataEntity getData() {
        return data;
    }

    public void setData(ExpertInfoDataEntity data) {
        this.data = data;
    }
}
