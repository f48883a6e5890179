/*
 * Web view client for OneActivity. Offline, any link shows a bundled error page. Online, each URL
 * is offered to activity.handleUrl first and falls back to default loading when that returns
 * false. After the online deposit pay page finishes loading, it defines a toSubmit script function
 * in the page.
 */
package com.zeus.app.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zeus.app.Receiver.NetWorkStatusReceiver;

class OneWebViewClient extends WebViewClient {

    final OneActivity activity;

    OneWebViewClient(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	  if (!NetWorkStatusReceiver.isConnected) {
    		  view.loadUrl("file:///android_asset/web/error_l.html");
    		  return true;
    	  } else {
    	        // When handleUrl returns true the activity has taken the URL, so the method
    	        // returns true and the web view does not load it.
    	        if (!activity.handleUrl(url)) {
    	            return super.shouldOverrideUrlLoading(view, url);
    	        }
    	    }
        return true;
    }
    
    // 在线充值页面注入 toSubmit 表单提交函数
    @Override
    public void onPageFinished(WebView webView, String url) {
        // The injected toSubmit opens the form's action URL with the serialized form fields
        // appended after "&". It relies on a $ function with attr and serialize, as jQuery
        // provides.
        if (url.indexOf("wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3") != -1) {
        	webView.loadUrl("javascript:   function toSubmit(){\n" +
                    "\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
                    "}"); 

        }
        super.onPageFinished(webView, url);
    }
    
    
}
