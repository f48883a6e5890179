/*
 * Splash screen. onCreate marks itself as the splash page, goes fullscreen with a fade transition,
 * initialises SoundPlayer, posts WelcomeDelayRunnable for two seconds later, and initialises JPush
 * and ApplicationController. parseConfig turns a JSON array into ConfigModel objects and hands
 * them to ApplicationController. Through handleSwitch it then starts the activity for the
 * configured template type and finishes. Back presses are ignored, and onResume and onPause report
 * to JPush.
 */
package com.zeus.app.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.ApplicationController;
import com.zeus.app.controller.SoundPlayer;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.JsonUtil;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.ToastUtil;

import java.util.List;

public class WelcomeActivity extends ZeusActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while the base onCreate runs.
        isSplashPage = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initWindow();
        scheduleNavigation();
          //JPush配置
       JPushInterface.setDebugMode(true); 	//设置开启日志,发布时请关闭日志
       // These calls run after the navigation runnable is posted. Because the post is delayed and
       // runs on this same main thread, both initialisations finish before navigation happens.
       JPushInterface.init(getApplicationContext());
        ApplicationController.getInstance().init(getApplicationContext());
    }

    private void initWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        overridePendingTransition(R.anim.activity_animation_alpha_in, R.anim.activity_animation_alpha_out);

        getTitleBar().setBackgroundColor(Color.WHITE);
    }

    private void scheduleNavigation() {
        SoundPlayer.getInstance().init(getApplicationContext());

        // The Handler is created in onCreate on the main thread, so WelcomeDelayRunnable runs
        // there after 2000 ms.
        new Handler().postDelayed(new WelcomeDelayRunnable(this), 2000);
    }

    /** 解析配置内容，成功后跳转到对应模板页面 */
    private boolean parseConfig(String json) {
        try {
            List<ConfigModel> models = JsonUtil.parseArray(json, ConfigModel.class);

            // A null or empty list returns false without finishing. An exception thrown after
            // parsing is printed, and the method still returns true.
            if (models == null || models.size() == 0) {
                LogUtil.log("ZeusActivity", "解析文件出错");
                return false;
            }

            // The config must be applied before handleSwitch, which reads the template from
            // ApplicationController.
            ApplicationController.getInstance().applyConfig(models);
            handleSwitch();
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Example: template_type 4 starts TabActivity. A type outside 1 to 7 matches no case, so
     * nothing starts and no message is shown.
     */
    public void handleSwitch() {
        // A null template only shows a toast; no activity is started.
        if (ApplicationController.getInstance().getTemplate() == null) {
            ToastUtil.show(getApplicationContext(), "模板配置异常,请检查配置文件或者配置内容是否正确");
        } else {
            switch (ApplicationController.getInstance().getTemplate().getTemplate_type()) {
                case 1:
                    ActivityLauncher.start(getApplicationContext(), OneActivity.class);
                    break;
                case 2:
                    ActivityLauncher.start(getApplicationContext(), LeftSlideActivity.class);
                    break;
                case 3:
                    ActivityLauncher.start(getApplicationContext(), RightSlideActivity.class);
                    break;
                case 4:
                    ActivityLauncher.start(getApplicationContext(), TabActivity.class);
                    break;
                case 5:
                    ActivityLauncher.start(getApplicationContext(), PathActivity.class);
                    break;
                case 6:
                    ActivityLauncher.start(getApplicationContext(), GridViewActivity.class);
                    break;
                case 7:
                    ActivityLauncher.start(getApplicationContext(), BannerActivity.class);
                    break;
            }
        }
    }

    /**
     * The empty override keeps the back key from leaving the splash page.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    /**
     * Overridden so that every finish, from parseConfig or from WelcomeDelayRunnable, gets the
     * custom exit animation.
     */
    @Override
    public void finish() {
        super.finish();

        // The exit animation is applied only when the SDK version is above DONUT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
            overridePendingTransition(R.anim.activity_animation_old_in, R.anim.activity_animation_new_out);
        }
    }
    //JPush统计代码
    @Override
	protected void onResume() {
		super.onResume();
		// JPush's lifecycle hook is paired with this activity's own onResume.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// JPush's lifecycle hook is paired with this activity's own onPause.
		JPushInterface.onPause(this);
	}

	
}
