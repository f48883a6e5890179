/*
 * Open callback for the sliding menu; it holds its activity and does nothing when the menu opens.
 */
package com.zeus.app.base;

import com.slidingmenu.lib.SlidingMenu;

class SlidingOpenListener implements SlidingMenu.OnOpenedListener {
    final SlidingActivity activity;

    SlidingOpenListener(SlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened() {
    }
}
