/*
 * Stores a list of Strings in carNames, which getOutPuts and setOutPuts read and write under a
 * different name.
 */
package com.Galdator.Entity;

import com.cloud.oil.Base.BaseEntity;

import java.util.ArrayList;

public class VinOutPutDataEntity extends BaseEntity {

    ArrayList<String> carNames;

    public ArrayList<String> getOutPuts() {
        return carNames;
    }

    public void setOutPuts(ArrayList<String> outPuts) {
        this.carNames = outPuts;
    }
}
