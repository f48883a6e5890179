/*
 * Home-screen click listener that starts SettingActivity through ActivityLauncher. The held
 * HomeActivity only supplies the application context.
 */
package com.zeus.app.activity;

import android.view.View;

import com.zeus.app.util.ActivityLauncher;

class HomeSettingClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeSettingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityLauncher.start(activity.getApplicationContext(), SettingActivity.class);
    }
}
