/*
 * Opens a single page in a web view. The URL is read from WebViewController, where the banner and
 * grid listeners store it before starting this activity. Back presses go to handleWebViewBack.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.WebViewController;
import com.zeus.app.util.webview.WebViewTool;

public class WebViewActivity extends ZeusActivity {
    private WebViewTool webViewTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);

        webViewTool = new WebViewTool(this);
        // Reads whatever URL was last stored in WebViewController, so the caller must set it
        // before starting this activity.
        webViewTool.loadUrl(WebViewController.getInstance().getWebUrl());
    }

    @Override
    public void onBackPressed() {
        handleWebViewBack(webViewTool.getWebView());
    }
}
