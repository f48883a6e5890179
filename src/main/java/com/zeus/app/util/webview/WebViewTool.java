package com.zeus.app.util.webview;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yabo_vi_128.R;

/**
 * Drives the web view, navigation bar and progress bar of layout widget_web_tool, found in the
 * activity or view it is given. The bar's buttons go back, forward and reload.
 */
public class WebViewTool implements View.OnClickListener {

    /** Where the navigation bar sits: above the web view (as laid out) or below it. */
    public enum Direaction {
        TOP, BOTTOM
    }

    private WebView webView;
    private LinearLayout toolbar;
    private ProgressBar progressBar;

    /** Pages load in place through a plain WebViewClient. */
    public WebViewTool(Activity activity) {
        this(activity, new WebViewClient());
    }

    public WebViewTool(Activity activity, WebViewClient client) {
        // The decor view holds the whole window, so the ids are found anywhere in the content.
        this(activity.getWindow().getDecorView(), client);
    }

    public WebViewTool(View root, WebViewClient client) {
        // A missing web_view or button id makes this constructor throw NullPointerException.
        webView = (WebView) root.findViewById(R.id.web_view);
        toolbar = (LinearLayout) root.findViewById(R.id.web_toolbar);
        progressBar = (ProgressBar) root.findViewById(R.id.web_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(client);
        // The chrome client and the tool share one ProgressBar, so progress shows without further
        // wiring.
        webView.setWebChromeClient(new ProgressChromeClient(progressBar));
        root.findViewById(R.id.web_back).setOnClickListener(this);
        root.findViewById(R.id.web_forward).setOnClickListener(this);
        root.findViewById(R.id.web_refresh).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.web_back) {
            goBack();
        } else if (v.getId() == R.id.web_forward) {
            goForward();
        } else {
            reload();
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    public void goBack() {
        webView.goBack();
    }

    public void goForward() {
        webView.goForward();
    }

    public void reload() {
        webView.reload();
    }

    /** Moves the navigation bar to the top or bottom edge, the web view taking the rest. */
    public void setDirection(Direaction direction) {
        boolean bottom = direction == Direaction.BOTTOM;
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // A value of 0 clears a rule, so switching direction removes the opposite alignment.
        barParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, bottom ? 0 : RelativeLayout.TRUE);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, bottom ? RelativeLayout.TRUE : 0);
        RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // The web view is placed relative to the bar, so the two never overlap.
        webParams.addRule(RelativeLayout.BELOW, bottom ? 0 : R.id.web_toolbar);
        webParams.addRule(RelativeLayout.ABOVE, bottom ? R.id.web_toolbar : 0);
        // Layout params changed in place take effect only after a new layout pass.
        toolbar.requestLayout();
    }

    /** The navigation bar (back, forward, refresh). */
    public View getToolbar() {
        return toolbar;
    }

    /** The loading progress bar over the web view's top edge. */
    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
