/*
 * Hosts a web view beside a left sliding menu. At start it opens the first menu item's URL. Each
 * menu click closes the menu if it is open and loads that item's URL in the same web view. The
 * back key goes through the base class's web-view back handling.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.base.SlidingActivity;
import com.zeus.app.controller.SlidingMenuController;
import com.zeus.app.listener.MenuItemClickListener;
import com.zeus.app.model.MenuItem;
import com.zeus.app.util.webview.WebViewTool;

public class LeftSlideActivity extends SlidingActivity implements MenuItemClickListener {
    private WebViewTool webViewTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        initView();
    }

    private void initView() {
        webViewTool = new WebViewTool(this);
        slidingMenu.setMode(0);
        slidingMenu.setMenu(R.layout.layout_sliding_menu_left);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setSlidingEnabled(true);
        getTitleBar().setButtonClickListeners(new LeftSlideToggleListener(this), null);
        // Needs at least one item in SlidingMenuController's menu list, or get(0) throws during
        // onCreate.
        webViewTool.loadUrl(SlidingMenuController.getInstance().getMenuItems().get(0).getUrl());
    }

    @Override
    public void onMenuItemClick(MenuItem item, int position) {
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
        }
        // The menu is closed before loading, so the new page is visible.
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
