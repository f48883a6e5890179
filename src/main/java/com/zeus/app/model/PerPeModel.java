/*
 * Carries one period of the rate JSON as plain strings plus the per-ball rows, with nothing parsed
 * or checked. Only periodNumber, code and dataList can be read back; date, period and star are
 * only ever set here.
 */
package com.zeus.app.model;

import java.util.List;

/**
 * One period of the rate JSON's itemArray; an empty code means it is not drawn yet.
 */
public class PerPeModel {
    private String date;
    private String periodNumber;
    private String period;
    private String code;
    private String star;
    private List<PerBallModel> dataList;

    public void setDate(String date) {
        this.date = date;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this model;
     * null until it is set.
     */
    public List<PerBallModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<PerBallModel> dataList) {
        this.dataList = dataList;
    }
}
