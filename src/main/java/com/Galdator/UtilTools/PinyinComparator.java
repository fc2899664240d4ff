/*
 * Orders CarBrandEntity objects by comparing their brand pinyin strings lexicographically. Any
 * other object type throws ClassCastException, and a null pinyin throws.
 */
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
        CarBrandEntity carBrand1 = (CarBrandEntity) brand1;
        CarBrandEntity carBrand2 = (CarBrandEntity) brand2;
        String pinyin1 = carBrand1.getBrandPinYin();
        String pinyin2 = carBrand2.getBrandPinYin();
        return pinyin1.compareTo(pinyin2);
    }
}
