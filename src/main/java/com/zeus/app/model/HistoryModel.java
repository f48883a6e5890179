package com.zeus.app.model;

/**
 * One generated history row: its order, draw time and numbers.
 */
public class HistoryModel {
    private int order;
    private String time;
    /**
     * Holds the caller's array itself, so later changes to that array show here.
     */
    private int[] numarray;

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNumarray(int[] numarray) {
        this.numarray = numarray;
    }
}
