/*
 * Holds a brand's name, pinyin and logo strings. The only constructor sets all three, and setters
 * can replace each one later; the fields are declared after the methods.
 */
package com.Galdator.Entity;

public class CarBrandEntity {

    public CarBrandEntity(String BrandName, String BrandPinYin, String BrandLogo) {
        this.BrandName = BrandName;
        this.BrandPinYin = BrandPinYin;
        this.BrandLogo = BrandLogo;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    /**
     * Returns the pinyin exactly as stored; nothing here derives it from BrandName.
     */
    public String getBrandPinYin() {
        return BrandPinYin;
    }

    public void setBrandPinYin(String brandPinYin) {
        BrandPinYin = brandPinYin;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        BrandLogo = brandLogo;
    }

    String BrandName;
    String BrandPinYin;
    String BrandLogo;
}
