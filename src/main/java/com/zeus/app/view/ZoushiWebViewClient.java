/*
 * Web view client for the Zoushi panel. It keeps default link handling. After a page whose URL
 * contains the online-deposit goPay path finishes loading, it defines a toSubmit JavaScript
 * function in that page.
 */
package com.zeus.app.view;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class ZoushiWebViewClient extends WebViewClient {

	final ZoushiWebLayout panel;

	ZoushiWebViewClient(ZoushiWebLayout panel) {
		this.panel = panel;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Every URL is left to the default handling.
		return super.shouldOverrideUrlLoading(webView, url);
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		String lTarget = "wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3";
		// The target is found by substring search anywhere in the URL.
		int lIndex = url.indexOf(lTarget);
		if(lIndex != -1){
			// opens the payment form in a new window instead of posting it in place
			String toSubmit = "javascript:" +
								"   function toSubmit(){\n" +
								"\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
								"}";
			// The injected script defines toSubmit without running it, and it needs jQuery and a
			// payformid form.
			webView.loadUrl(toSubmit);
		}		
		
		super.onPageFinished(webView, url);
	}

}
