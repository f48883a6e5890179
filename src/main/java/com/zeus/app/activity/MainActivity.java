/*
 * Entry screen with View-taking public click handlers, the signature that layout onClick
 * attributes call. Each handler starts one activity through ActivityLauncher with the application
 * context. It also sets the round view's text to "1".
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.View;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.view.RoundView;

public class MainActivity extends ZeusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cast needs the view with id roundview in activity_main to be a RoundView.
        RoundView roundView=(RoundView)findViewById(R.id.roundview);
        roundView.setText("1");
    }

    public void onClickOne(View view){
        ActivityLauncher.start(getApplicationContext(), HomeActivity.class);
    }

    public void onClickTwo(View view){
        ActivityLauncher.start(getApplicationContext(), DataActivity.class);
    }

    public void onClickThree(View view){
        ActivityLauncher.start(getApplicationContext(), AppListActivity.class);
    }

    public void onClickFour(View view){
    }

    public void onClickFive(View view){
        ActivityLauncher.start(getApplicationContext(), TabActivity.class);
    }

    public void onClickSix(View view){
        ActivityLauncher.start(getApplicationContext(), BannerActivity.class);
    }

    public void onClickSeven(View view){
        ActivityLauncher.start(getApplicationContext(), GridViewActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
