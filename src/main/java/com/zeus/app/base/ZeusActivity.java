/*
 * Base activity that frames each screen in a shared layout, with a title bar above a content area.
 * onCreate drops the window title, plays the enter transition, inflates the frame, wires the back
 * button and registers with EventBus; onDestroy unregisters. Layouts that subclasses pass to
 * setContentView go below the title bar instead of replacing the frame. finish plays the matching
 * exit transition.
 */
package com.zeus.app.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.yabo_vi_128.R;
import com.zeus.app.event.RefreshEvent2;
import com.zeus.app.view.TitleBarCommon;

import de.greenrobot.event.EventBus;

public class ZeusActivity extends BaseActivity {

    protected TitleBarCommon titleBar;
    protected LayoutInflater inflater;
    protected RelativeLayout parentView;
    //指定activity切换的时候是否需要动画效果
    protected boolean noAnimation = false;
    //是否为启动页
    protected boolean isSplashPage = false;

    private View baseView;
    protected final static String TAG = "ZeusActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        applyEnterAnimation();
        initViews();
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * Empty default handler. EventBus refuses to register a class that has no onEvent method, so
     * this keeps registration working for subclasses that declare none.
     */
    public void onEventMainThread(RefreshEvent2 event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        baseView = getLayoutInflater().inflate(R.layout.base_layout, null);
        // Goes to super because this class's setContentView(View) throws.
        super.setContentView(baseView);
        parentView = (RelativeLayout) findViewById(R.id.base_layout);
        titleBar = (TitleBarCommon) findViewById(R.id.head_common_layout);
    }


    public TitleBarCommon getTitleBar() {
        return titleBar;
    }

    @Override
    @NonNull
    public LayoutInflater getLayoutInflater() {
        // The field is never set in this class, so the default inflater is returned unless a
        // subclass assigns one.
        if (inflater == null)
            return super.getLayoutInflater();
        else
            return inflater;
    }

    // apply enter animation
    private void applyEnterAnimation() {
        // Skipped when noAnimation is set, on one specific device model, and on API level 4 or
        // lower.
        if (!noAnimation && !Build.MODEL.equals("LT26i") && Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
            // 进入动画
            overridePendingTransition(R.anim.activity_animation_new_in, R.anim.activity_animation_old_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!noAnimation && Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT)
            overridePendingTransition(R.anim.activity_animation_old_in, R.anim.activity_animation_new_out);
    }

    /**
     * 初始化父类的数据
     *
     */
    protected void initData() {
        bindTitleBarBack();
    }

    /**
     * Inflates the layout and adds it below the title bar.
     */
    @Override
    public void setContentView(int resId) {
        // Inflated without a parent; addToParent then gives it match-parent size below the title
        // bar.
        addToParent(getLayoutInflater().inflate(resId, null));
    }

    @Override
    public void setContentView(View view) {
        throw new RuntimeException("do not using this method!");
    }

    private void addToParent(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.head_common_layout);
        parentView.addView(view, params);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params passed in are not used; addToParent applies its own.
        addToParent(view);
    }

    /**
     * Makes the title bar's back button finish this activity.
     */
    protected void bindTitleBarBack() {
        // No listener is set when the title bar or its back view is missing.
        if (titleBar != null && titleBar.getBackView() != null) {
            titleBar.getBackView().setOnClickListener(new ToolbarBackListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public RelativeLayout getParentView() {
        return parentView;
    }

    public void handleWebViewBack(WebView web){
        // Back goes through web history first and finishes the activity only when no history is
        // left.
        if(web==null) return;
        if (web.canGoBack()){
            web.goBack();
        }else{
            finish();
        }
    }
}
