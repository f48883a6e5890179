/*
 * Builds a panel that inflates its layout, hands it to a WebViewTool with a
 * ShuangmianWebViewClient, and loads the bundled shuangmian page from the app's assets. The
 * constructor inflates before the tool is built on this layout. It shows the toolbar, hides the
 * progress bar, and sets the web settings, and only then loads the page.
 */
package com.zeus.app.view;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebSettings;
import com.yabo_vi_128.R;
import com.zeus.app.util.webview.WebViewTool;

public class ShuangmianWebLayout extends RelativeLayout {
	
	private WebViewTool webViewTool;
	
	public ShuangmianWebLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_one, this);
		// The new client holds this layout as its panel.
		webViewTool = new WebViewTool(this, new ShuangmianWebViewClient(this));
		webViewTool.getToolbar().setVisibility(View.VISIBLE);
		webViewTool.getProgressBar().setVisibility(View.GONE);
		webViewTool.setDirection(WebViewTool.Direaction.BOTTOM);
		
		WebSettings settings = webViewTool.getWebView().getSettings();
		// These two settings let the page's viewport width apply and show the page zoomed out to
		// fit.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBlockNetworkImage(false);
		

		
		// The mixed-content call is guarded because it only exists from API 21.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		
		webViewTool.loadUrl("file:///android_asset/web3/shuangmian.html");
	}

}
