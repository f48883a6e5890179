/*
 * Fragment that shows a bundled HTML page in a WebView under a green title bar. The page is chosen
 * from the static channel value and the current network state. initViews runs setupView first,
 * which styles the title bar and builds and configures the WebView. It then runs loadContent,
 * which reads tab and config lists from OneController, hides the tab strip and loads the page.
 * Navigation inside the page goes through RateWebViewClient. A failed DataLoadEvent dismisses the
 * loading dialog, shows a toast and reruns loadContent.
 */
package com.zeus.app.fragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebSettings;
import com.yabo_vi_128.R;
import com.zeus.app.Receiver.NetWorkStatusReceiver;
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

public class RateFragment extends ZeusFragment {

    private static final String TAG = "RateFragment";
    private LinearLayout containerLayout,tabLayout;
    private List<ConfigModel.ConfigSubModel> configItems;
    private List<TabItem> items;
    private ImageView firstIcon,secondIcon;

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    private WebViewTool mWebViewTool;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fp;
    }

    @Override
    protected void initViews(View contentView) {
        setupView(contentView);
        loadContent();
    }

    /**
     * Static and mutable, so every instance reads the same value. Only "p1" and "p2" set a title
     * and load a page; any other value leaves the title unset and loads nothing.
     */
    public static String channel="p1";
    private void setupView(View view) {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.green_bar_color));
        getTitleBar().applyStyle();
        if(channel.equals("p1")){
            getTitleBar().setTitle("示例健康");
        }else if(channel.equals("p2")){
            getTitleBar().setTitle("示例健康");
        }
        // mWebViewTool is created only here, and loadContent depends on it. setupView must
        // therefore run before the first loadContent call, and before any DataLoadEvent that
        // retries it.
        mWebViewTool = new WebViewTool(view, new RateWebViewClient(this));
        mWebViewTool.setDirection(WebViewTool.Direaction.BOTTOM);
        tabLayout=(LinearLayout)view.findViewById(R.id.lltab);

        // Wide viewport together with overview mode scales the page to the screen width. Network
        // images are explicitly allowed.
        WebSettings webSettings = mWebViewTool.getWebView().getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode is only called on Lollipop (API 21) and later; older versions keep
        // the WebView's default mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void loadContent(){
        // items must be non-null, because size() is read in the loop below. With an empty list the
        // loop simply does nothing.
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
        // The tab strip stays hidden however many items OneController returned.
        tabLayout.setVisibility(View.GONE);

        Date current = new Date();
        String date = mSimpleDateFormat.format(current);
        if(channel.equals("p1")){
            // The network flag is read once per loadContent call. If a connection comes back
            // later, this branch is only taken again when loadContent reruns, for example after a
            // failed DataLoadEvent.
            if(!NetWorkStatusReceiver.isConnected){
                mWebViewTool.loadUrl("file:///android_asset/web/error_l.html");
            }else {
                mWebViewTool.loadUrl("file:///android_asset/web2/beitou.html");
            }
        }else if(channel.equals("p2")) {
            if(!NetWorkStatusReceiver.isConnected){
                mWebViewTool.loadUrl("file:///android_asset/web/error_l.html");
            }else {
                mWebViewTool.loadUrl("file:///android_asset/web2/changlong.html");
            }
        }

    }
    /**
     * Always dismisses the loading dialog. Only on failure does it show a toast and rerun
     * loadContent, which again picks the page from the current channel and network state.
     */
    public void onEventMainThread(DataLoadEvent event) {
        LoadingDialog.dismiss();
        if(!event.isSuccess()){
            ToastUtil.show(getActivity(), "获取数据失败");
            loadContent();
        }
    }
}
