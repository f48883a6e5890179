/*
 * Home-screen click listener that starts AboutOneActivity through ActivityLauncher. The held
 * HomeActivity only supplies the application context.
 */
package com.zeus.app.activity;

import android.view.View;

import com.zeus.app.util.ActivityLauncher;

class HomeAboutOneClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeAboutOneClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityLauncher.start(activity.getApplicationContext(), AboutOneActivity.class);
    }
}
