/*
 * Shows a banner gallery above a web page. initBanner reads the banners and the page URL from the
 * BannerController singleton and loads the URL into a WebViewTool. It then sizes and fills the
 * gallery and attaches the item click listener. Back presses go through the web view rather than
 * closing the screen directly.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.GalleryAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.BannerController;
import com.zeus.app.model.BannerModel;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.IndicatorScrollGallery;

import java.util.List;

public class BannerActivity extends ZeusActivity {

    private WebViewTool webViewTool;
    private IndicatorScrollGallery gallery;
    GalleryAdapter adapter;
    List<BannerModel> banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        initBanner();
    }

    private void initBanner() {
        banners = BannerController.getInstance().getBanners();
        webViewTool = new WebViewTool(this);
        webViewTool.loadUrl(BannerController.getInstance().getUrl());
        setupGallery(getParentView(), banners);
        setListener();
    }

    /**
     * Every step runs inside one try block. Any exception, such as a missing view or layout params
     * of another type, is only printed and leaves the gallery partly configured.
     */
    private void setupGallery(View headerView, List<BannerModel> banners) {
        try {
            this.gallery = (IndicatorScrollGallery) headerView.findViewById(
                    R.id.galleryHeader);
            this.gallery.getIndicator().setColors(
                    getResources().getColor(R.color.white_a),
                    getResources().getColor(R.color.red_b));
            RelativeLayout.LayoutParams gallerayParams = (RelativeLayout.LayoutParams) gallery.getLayoutParams();
            gallerayParams.width = DensityUtil
                    .getScreenWidth(getApplicationContext());
            // full screen width with a 64:29 aspect ratio
            gallerayParams.height = gallerayParams.width * 29 / 64;
            // For a 1080 px wide screen the height is 1080 * 29 / 64 = 489 px, because integer
            // division drops the 0.375. requestLayout applies the new size.
            gallery.requestLayout();

            adapter = new GalleryAdapter(
                    getApplicationContext(), banners, gallerayParams.height);
            adapter.setAutoScroll(true);
            this.gallery.setAdapter(adapter);
            // The gallery starts at an offset only with two or more banners, at ten times the
            // count; three banners start at position 30. With zero or one banner the selection is
            // left alone.
            if (banners.size() > 1)
                this.gallery.setSelection(banners.size() * 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        try {
            // If setupGallery failed before assigning gallery, this call throws a
            // NullPointerException. That exception is caught and printed, so no click listener is
            // set.
            gallery.setOnItemClickListener(new BannerItemClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation is delegated to the web view handling instead of closing the activity
        // directly.
        handleWebViewBack(webViewTool.getWebView());
    }

}
