/*
 * Runs HomeActivity against the server that FixedHosts sets as the http proxy, with the clock
 * pinned by at(), and checks the draw header, ball row, countdown, sounds and notifications.
 * Responses are queued ahead in the order the fetches consume them, and fetched() takes each
 * request off the server before the screen is inspected. The main looper is advanced only through
 * idle, so retry gaps and timer ticks happen when a test moves time forward. Sounds and
 * notifications are read through Robolectric shadows.
 */
package com.zeus.app;

import static com.zeus.app.controller.HomeControllerTest.at;
import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.activity.*;
import com.zeus.app.controller.*;
import com.zeus.app.event.*;
import com.zeus.app.util.BallColors;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingController set = SettingController.getInstance();
    /**
     * Kept so stop can restore the default zone after a test has changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Filled on the main thread; the retry test counts fetch outcomes by it.
     */
    private final List<HomeConfigEvent> events = new ArrayList<>();
    private MockWebServer server;
    private ActivityController<HomeActivity> home;

    @Before public void start() throws Exception {
        // FixedHosts.start also replaces the default bus, so this registration must come after it.
        server = FixedHosts.start();
        SoundPlayer.getInstance().init(app); // as WelcomeActivity does at launch
        EventBus.getDefault().register(this);
    }

    @After public void stop() throws Exception {
        // Each test assigns home; stop relies on that.
        home.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        FixedHosts.stop(server);
        TimeZone.setDefault(zone);
    }

    public void onEventMainThread(HomeConfigEvent e) { events.add(e); }

    /**
     * Wraps one draw in the Value.Lst envelope the loader reads, with TermNo and OpenNum.
     */
    private static MockResponse draw(String termNo, String nums) {
        return new MockResponse().setBody("{\"Value\":{\"Lst\":[{\"TermNo\":\"" + termNo + "\",\"OpenNum\":\"" + nums + "\"}]}}");
    }

    private String text(int id) { return ((TextView) home.get().findViewById(id)).getText().toString(); }

    /**
     * Moves the looper clock forward, running every delayed message due within ms.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    private static void until(BooleanSupplier done) throws InterruptedException {
        Screens.await(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits up to 5 s for the next request; none arriving makes getRequestLine throw on null and
     * fails the test.
     */
    private void fetched() throws InterruptedException {
        assertEquals("GET http://m.aicairen.com/kjquerydetailRequest?lotId=800&Page=1&size=1 HTTP/1.1",
                server.takeRequest(5, SECONDS).getRequestLine());
    }

    private ShadowSoundPool sounds() throws Exception {
        // soundPool is private to SoundPlayer, so it is reached by reflection.
        Field f = SoundPlayer.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(SoundPlayer.getInstance()));
    }

    private ShadowNotificationManager notes() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    @Test public void showsDrawCountsDownAndAnnouncesNewIssue() throws Exception {
        at(12, 29, 30); // 60 s to the 12:30 draw
        set.setKaijiangSoundEnabled(app, true);
        set.setResultPushEnabled(app, true);
        set.setFengpanSoundEnabled(app, true);
        // With 58 set, the bet sound is expected once the countdown shows 00:58.
        set.setFengpanValue(app, 58);
        server.enqueue(draw("2026121305", "3,11,7,1,9"));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        fetched();
        until(() -> text(R.id.tv_title_one).equals("山东11选5第2026121305期最新开奖"));
        // The date is the first eight digits of 2026121305, dashed.
        assertEquals("2026-12-13", text(R.id.tv_title_top));
        assertEquals("距离下一期开奖剩余时间:", text(R.id.tv_title_two));
        ViewGroup balls = (ViewGroup) home.get().findViewById(R.id.ll_qiu);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < balls.getChildCount(); i++) shown.append(((TextView) balls.getChildAt(i)).getText()).append(' ');
        // Each number is zero-padded to two digits, so 3 shows as 03.
        assertEquals("03 11 07 01 09 ", shown.toString());
        // The second ball, 11, takes its fill from colorResIds at index 11.
        assertEquals(app.getResources().getColor(BallColors.colorResIds[11]),
                ((GradientDrawable) balls.getChildAt(1).getBackground()).getColor().getDefaultColor());
        until(() -> text(R.id.tv_time).equals("00:58")); // the timer's second tick: 58 s before the draw
        // At 00:58 only the bet sound has played and nothing is posted yet.
        assertTrue(sounds().wasResourcePlayed(R.raw.bet));
        assertFalse(sounds().wasResourcePlayed(R.raw.lottry));
        assertEquals(0, notes().size());

        EventBus.getDefault().post(new TimeUpEvent()); // what the timer posts at zero
        assertEquals("第2026121306期正在开奖...", text(R.id.tv_title_two));
        assertEquals("", text(R.id.tv_time));
        server.enqueue(draw("2026121306", "2,4,6,8,10"));
        // The refetch after time-up is due 5 s later; idling that long releases it.
        idle(5000);
        fetched();
        until(() -> text(R.id.tv_title_one).contains("2026121306"));
        assertTrue(sounds().wasResourcePlayed(R.raw.lottry));
        // Result push is on, so the new issue posts notification 1000 with this title.
        Notification n = notes().getNotification(1000);
        assertEquals("时时彩", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test public void retriesFailuresAndRefetchesUnchangedIssue() throws Exception {
        at(12, 20, 30);
        set.setKaijiangSoundEnabled(app, true); // result push stays off
        // Queue order: a 500, a non-JSON body, issue 05 twice, then issue 06.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("<html>"));
        server.enqueue(draw("2026121305", "3,11,7,1,9"));
        server.enqueue(draw("2026121305", "3,11,7,1,9"));
        server.enqueue(draw("2026121306", "2,4,6,8,10"));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        fetched();
        // The 500 yields the first config event.
        until(() -> events.size() == 1);
        idle(4900);
        // 4900 ms is short of the retry delay, so no request arrives in 300 ms; the next 100 ms
        // reaches 5 s.
        assertNull(server.takeRequest(300, MILLISECONDS));
        idle(100);
        fetched();
        // The HTML body yields a second event and another 5 s retry.
        until(() -> events.size() == 2);
        idle(5000);
        fetched();
        until(() -> text(R.id.tv_title_one).contains("2026121305"));
        EventBus.getDefault().post(new TimeUpEvent());
        idle(5000);
        fetched();
        // Issue 05 is returned again after time-up; the header keeps announcing 06 as drawing.
        until(() -> events.size() == 4); // same issue again
        assertEquals("第2026121306期正在开奖...", text(R.id.tv_title_two));
        idle(5000);
        fetched();
        // A further 5 s retry brings issue 06 and its draw sound.
        until(() -> text(R.id.tv_title_one).contains("2026121306"));
        assertTrue(sounds().wasResourcePlayed(R.raw.lottry));
        // Result push is off, so no notification is posted.
        assertEquals(0, notes().size());
    }

    @Test public void buttonsOpenTheirScreens() {
        // The initial fetch fails, so the draw display does not interfere with the taps.
        server.enqueue(new MockResponse().setResponseCode(500));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        int[] ids = {R.id.index_promotion_btn, R.id.index_recharge_btn, R.id.index_groupbuy_btn, R.id.index_lottery_btn,
                R.id.index_skill_btn, R.id.index_life_journey_btn, R.id.index_order_btn, R.id.index_history_btn, R.id.index_collect_btn};
        // null means the tap starts no activity at all.
        Class<?>[] opens = {null, null, SettingActivity.class, AboutThreeActivity.class, SkillActivity.class,
                AppListActivity.class, AboutOneActivity.class, AboutTwoActivity.class, AboutFourActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.get().findViewById(ids[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only its own tap.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(opens[i] == null ? null : opens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
    }
}
