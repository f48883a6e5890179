/*
 * History screen that shows a bundled local HTML page in a web view with a bottom toolbar.
 * initViews configures the WebViewTool and its web settings. loadData then reads tab items and
 * config sub-models from OneController, hides the tab row and loads the page. A HomeConfigEvent
 * with code 1 closes the loading dialog and refills records from presenter before notifying the
 * adapter.
 */
package com.zeus.app.fragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.yabo_vi_128.R;
import com.zeus.app.adapter.HistoryAdapter;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.controller.HomeController;
import com.zeus.app.controller.OneController;
import com.zeus.app.event.HomeConfigEvent;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.HistoryItem;
import com.zeus.app.model.TabItem;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryFragment extends ZeusFragment {
    private static final String TAG = "HistoryFragment";
    private LinearLayout tabLayout;
    private WebViewTool webViewTool;
    private LinearLayout footerLayout;
    /**
     * Backing list for the history adapter; the event handler refills it in place.
     */
    private List<HistoryItem> records = new ArrayList<>();
    private HistoryAdapter adapter;
    private ListView listView;
    private ImageView iconLeft;
    private ImageView iconRight;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar calendar = (Calendar) Calendar.getInstance().clone();
    private List<TabItem> tabItems;
    private List<ConfigModel.ConfigSubModel> configs;
    private HomeController presenter;

    private TextView tabDouble;
    private TextView tabTrend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initViews(View root) {
        setupWebView(root);
        loadData();
    }

    private void setupWebView(View root) {
        // The shared title bar is hidden in favor of the web view's own toolbar.
        getTitleBar().setVisibility(View.GONE);

        webViewTool = new WebViewTool(root,
                new HistoryWebViewClient(this));
        webViewTool.getToolbar().setVisibility(View.VISIBLE);
        webViewTool.getProgressBar().setVisibility(View.GONE);
        webViewTool.setDirection(WebViewTool.Direaction.BOTTOM);
        tabLayout = (LinearLayout) root.findViewById(R.id.lltab);

        WebSettings webSettings = webViewTool.getWebView().getSettings();
        // Wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        // The mixed-content setting exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Secure pages load no plain HTTP content
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void loadData() {
        tabItems = OneController.getInstance().getItems();
        configs = OneController.getInstance().getSubModels();
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem ti = tabItems.get(i);

            LinearLayout.LayoutParams ivLayout = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getActivity().getApplicationContext(), 25),
                    DensityUtil.dip2px(getActivity().getApplicationContext(), 25)
            );

            ImageOptions options = new ImageOptions();
            options.scaleType = ImageView.ScaleType.FIT_XY;
            options.defaultImageResId = R.drawable.composer_camera;

            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            llParams.weight = 1f;
            llParams.gravity = Gravity.CENTER;
        }
        // The tab row stays hidden, so only the web page is shown.
        tabLayout.setVisibility(View.GONE);
        // Loads the page from the APK's assets folder, under web/.
        webViewTool.loadUrl("file:///android_asset/web/index.html");


    }

    public void onEventMainThread(HomeConfigEvent event) {
        try {
            // Only code 1 triggers any action; the success flag is not checked, and other codes
            // leave the dialog open.
            if (event.getCode() == 1) {
                LoadingDialog.dismiss();
                List<HistoryItem> data = presenter.getItems();
                // A null result leaves records and the adapter untouched.
                if (data != null) {
                    records.clear();
                    records.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the handler never throws back into EventBus
            // delivery.
            e.printStackTrace();
        }
    }

}
