/*
 * Hosts a web view with a right-hand sliding menu. initViews builds the WebViewTool, configures
 * the menu, wires the title-bar buttons to finish the activity and to toggle the menu, and loads
 * the first menu item's URL. onMenuItemClick closes the menu if it is open and loads the chosen
 * item's URL. Back presses go to handleWebViewBack.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.base.SlidingActivity;
import com.zeus.app.controller.SlidingMenuController;
import com.zeus.app.listener.MenuItemClickListener;
import com.zeus.app.model.MenuItem;
import com.zeus.app.util.webview.WebViewTool;

import java.util.List;

public class RightSlideActivity extends SlidingActivity implements MenuItemClickListener {
    private WebViewTool webViewTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);

        initViews();
    }

    private void initViews() {
        webViewTool = new WebViewTool(this);

        slidingMenu.setMode(1);
        slidingMenu.setMenu(R.layout.layout_sliding_menu_right);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setSlidingEnabled(true);

        getTitleBar().setButtonBackgrounds(R.drawable.back_layout, R.drawable.back_layout);
        // The first button finishes this activity, and the second opens or closes the sliding menu
        // through RightSlideToggleListener.
        getTitleBar().setButtonClickListeners(new FinishClickListener(this), new RightSlideToggleListener(this));

        List<MenuItem> menuItems = SlidingMenuController.getInstance().getMenuItems();
        // Needs at least one menu item from SlidingMenuController; an empty list throws here
        // during onCreate.
        webViewTool.loadUrl(menuItems.get(0).getUrl());
    }

    @Override
    public void onMenuItemClick(MenuItem item, int position) {
        // The menu is closed before loading so the new page is visible instead of being covered by
        // the menu.
        if (slidingMenu.isMenuShowing())
            slidingMenu.showContent();

        webViewTool.loadUrl(item.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleWebViewBack(webViewTool.getWebView());
    }
}
