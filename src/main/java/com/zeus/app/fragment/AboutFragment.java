/*
 * Static about screen inside the shared fragment frame. It shows its own layout with the title bar
 * hidden, and it dismisses the loading dialog when a DataLoadEvent arrives.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.event.DataLoadEvent;
import com.zeus.app.view.dialog.LoadingDialog;

public class AboutFragment extends ZeusFragment {
    private static final String TAG = "HistoryFragment";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_one;
    }

    @Override
    protected void initViews(View root) {
        titleBar.setVisibility(View.GONE);
    }

    public void onEventMainThread(DataLoadEvent event) {
        LoadingDialog.dismiss();
    }

}
