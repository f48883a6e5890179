/*
 * EventBus message that carries a single text message, set at construction.
 */
package com.zeus.app.event;

public class CountdownEvent {
    private String message;

    public CountdownEvent(String msg) {
        this.message = msg;
    }

    public String getMessage() {
        return message;
    }

}
