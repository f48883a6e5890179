/*
 * Checks the launch path and back handling. SoundPlayer and the template are cleared before the
 * launcher activity starts, so what they hold afterwards comes from the splash. Back is ignored
 * during the splash; after 2000 ms in total the splash finishes and DataActivity opens on its
 * first tab. The second test seeds a web screen's history, so back steps back first and closes the
 * screen only once no earlier page remains.
 */
package com.zeus.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import com.tencent.smtt.sdk.WebView;
import com.yabo_vi_128.R;
import com.zeus.app.activity.DataActivity;
import com.zeus.app.activity.WebViewActivity;
import com.zeus.app.controller.ApplicationController;
import com.zeus.app.controller.SoundPlayer;
import com.zeus.app.controller.WebViewController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void splashLoadsSoundsAndTemplateThenOpensFirstTab() throws Exception {
        // Both are cleared so the values asserted below can only come from the splash.
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
        ReflectionHelpers.setField(ApplicationController.getInstance(), "template", null);
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest rather than named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.start(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);

        // Sound ids 1 and 2 must map to the bet and lottry resources the splash loaded.
        SoundPlayer.getInstance().playSound(app, 1);
        SoundPlayer.getInstance().playSound(app, 2);
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(SoundPlayer.getInstance(), "soundPool"));
        assertTrue(pool.wasResourcePlayed(R.raw.bet) && pool.wasResourcePlayed(R.raw.lottry));
        assertEquals(1, ApplicationController.getInstance().getTemplate().getTemplate_type());
        // Push setup during launch is seen only through its log entries.
        assertFalse(ShadowLog.getLogsForTag("JPushInterface").isEmpty());

        splash.onBackPressed();
        // At 1900 ms the splash is still open and has started nothing, even after back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        assertNull(Screens.next());
        // The remaining 100 ms reaches the delay, and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertEquals("1 views, #0 web2/beitou.html", HomeTabsTest.shown(Screens.startNext(DataActivity.class)));
    }

    @Test
    public void backOnWebScreenGoesBackInHistoryElseCloses() {
        String first = HomeTabsTest.PAGES + "web/index.html";
        WebViewController.getInstance().setWebUrl(first);
        WebViewActivity screen = Screens.start(WebViewActivity.class, null);
        WebView web = (WebView) screen.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        page.pushEntryToHistory(first);
        // Two history entries, so the first back press has a page to return to.
        page.pushEntryToHistory(HomeTabsTest.PAGES + "web/kjzs.html");
        screen.onBackPressed();
        assertEquals(first, web.getUrl());
        assertFalse(screen.isFinishing());
        // With no earlier page left, back finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
