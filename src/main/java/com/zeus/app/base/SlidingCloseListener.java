/*
 * Close callback for the sliding menu; it holds its activity and does nothing when the menu
 * closes.
 */
package com.zeus.app.base;

import com.slidingmenu.lib.SlidingMenu;

class SlidingCloseListener implements SlidingMenu.OnClosedListener {
    final SlidingActivity activity;

    SlidingCloseListener(SlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
    }
}
