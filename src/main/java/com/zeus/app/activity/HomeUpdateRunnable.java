/*
 * Runnable that calls HomeActivity.loadLotteryData each time it runs, reloading the lottery data.
 */
package com.zeus.app.activity;

class HomeUpdateRunnable implements Runnable {

    final HomeActivity activity;

    HomeUpdateRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.loadLotteryData();
    }
}
