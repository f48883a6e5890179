package com.zeus.app.fragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebSettings;
import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.controller.OneController;
import com.zeus.app.event.DataLoadEvent;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.TabItem;
import com.zeus.app.util.ToastUtil;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fragment with no title bar that shows a remote page in a WebView. setupView builds and
 * configures the WebView. loadContent then reads tab and config lists from OneController, keeps
 * the tab strip hidden and loads one fixed URL with no connectivity check before that first load.
 * Links followed inside the page go through ZouShiWebViewClient, which swaps in a local error page
 * while offline. A failed DataLoadEvent dismisses the dialog, shows a toast and reruns
 * loadContent.
 */
public class ZouShiFragment extends ZeusFragment {

    private static final String TAG = "HistoryFragment";
    private LinearLayout containerLayout,tabLayout;
    private List<ConfigModel.ConfigSubModel> configItems;
    private List<TabItem> items;
    private ImageView firstIcon,secondIcon;

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    private WebViewTool mWebViewTool;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rate;
    }

    @Override
    protected void initViews(View contentView) {
        setupView(contentView);
        loadContent();
    }

    private void setupView(View view) {
        getTitleBar().setVisibility(View.GONE);
        // mWebViewTool must exist before loadContent runs, which is why initViews calls setupView
        // first.
        mWebViewTool = new WebViewTool(view, new ZouShiWebViewClient(this));
        mWebViewTool.setDirection(WebViewTool.Direaction.BOTTOM);
        tabLayout=(LinearLayout)view.findViewById(R.id.lltab);

        // Wide viewport plus overview mode fits the remote page to the screen width. Network
        // images stay enabled.
        WebSettings webSettings = mWebViewTool.getWebView().getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode is only applied on Lollipop (API 21) and later; earlier versions
        // keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void loadContent(){
        // items must be non-null, because size() drives the loop below. An empty list just skips
        // it.
        items = OneController.getInstance().getItems();
        configItems = OneController.getInstance().getSubModels();
        for (int i=0;i<items.size();i++) {
            TabItem item = items.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity().getApplicationContext(), 25f), DensityUtil.dip2px(getActivity().getApplicationContext(), 25f));
            ImageOptions options = new ImageOptions();
            options.scaleType = ImageView.ScaleType.FIT_XY;
            options.defaultImageResId = R.drawable.composer_camera;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
        }
        // The tab strip stays hidden whatever OneController returned.
        tabLayout.setVisibility(View.GONE);

        Date current = new Date();
        String date = mSimpleDateFormat.format(current);
        // The same URL is loaded on every call, including each retry after a failed DataLoadEvent.
        mWebViewTool.loadUrl("http://m.video.example/Pk10_Video.php");
    }
    /**
     * Always dismisses the loading dialog. Only on failure does it show a toast and reload the
     * fixed URL through loadContent.
     */
    public void onEventMainThread(DataLoadEvent event) {
        LoadingDialog.dismiss();
        if(!event.isSuccess()){
            ToastUtil.show(getActivity(), "获取数据失败");
            loadContent();
        }
    }
}
