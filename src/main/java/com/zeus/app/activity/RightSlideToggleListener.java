/*
 * Title-bar click listener that opens or closes RightSlideActivity's sliding menu, toggling it on
 * each tap.
 */
package com.zeus.app.activity;

import android.view.View;

class RightSlideToggleListener implements View.OnClickListener {

    final RightSlideActivity activity;

    RightSlideToggleListener(RightSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.slidingMenu.toggle();
    }
}
