/*
 * Title-bar click listener that opens or closes LeftSlideActivity's sliding menu, toggling it on
 * each tap.
 */
package com.zeus.app.activity;

import android.view.View;

class LeftSlideToggleListener implements View.OnClickListener {

    final LeftSlideActivity activity;

    LeftSlideToggleListener(LeftSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.slidingMenu.toggle();
    }
}
