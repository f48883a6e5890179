/*
 * EventBus message with a success flag and a code; HistoryFragment acts only when the code is 1
 * and ignores the flag.
 */
package com.zeus.app.event;

public class HomeConfigEvent {
    private int code;
    private boolean success;
    public HomeConfigEvent(boolean success, int code) {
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
