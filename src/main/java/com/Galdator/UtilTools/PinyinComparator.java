package com.Galdator.UtilTools;

import com.Galdator.Entity.CarBrandEntity;

import java.util.Comparator;

/**
 * 通过拼音排序
 *
 */
public class PinyinComparator implements Comparator {

    @Override
    public int compare(Object brand1, Object brand2) {
        CarBrandEntity contact1 = (CarBrandEntity) brand1;
        CarBrandEntity contact2 = (CarBrandEntity) brand2;
        String str1 = contact1.getBrandPinYin();
        String str2 = contact2.getBrandPinYin();
        int flag = str1.compareTo(str2);
        return flag;
    }
}
