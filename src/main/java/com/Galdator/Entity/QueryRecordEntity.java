/*
 * Maps one query-history row through ActiveAndroid: the class is the QueryRecord table and each
 * annotated field is one column, with saving, loading and deleting inherited from Model. Every
 * field has a getter and a setter except levelId, which only has a setter.
 */
package com.Galdator.Entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One saved car query (VIN or brand/factory/type/year/output), kept in the local database for the
 * history screen. time is "yyyy-MM-dd HH:mm:ss" text.
 */
@Table(name = "QueryRecord")
public class QueryRecordEntity extends Model {

    @Column(name = "CarBrand")
    String carBrand;
    @Column(name = "CarFactorys")
    String carFactorys;
    @Column(name = "CarType")
    String carType;
    @Column(name = "CarYear")
    String carYear;
    @Column(name = "OutPut")
    String outPut;
    @Column(name = "ImgUrl")
    String imgUrl;
    @Column(name = "Vin")
    String vin;
    @Column(name = "LevelId")
    String levelId;
    /**
     * Every part of the format is zero-padded and fixed-width, so comparing these strings
     * character by character orders them by time, and sorting on this column sorts by when the
     * query was saved.
     */
    @Column(name = "Time")
    String time;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarFactorys() {
        return carFactorys;
    }

    public void setCarFactorys(String carFactorys) {
        this.carFactorys = carFactorys;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getOutPut() {
        return outPut;
    }

    public void setOutPut(String outPut) {
        this.outPut = outPut;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
