/*
 * Gives activities built on ZeusActivity a SlidingMenu. After the base frame is built, onCreate
 * configures the menu, attaches it to the activity and sets its open and close listeners.
 */
package com.zeus.app.base;

import android.os.Bundle;

import com.slidingmenu.lib.SlidingMenu;
import com.zeus.app.util.DensityUtil;

public class SlidingActivity extends ZeusActivity {
    public SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setTouchModeAbove(1);
        // Offset is a third of the screen width, for example 360 pixels on a 1080-pixel-wide
        // display.
        slidingMenu.setBehindOffset(getBaseContext().getResources().getDisplayMetrics().widthPixels / 3);
        slidingMenu.setShadowWidth(DensityUtil.dip2px(this, 10));
        slidingMenu.setFadeEnabled(false);
        slidingMenu.setFadeDegree(0.35f);
        // Sliding starts disabled, so the menu cannot be dragged open until code enables it again.
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.attachToActivity(this, 1);
        bindMenuListeners();
    }

    private void bindMenuListeners() {
        slidingMenu.setOnOpenedListener(new SlidingOpenListener(this));
        slidingMenu.setOnClosedListener(new SlidingCloseListener(this));
    }
}
