/*
 * Shows a web page with a bottom browser toolbar, and the page that loads first comes from static
 * fields that enterActivity fills before launching. initTabs builds a tab row from OneController's
 * items, keeps it hidden and picks the start page: a local error page when offline, a trend page
 * built from ctype and ctitle when both are set, or else the pending URL. handleUrl checks each
 * navigated URL against the controller's intercept rule and the configured sub-models. switchPage
 * maps tab indexes to load, back, forward and reload. Because the pending values are static, the
 * latest enterActivity call decides what a new instance opens.
 */
package com.zeus.app.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.yabo_vi_128.R;
import com.zeus.app.Receiver.NetWorkStatusReceiver;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.OneController;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.TabItem;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.StringUtils;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;
import com.zeus.app.util.webview.WebViewTool;

import java.util.List;

public class OneActivity extends ZeusActivity {
    /**
     * Last URL accepted by handleUrl. It is empty until the first navigation, which therefore
     * skips the intercept check.
     */
    private String currentUrl;
    private WebViewTool webViewTool;
    private LinearLayout tabLayout;
    private List<TabItem> tabItems;
    private List<ConfigModel.ConfigSubModel> configSubModels;
    private LinearLayout topLayout;
    private ImageView backView;
    private ImageView homeView;
    /**
     * Static hand-off from enterActivity to initTabs, since the launch carries no extras. It is
     * shared by every instance.
     */
    private static String pendingUrl;

    private static String pendingCtype;
    private static String pendingCtitle;


    public OneActivity() {
    }

    public OneActivity(String url) {

    }

    /**
     * 进入开奖走势
     */
    public static void enterActivity(Context context, String ctype, String ctitle) {
        // pendingUrl keeps its old value, but a non-null ctype and ctitle take precedence over it
        // in initTabs.
        pendingCtype = ctype;
        pendingCtitle = ctitle;
        ActivityLauncher.start(context, OneActivity.class);
    }

    /**
     * 进入指定的URL
     */
    public static void enterActivity(Context context, String url) {
        // Clearing ctype and ctitle is what makes initTabs fall through to pendingUrl.
        pendingUrl = url;
        pendingCtype = null;
        pendingCtitle = null;
        ActivityLauncher.start(context, OneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_tab);

        initWebView();
        initTabs();
    }

    private void initWebView() {
        // The title text is blanked rather than the bar hidden. The web view's toolbar goes to the
        // bottom and its progress bar is hidden.
        getTitleBar().setTitle("");
        webViewTool = new WebViewTool(this, new OneWebViewClient(this));//传入WebViewClient
        webViewTool.getToolbar().setVisibility(View.VISIBLE);
        webViewTool.getProgressBar().setVisibility(View.GONE);
        webViewTool.setDirection(WebViewTool.Direaction.BOTTOM);
        tabLayout = (LinearLayout) findViewById(R.id.lltab);
        WebSettings webSettings = webViewTool.getWebView().getSettings();
        /** 设置webview为pc模式 **/
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        // The mixed-content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /** https页面不加载http内容 **/
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }

    private void initTabs() {
        tabItems = OneController.getInstance().getItems();
        configSubModels = OneController.getInstance().getSubModels();

        // Each tab gets a 25dp icon loaded from its icon URL with a default drawable as fallback,
        // plus equal weight so tabs share the row. Its listener carries its index for switchPage.
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem tabItem = tabItems.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_tab, null);
            LoaderImageView ivIcon = (LoaderImageView) view.findViewById(R.id.ivIcon);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            tvName.setVisibility(View.GONE);
            ivIcon.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getApplicationContext(), 25.0F), DensityUtil.dip2px(getApplicationContext(), 25.0F)));
            ImageOptions imageOptions = new ImageOptions();
            imageOptions.scaleType = ImageView.ScaleType.FIT_XY;

            imageOptions.defaultImageResId = R.drawable.composer_camera;
            ImageLoader.getInstance().displayImage(this.getApplicationContext(), ivIcon, tabItem.getIconUrl(), imageOptions, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            tabLayout.addView(view, layoutParams);
            view.setOnClickListener(new OneItemClickListener(this, i));
        }
        tabLayout.setVisibility(View.GONE);
        // Reads the receiver's static connection flag once; coming online later does not reload
        // the page here.
        if (!NetWorkStatusReceiver.isConnected) {
            webViewTool.loadUrl("file:///android_asset/web/error_l.html");
        } else {
            // Both values must be non-null for the trend page; if either is missing, pendingUrl is
            // loaded.
            if (pendingCtype != null && pendingCtitle != null) {
                webViewTool.loadUrl("file:///android_asset/web/kjzs.html?ctype=" + pendingCtype + "&ctitle=" + pendingCtitle);
            } else {
                webViewTool.loadUrl(pendingUrl);
            }
        }
    }

    /**
     * Returns true when the URL is handled here instead of by the web view. Once a previous URL
     * exists, OneController may veto the step from it to the new URL; then currentUrl is not
     * updated. Otherwise the URL is recorded and matched by substring against each sub-model in
     * order. Jump type 1 opens it outside through ActivityLauncher.openUrl, jump type 0 loads the
     * sub-model's jump URL instead, and other types move on. For example, a URL containing a
     * sub-model's URL with jump type 0 is replaced by that jump. Any exception gives false.
     */
    boolean handleUrl(String url) {
        try {
            Log.i("info", "url:" + url);
            if (!StringUtils.isEmpty(currentUrl)) {
                if (OneController.getInstance().shouldIntercept(currentUrl, url)) {
                    return true;
                }
            }
            currentUrl = url;
            for (ConfigModel.ConfigSubModel subModel : configSubModels) {
                String subModelUrl = subModel.getUrl();
                Log.i("info", subModelUrl);
                if (url.indexOf(subModelUrl) != -1) {
                    if (subModel.getJumptype() == 1) {
                        ActivityLauncher.openUrl(getApplicationContext(), url);
                        return true;
                    } else if (subModel.getJumptype() == 0) {
                        webViewTool.loadUrl(subModel.getJump());
                        return true;
                    }
                }
                if (url.equals(subModelUrl)) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Index 0 loads a local page named after pendingCtype and highlights tab 0. Indexes 1 to 3
     * drive back, forward and reload, and other indexes do nothing.
     */
    void switchPage(int index) {
        switch (index) {
            case 0:
                webViewTool.loadUrl("file:///android_asset/web/" + pendingCtype + ".html");
                highlightTab(index);
                break;
            case 1:
                webViewTool.goBack();
                break;
            case 2:
               webViewTool.goForward();
                break;
            case 3:
                webViewTool.reload();
                break;
        }
    }

    /**
     * Recolors each tab's name, green for the chosen index and white for the rest. The cast needs
     * each tab root to be a LinearLayout, and any failure is logged.
     */
    private void highlightTab(int index) {
        try {
            int childCount = tabLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LinearLayout itemLayout = (LinearLayout) tabLayout.getChildAt(i);
                TextView tvName = (TextView) itemLayout.findViewById(R.id.tvName);
                if (index == i) {
                    tvName.setTextColor(getResources().getColor(R.color.green_bar_color));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.white_a));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Passes this page's web view to the base class's back handling.
        handleWebViewBack(webViewTool.getWebView());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tabLayout.setVisibility(View.GONE);
            Log.d("ZeusActivity", "onConfigurationChanged: ");
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            Log.d("ZeusActivity", "onConfigurationChanged: ");
        }

        tabLayout.setVisibility(View.GONE);
    }
}
