/*
 * Wraps a list of question records; setData keeps the given list itself, and getData returns null
 * before any set.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class QuestionEntity extends BaseEntity {

    ArrayList<QuestionDataEntity> data;

    public ArrayList<QuestionDataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<QuestionDataEntity> data) {
        this.data = data;
    }

}
