/*
 * Holds one word string on top of whatever BaseEntity carries, with a getter and setter.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

public class BaiDuOcrWordEntity extends BaseEntity {

    String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
