/*
 * WebView client for RateFragment. While the static connectivity flag is false, it swaps in a
 * local error page for in-page navigation. After a page whose URL contains the deposit path
 * finishes, it defines a toSubmit script.
 */
package com.zeus.app.fragment;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zeus.app.Receiver.NetWorkStatusReceiver;

class RateWebViewClient extends WebViewClient {

    private final RateFragment fragment;

    RateWebViewClient(RateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled;
        // Returning true after loading the error page stops the WebView from also following the
        // original URL. When online, the decision is left to the base class.
        if(!NetWorkStatusReceiver.isConnected){
            webView.loadUrl("file:///android_asset/web/error_l.html");
            handled = true;
        }else {
             handled = super.shouldOverrideUrlLoading(webView, url);
        }
        return handled;

    }
    @Override
    public void onPageFinished(WebView webView, String url) {
        // The match is a substring test on the full URL, so extra query parameters around this
        // path still trigger the script. toSubmit opens the form's action with the serialized
        // fields appended.
        if(url.indexOf("wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3") != -1){
            webView.loadUrl("javascript:   function toSubmit(){\n" +
                    "\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
                    "}");
        }
        super.onPageFinished(webView, url);
    }
}
