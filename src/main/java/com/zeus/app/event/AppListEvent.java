/*
 * EventBus message saying whether the app list load succeeded; AppListFragment refreshes its list
 * only on success.
 */
package com.zeus.app.event;

public class AppListEvent {
    private boolean success;
    public AppListEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
