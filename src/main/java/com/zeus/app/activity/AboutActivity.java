/*
 * Shows the About screen with two clickable views. The activity is the click listener for both,
 * and each view opens its own detail screen.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.View;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.util.ActivityLauncher;

public class AboutActivity extends ZeusActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    private void initView() {
        getTitleBar().setTitle("关于我们");
        findViewById(R.id.rl_about_app).setOnClickListener(this);
        findViewById(R.id.rl_contact_us).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The app row opens AboutOneActivity, the contact row
        // opens AboutFourActivity, and any other id is ignored. The launcher gets the application
        // context, not the activity.
        switch (v.getId()) {
            case R.id.rl_about_app:
                ActivityLauncher.start(getApplicationContext(), AboutOneActivity.class);
                break;
            case R.id.rl_contact_us:
                ActivityLauncher.start(getApplicationContext(), AboutFourActivity.class);
                break;
            default:
                break;
        }
    }
}
