/*
 * Decides how links in the home web view load. When offline it shows a bundled error page. When
 * online, http and https links go to ActivityLauncher.openUrl and all other links get the default
 * handling.
 */
package com.zeus.app.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zeus.app.Receiver.NetWorkStatusReceiver;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.StringUtils;

class HomeWebViewClient extends WebViewClient {

    final HomeActivity activity;

    HomeWebViewClient(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

    	  // isConnected is a static flag shared through NetWorkStatusReceiver. Returning true
    	  // tells the web view that this load was already handled.
    	  if (!NetWorkStatusReceiver.isConnected) {
	            view.loadUrl("file:///android_asset/web/error_l.html");
	            return true;
  }else{
        LogUtil.log("ZeusActivity", "shouldOverrideUrlLoading URL:" + url);

        // A null or empty URL, or any scheme other than http, falls through to the base class.
        // "https" also matches this prefix.
        if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
            ActivityLauncher.openUrl(activity.getApplicationContext(), url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }

        return true;
  }
    }
}
