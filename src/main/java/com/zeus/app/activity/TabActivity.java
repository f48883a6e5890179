/*
 * Shows a web view under a row of tabs loaded from TabController. loadTabs inflates one view per
 * tab with its icon and name, gives each view equal weight, and attaches a TabItemClickListener
 * that carries its index. selectTab loads that tab's URL and recolors the names so only the chosen
 * tab is highlighted. The first tab is selected at start. Back presses go to handleWebViewBack.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.TabController;
import com.zeus.app.model.TabItem;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;
import com.zeus.app.util.webview.WebViewTool;

import java.util.List;

public class TabActivity extends ZeusActivity {
    private WebViewTool webViewTool;
    private LinearLayout tabContainer;

    /**
     * Kept in the same order as the child views of tabContainer, so index i refers to both the
     * TabItem and the i-th child view.
     */
    private List<TabItem> tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);

        // initViews must run first because loadTabs uses both webViewTool and tabContainer.
        initViews();
        loadTabs();
    }

    private void initViews() {
        webViewTool = new WebViewTool(this);
        tabContainer = (LinearLayout) findViewById(R.id.lltab);
    }

    private void loadTabs() {
        tabs = TabController.getInstance().getTabs();

        for (int i = 0; i < tabs.size(); i++) {
            TabItem tab = tabs.get(i);

            View view = getLayoutInflater().inflate(R.layout.item_tab, null);
            LoaderImageView ivIcon = (LoaderImageView) view.findViewById(R.id.ivIcon);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            tvName.setText(tab.getName());

            // Fixes the icon at 25 by 25 dp, converted to pixels for the screen density.
            ivIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getApplicationContext(), 25.0F),
                    DensityUtil.dip2px(getApplicationContext(), 25.0F)
            ));

            ImageOptions options = new ImageOptions();
            options.scaleType = ImageView.ScaleType.FIT_XY;
            ImageLoader.getInstance().displayImage(getApplicationContext(), ivIcon, tab.getIconUrl(), options, null);

            // Each tab gets weight 1, so the tabs split the container equally. With four tabs,
            // each takes a quarter of the space along the container's orientation.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            params.gravity = Gravity.CENTER;

            tabContainer.addView(view, params);

            // The index i is stored in each listener, so every tab keeps its own position.
            view.setOnClickListener(new TabItemClickListener(this, i));
        }

        // Throws if the tab list is empty, since selectTab indexes tabs.get(0).
        selectTab(0);
    }

    /**
     * Called at start and from TabItemClickListener. The page load happens before the highlight
     * update.
     */
    final void selectTab(int position) {
        webViewTool.loadUrl(tabs.get(position).getUrl());
        highlightTab(position);
    }

    private void highlightTab(int position) {
        try {
            int size = tabContainer.getChildCount();
            for (int i = 0; i < size; i++) {
                // Each child is cast to LinearLayout. If a cast or lookup fails, the exception is
                // caught and printed, and the remaining tabs are not recolored.
                LinearLayout view = (LinearLayout) tabContainer.getChildAt(i);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);

                // The chosen tab gets red_b; every other tab gets white_a.
                if (position == i)
                    tvName.setTextColor(getResources().getColor(R.color.red_b));
                else
                    tvName.setTextColor(getResources().getColor(R.color.white_a));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleWebViewBack(webViewTool.getWebView());
    }
}
