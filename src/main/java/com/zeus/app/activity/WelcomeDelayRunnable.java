/*
 * Runs after the splash delay: it opens DataActivity on its home tab, then finishes the welcome
 * activity so it is removed from the back stack.
 */
package com.zeus.app.activity;

class WelcomeDelayRunnable implements Runnable {

    final WelcomeActivity activity;

    WelcomeDelayRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        DataActivity.enterActivity(activity.getApplicationContext(), DataActivity.TAB_HOME);
        activity.finish();
    }
}
