package com.zeus.app.model;

/**
 * One ball of a period: its name and up to three codes with their results ("1" is a win).
 */
public class PerBallModel {
    private String name;
    /**
     * code and result are parallel arrays: result[i] is the outcome of code[i], and "1" means a
     * win.
     */
    private String[] code;
    private String[] result;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getCode() {
        return code;
    }

    public void setCode(String[] code) {
        this.code = code;
    }

    public String[] getResult() {
        return result;
    }

    public void setResult(String[] result) {
        this.result = result;
    }
}
