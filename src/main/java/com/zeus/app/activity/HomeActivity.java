/*
 * Shows the newest lottery draw on a home screen. A controller fetches the latest issue, and the
 * HomeConfigEvent handler compares its issue number with lastIssueId. If the issue is new, the
 * handler redraws the ball row, may play the draw sound and starts the countdown; if not, it may
 * poll again five seconds later. Countdown and time-up events update the text views, and a time-up
 * schedules a further update. A web view loads a fixed page, and nine image buttons get listener
 * objects that receive this activity. lastIssueId is the state the handlers share, and zero means
 * nothing has been shown yet.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.HomeController;
import com.zeus.app.controller.NotificationController;
import com.zeus.app.controller.SettingController;
import com.zeus.app.controller.SoundPlayer;
import com.zeus.app.event.CountdownEvent;
import com.zeus.app.event.HomeConfigEvent;
import com.zeus.app.event.PreCloseSoundEvent;
import com.zeus.app.event.TimeUpEvent;
import com.zeus.app.model.HistoryItem;
import com.zeus.app.util.BallColors;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.RoundView;

import java.util.Calendar;

/**
 * 首页
 */
public class HomeActivity extends ZeusActivity {
    private TextView titleTop;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView timeView;
    private LinearLayout ballLayout;
    /**
     * Created lazily in loadLotteryData and reused. onDestroy stops its timer, so it must be
     * non-null by then, which onCreate ensures by calling loadLotteryData.
     */
    private HomeController lotteryRepository;
    private WebViewTool webViewTool;
    /**
     * Issue number of the draw now on screen. It stays 0 until showLotteryIssue first runs, and
     * the handlers treat 0 as the first load.
     */
    private long lastIssueId;
    /**
     * Side length in pixels of each ball view. initViews recomputes it from the screen width
     * before any ball is added.
     */
    private int ballSize = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // initViews runs first so the view fields that the event handlers write to are already
        // set.
        initViews();
        loadLotteryData();
        initButtons();
    }

    private void initButtons() {
        ImageButton indexPromotionBtn = (ImageButton) findViewById(R.id.index_promotion_btn);
        ImageButton indexRechargeBtn = (ImageButton) findViewById(R.id.index_recharge_btn);
        ImageButton indexGroupbuyBtn = (ImageButton) findViewById(R.id.index_groupbuy_btn);
        ImageButton indexLotteryBtn = (ImageButton) findViewById(R.id.index_lottery_btn);
        ImageButton indexSkillBtn = (ImageButton) findViewById(R.id.index_skill_btn);
        ImageButton indexLifeJourneyBtn = (ImageButton) findViewById(R.id.index_life_journey_btn);
        ImageButton indexOrderBtn = (ImageButton) findViewById(R.id.index_order_btn);
        ImageButton indexHistoryBtn = (ImageButton) findViewById(R.id.index_history_btn);
        ImageButton indexCollectBtn = (ImageButton) findViewById(R.id.index_collect_btn);

        // A missing view makes setOnClickListener throw. The catch logs it, and the buttons after
        // that one stay without listeners.
        try {
            indexPromotionBtn.setOnClickListener(new HomeBlankClickListener(this));
            indexRechargeBtn.setOnClickListener(new HomeEmptyClickListener(this));
            indexGroupbuyBtn.setOnClickListener(new HomeSettingClickListener(this));
            indexLotteryBtn.setOnClickListener(new HomeAboutThreeClickListener(this));
            indexSkillBtn.setOnClickListener(new HomeSkillClickListener(this));
            indexLifeJourneyBtn.setOnClickListener(new HomeAppListClickListener(this));
            indexOrderBtn.setOnClickListener(new HomeAboutOneClickListener(this));
            indexHistoryBtn.setOnClickListener(new HomeAboutTwoClickListener(this));
            indexCollectBtn.setOnClickListener(new HomeAboutFourClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        getTitleBar().setVisibility(View.GONE);
        titleTop = (TextView) findViewById(R.id.tv_title_top);
        titleOne = (TextView) findViewById(R.id.tv_title_one);
        titleTwo = (TextView) findViewById(R.id.tv_title_two);
        timeView = (TextView) findViewById(R.id.tv_time);
        ballLayout = (LinearLayout) findViewById(R.id.ll_qiu);

        // Fits ten balls in one row: the screen width minus nine 5dp gaps and 40dp of margin,
        // split ten ways. For example, on a 1080 px screen where dip2px returns 15 for 5dp and 120
        // for 40dp, (1080 - 135 - 120) / 10 = 82 px.
        ballSize = (DensityUtil.getScreenWidth(getApplicationContext()) - (9 * DensityUtil.dip2px(getApplicationContext(), 5.0F)) - DensityUtil.dip2px(getApplicationContext(), 40.0F)) / 10;
        // Five placeholder balls, colored and numbered from the first five BallColors entries,
        // fill the row until a draw is shown; showLotteryIssue clears them.
        for (int i = 0; i < 5; i++) {
            RoundView mRoundView = new RoundView(getApplicationContext());
            mRoundView.setCornerRadius(DensityUtil.dip2px(getApplicationContext(), 10.0F));
            mRoundView.setFillColor(getResources().getColor(BallColors.colorResIds[i]));
            mRoundView.setGravity(Gravity.CENTER);
            mRoundView.applyBackground();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only balls after the first get a left gap, so n balls use n - 1 gaps, matching the
            // nine gaps reserved for ten balls above.
            if (i != 0) {
                params.leftMargin = DensityUtil.dip2px(getApplicationContext(), 5.0F);
            }
            params.width = ballSize;
            params.height = ballSize;
            mRoundView.setTextColor(getResources().getColor(R.color.white_a));
            mRoundView.setText(BallColors.defaultNumbers[i] + "");
            ballLayout.addView(mRoundView, params);
        }
        webViewTool = new WebViewTool(this, new HomeWebViewClient(this));
        webViewTool.loadUrl("http://www.301.hk/pk10/cqssc.html?222");
        LogUtil.info("ZeusActivity", "取模结果:86---497");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lotteryRepository.stopTimer();
    }

    /**
     * 启动采集器
     */
    final void loadLotteryData() {
        // The controller is kept across calls, so a reload reuses the same instance and its timer.
        if (lotteryRepository == null) {
            lotteryRepository = new HomeController(0);
        }
        // The HomeConfigEvent handler reads the outcome of this request from the same controller
        // through getFirstItem.
        lotteryRepository.fetchHomeData("http://m.aicairen.com/kjquerydetailRequest?lotId=800&Page=1&size=1", false);
    }

    /**
     * Returns true when the fetched issue should be shown, that is, when it differs from
     * lastIssueId or nothing has been shown yet. For an unchanged issue it returns false. Before
     * that, if the time lies between 09:00 and 23:59:59 today, it posts a HomeReloadRunnable for
     * 5000 ms later; otherwise it schedules nothing. An exception also yields true. Example:
     * lastIssueId 1024, fetched issue 1024 at 10:30, gives a reload in five seconds and false.
     */
    private boolean scheduleIfInWindow(final HistoryItem firstItem) {
        try {
            boolean issueIdChanged = firstItem.getIssue() != lastIssueId || lastIssueId == 0;
            if (!issueIdChanged) {
                // Only hour and minute are set on the start bound, so its seconds and milliseconds
                // keep the current values. The end bound also sets seconds to 59.
                Calendar startTime = (Calendar) Calendar.getInstance().clone();
                startTime.set(Calendar.HOUR_OF_DAY, 9);
                startTime.set(Calendar.MINUTE, 0);

                Calendar endTime = (Calendar) Calendar.getInstance().clone();
                endTime.set(Calendar.HOUR_OF_DAY, 23);
                endTime.set(Calendar.MINUTE, 59);
                endTime.set(Calendar.SECOND, 59);

                Calendar now = (Calendar) Calendar.getInstance().clone();

                if (now.getTimeInMillis() >= startTime.getTimeInMillis() && now.getTimeInMillis() <= endTime.getTimeInMillis()) {
                    new Handler().postDelayed(new HomeReloadRunnable(this), 5000);
                } else {
                    LogUtil.info("ZeusActivity", "不在时间范围内");
                }

                return false;
            }


            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }


    /**
     * 封盘前铃声
     */
    public void onEventMainThread(PreCloseSoundEvent event) {
        try {
            LogUtil.info("ZeusActivity", "封盘前铃声 ");
            SoundPlayer.getInstance().playSound(getApplicationContext(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(HomeConfigEvent event) {
        try {
            LogUtil.info("ZeusActivity", "-->HomeConfigEvent");
            // Only code 0 is handled; events with any other code are ignored. A failed fetch
            // retries via HomeRetryRunnable after 5000 ms.
            if (event.getCode() == 0) {
                if (!event.isSuccess()) {
                    new Handler().postDelayed(new HomeRetryRunnable(this), 5000);
                    return;
                }

                HistoryItem firstItem = lotteryRepository.getFirstItem();
                if (firstItem == null) {
                    LogUtil.error("ZeusActivity", "获取数据为空");
                    return;
                }

                LogUtil.info("ZeusActivity", "收到事件 HomeConfigEvent");
                // False means the issue has not changed. scheduleIfInWindow has already arranged
                // any re-poll, and nothing on screen changes.
                if (!scheduleIfInWindow(firstItem)) {
                    LogUtil.info("ZeusActivity", "重新请求");
                    return;
                }

                // Skipped on the first load, when lastIssueId is 0, so opening the screen does not
                // ring. Only a later, different issue plays sound 2.
                if (lastIssueId != 0) {
                    if (SettingController.getInstance().isKaijiangSoundEnabled(getApplicationContext())) {
                        LogUtil.info("ZeusActivity", "开奖铃声 ");
                        SoundPlayer.getInstance().playSound(getApplicationContext(), 2);

                        // Nested inside the sound check, so the notification appears only when
                        // both the draw sound and result push settings are enabled.
                        if (SettingController.getInstance().isResultPushEnabled(getApplicationContext())) {
                            NotificationController.getInstance().showNotification(getApplicationContext(), "时时彩", "开奖啦,请查看结果");
                        }
                    }
                }

                // showLotteryIssue overwrites lastIssueId, so it must run after the sound check
                // above, which needs the old value.
                showLotteryIssue(firstItem);
                lotteryRepository.startTimer(getApplicationContext(), firstItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the next issue as being drawn and clears the countdown. For example, with lastIssueId
     * 1024 the title names issue 1025. A HomeUpdateRunnable runs 5000 ms later.
     */
    public void onEventMainThread(TimeUpEvent event) {
        LogUtil.info("ZeusActivity", "-->TimeUpEvent");
        titleTwo.setText("第" + (lastIssueId + 1) + "期正在开奖...");
        timeView.setText("");
        new Handler().postDelayed(new HomeUpdateRunnable(this), 5000);
    }

    /**
     * 倒计时事件
     */
    public void onEventMainThread(CountdownEvent event) {
        timeView.setText(event.getMessage());
    }

    /**
     * 展示彩票期号和结果
     */
    private void showLotteryIssue(HistoryItem item) {
        try {
            lastIssueId = item.getIssue();
            titleTop.setText(item.getTitle());
            titleOne.setText("山东11选5" + "第" + lastIssueId + "期最新开奖");
            titleTwo.setText("距离下一期开奖剩余时间:");
            ballLayout.removeAllViews();
            if (item.getNumbers() == null) {
                LogUtil.info("ZeusActivity", "fillUI 得不到开奖结果");
                return;
            }
            for (int i = 0; i < item.getNumbers().length; i++) {
                RoundView mRoundView = new RoundView(getApplicationContext());
                mRoundView.setCornerRadius(DensityUtil.dip2px(getApplicationContext(), 10.0F));
                // The color is picked by the drawn number itself, so colorResIds needs an index
                // for every possible number. An out-of-range number throws, and the catch leaves
                // only the balls added so far.
                mRoundView.setFillColor(getResources().getColor(BallColors.colorResIds[item.getNumbers()[i]]));
                mRoundView.setGravity(Gravity.CENTER);
                mRoundView.applyBackground();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.leftMargin = DensityUtil.dip2px(getApplicationContext(), 5.0F);
                }
                params.width = ballSize;
                params.height = ballSize;
                mRoundView.setTextColor(getResources().getColor(R.color.white_a));
                // Numbers below 10 get a leading zero, so 7 shows as "07" and 11 as "11".
                mRoundView.setText(item.getNumbers()[i] < 10 ? "0" + item.getNumbers()[i] : item.getNumbers()[i] + "");
                ballLayout.addView(mRoundView, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
