/*
 * Holds training items under result rather than data; getResult returns the list that setResult
 * stored, or null before any set.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class TrainingDataEntity extends BaseEntity {

    ArrayList<TrainingListEntity> result;

    public ArrayList<TrainingListEntity> getResult() {
        return result;
    }

    public void setResult(ArrayList<TrainingListEntity> result) {
        this.result = result;
    }
}
