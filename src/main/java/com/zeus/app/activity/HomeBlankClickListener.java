/*
 * Home-screen click listener whose onClick body is empty, so a tap has no effect.
 */
package com.zeus.app.activity;

import android.view.View;

class HomeBlankClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeBlankClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
