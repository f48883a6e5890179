/*
 * Runnable that calls HomeActivity.loadLotteryData each time it runs, reloading the lottery data.
 */
package com.zeus.app.activity;

class HomeRetryRunnable implements Runnable {

    final HomeActivity activity;

    HomeRetryRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.loadLotteryData();
    }
}
