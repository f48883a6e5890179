/*
 * EventBus message with a success flag and an integer code; AboutFragment and FenxiFragment
 * dismiss their loading dialog when it arrives.
 */
package com.zeus.app.event;

public class DataLoadEvent {
    private int code;
    private boolean success;
    public DataLoadEvent(boolean success, int code) {
        this.code = code;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }
}
