/*
 * Mirrors a web view's loading progress onto a single progress bar.
 */
package com.zeus.app.util.webview;

import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Fills the progress bar with the page's loading progress (0 to 100).
 */
class ProgressChromeClient extends WebChromeClient {

    final ProgressBar progressBar;

    ProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The value is passed on unchanged, so the bar must keep its default maximum of 100 for a
        // finished page to show as full.
        progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
