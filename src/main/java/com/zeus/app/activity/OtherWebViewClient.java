/*
 * Web view client for One_otherActivity. Offline, any link shows a bundled error page. Online,
 * each URL goes to activity.handleUrl first and falls back to default loading when that returns
 * false. Once the online deposit pay page finishes loading, it defines a toSubmit script function
 * in the page.
 */
package com.zeus.app.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zeus.app.Receiver.NetWorkStatusReceiver;

class OtherWebViewClient extends WebViewClient {

    final One_otherActivity activity;

    OtherWebViewClient(One_otherActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	  if (!NetWorkStatusReceiver.isConnected) {
    		  view.loadUrl("file:///android_asset/web/error_l.html");
    		  return true;
    	  } else {
    	        // When handleUrl returns true the activity has consumed the URL, so true is
    	        // returned and the web view skips loading it.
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
        // appended after "&". It relies on a $ function offering attr and serialize, as jQuery
        // does.
        if (url.indexOf("wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3") != -1) {
        	webView.loadUrl("javascript:   function toSubmit(){\n" +
                    "\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
                    "}"); 

        }
        super.onPageFinished(webView, url);
    }
    
    
}
