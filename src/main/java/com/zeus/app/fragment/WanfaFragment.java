/*
 * Fragment for an about screen built from the activity_about layout, with its title bar hidden.
 * setupView registers this fragment as the click listener for the about-app row and the contact-us
 * row. onClick maps the clicked view's id to one of four about activities and starts it through
 * ActivityLauncher with the application context. A DataLoadEvent only dismisses the loading
 * dialog.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.yabo_vi_128.R;
import com.zeus.app.activity.AboutFourActivity;
import com.zeus.app.activity.AboutOneActivity;
import com.zeus.app.activity.AboutThreeActivity;
import com.zeus.app.activity.AboutTwoActivity;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.event.DataLoadEvent;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.view.dialog.LoadingDialog;

public class WanfaFragment extends ZeusFragment implements View.OnClickListener {

    private static final String TAG = "HistoryFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews(View contentView) {
        // The bar is hidden before setupView sets its title, so the "关于我们" text is set on a view
        // that stays hidden.
        titleBar.setVisibility(View.GONE);
        setupView(contentView);
    }

    public void onEventMainThread(DataLoadEvent event) {
        LoadingDialog.dismiss();
    }

    private void setupView(View view) {
        getTitleBar().setTitle("关于我们");
        View aboutApp = view.findViewById(R.id.rl_about_app);
        View contactUs = view.findViewById(R.id.rl_contact_us);

        aboutApp.setOnClickListener(this);
        contactUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a different about activity. An id with no matching case is ignored, and
        // nothing is started.
        switch (v.getId()) {
            case R.id.rl_about_app:
                ActivityLauncher.start(getActivity().getApplicationContext(), AboutOneActivity.class);
                break;
            case R.id.rl_mianze:
                ActivityLauncher.start(getActivity().getApplicationContext(),AboutTwoActivity.class);
                break;
            case R.id.rl_help:
                ActivityLauncher.start(getActivity().getApplicationContext(),AboutThreeActivity.class);
                break;
            case R.id.rl_contact_us:
                ActivityLauncher.start(getActivity().getApplicationContext(),AboutFourActivity.class);
                break;
        }

    }
}
