/*
 * Holds one expert shop record: company details, location, certification, picture, remark and two
 * expert name and phone pairs, all as strings read through getters. There are no setters, and
 * being Serializable the record can be passed whole in an Intent or Bundle.
 */
package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One union member / expert shop. position is "lng,lat"; isAuth is "1" when certified; factoryPic is a server-relative path.
 */
public class ExpertInfoDataEntity implements Serializable {

    String companyName;
    String companyAddress;
    String companyTel;
    String position;
    String city;
    String product;
    /**
     * Kept as text, so a certification check compares with "1" rather than testing a boolean.
     */
    String isAuth;
    String factoryPic;
    String remark;
    /**
     * The two contacts are numbered pairs: expertName1 goes with expertTel1, and expertName2 with
     * expertTel2.
     */
    String expertName1;
    String expertTel1;
    String expertName2;
    String expertTel2;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getPosition() {
        return position;
    }

    public String getCity() {
        return city;
    }

    public String getProduct() {
        return product;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getFactoryPic() {
        return factoryPic;
    }

    public String getRemark() {
        return remark;
    }

    public String getExpertName1() {
        return expertName1;
    }

    public String getExpertTel1() {
        return expertTel1;
    }

    public String getExpertName2() {
        return expertName2;
    }

    public String getExpertTel2() {
        return expertTel2;
    }
}
