/*
 * Opens DataActivity on a chosen tab through enterActivity, taps the bottom strip, and inspects
 * the fragment container. Each tab's fragment view must be added once and kept, with only the
 * selected one visible and its tab marked green. The strip is the second child of the container's
 * parent, because pages carry an lltab of their own. The offline test flips the shadowed network
 * state and broadcasts the change, then checks that pages fall back to the error page.
 */
package com.zeus.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.yabo_vi_128.R;
import com.zeus.app.activity.DataActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Stripped from URLs in shown(), so pages read as, for example, web2/beitou.html.
     */
    static final String PAGES = "file:///android_asset/";

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    static DataActivity home(int tab) {
        // The intent enterActivity starts is then built into the activity by Screens.startNext.
        DataActivity.enterActivity(RuntimeEnvironment.getApplication(), tab);
        return Screens.startNext(DataActivity.class);
    }

    /** Taps tab i of the bottom strip (the pages have an lltab of their own); null: no tap. */
    static ViewGroup tap(DataActivity a, Integer i) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fl_container).getParent()).getChildAt(1);
        if (i != null) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tabs;
    }

    /** How many fragment views the container holds, and the page of each one shown. */
    static String shown(DataActivity a) {
        ViewGroup box = (ViewGroup) a.findViewById(R.id.fl_container);
        String s = box.getChildCount() + " views";
        // Hidden views add nothing; a web view gives its URL and any other view gives its first
        // line of text. For example, with three views and #2 visible: "3 views, #2 关于应用".
        for (int i = 0; i < box.getChildCount(); i++) {
            View f = box.getChildAt(i);
            WebView web = (WebView) f.findViewById(R.id.web_view);
            s += f.getVisibility() != View.VISIBLE ? "" : ", #" + i + " "
                    + (web == null ? Screens.texts(f).split("\n")[0] : web.getUrl().replace(PAGES, ""));
        }
        return s;
    }

    static void setOnline(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the shadowed active network's state, then broadcasts the change so the activity's
        // receiver reacts; idling delivers it.
        shadowOf(((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo())
                .setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapShowsItsTabKeepsTheOthersAndMarksIt() {
        DataActivity a = home(0);
        assertEquals("标准体重\n身高标准\n关于应用\n精品推荐\n", Screens.texts(tap(a, null)));
        assertEquals("1 views, #0 web2/beitou.html", shown(a));
        tap(a, 1);
        // The first tab's view stays, hidden, while the second is added.
        assertEquals("2 views, #1 web2/changlong.html", shown(a));
        tap(a, 2);
        assertEquals("3 views, #2 关于应用", shown(a));
        ViewGroup tabs = tap(a, 0);
        // Returning to tab 0 reuses its view, so the count stays at 3.
        assertEquals("3 views, #0 web2/beitou.html", shown(a));
        for (int i = 0; i < 4; i++) {
            // Only the selected tab has the banner green; the rest keep the bar colour.
            assertEquals(a.getResources().getColor(i == 0 ? R.color.use_ucoin_banner_green : R.color.green_bar_color),
                    ((ColorDrawable) tabs.getChildAt(i).getBackground()).getColor());
        }
    }

    @Test
    public void offlineShowsTheErrorPageUntilTheReceiverSeesANetwork() {
        setOnline(false);
        DataActivity a = home(0);
        // Offline at start, the first tab loads the error page in place of its own.
        assertEquals("1 views, #0 web/error_l.html", shown(a));
        setOnline(true);
        tap(a, 1);
        assertEquals("2 views, #1 web2/changlong.html", shown(a));

        setOnline(false);
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.fl_container)).getChildAt(1).findViewById(R.id.web_view);
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        // While offline, any navigation is overridden and redirected to the error page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PAGES + "web2/yilou.html"));
        assertEquals(PAGES + "web/error_l.html", web.getUrl());
    }
}
