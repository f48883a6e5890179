/*
 * Handles a tap on a banner carousel item: it maps the carousel position to a real banner index,
 * stores that banner's URL in the shared WebViewController, and then starts WebViewActivity, which
 * reads the stored URL back.
 */
package com.zeus.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zeus.app.controller.WebViewController;
import com.zeus.app.util.ActivityLauncher;

/**
 * 图片广告点击Listener
 */
class BannerItemClickListener implements AdapterView.OnItemClickListener {

    final BannerActivity activity;

    BannerItemClickListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {

            // The carousel reports positions past the real count. For example, with 3 real
            // banners, position 7 becomes index 1. Any exception here, including a zero real
            // count, is caught and printed.
            int real_pos = position % activity.adapter.getRealCount();   //轮播图取模求真实的数据
            WebViewController.getInstance().setWebUrl(activity.banners.get(real_pos).getUrl());
            ActivityLauncher.start(activity.getApplicationContext(), WebViewActivity.class);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
