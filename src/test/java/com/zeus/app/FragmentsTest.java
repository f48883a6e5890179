/*
 * Hosts each tab fragment in a bare FragmentActivity and checks what its view shows: the native
 * button grid, the about text, and the URLs the web views load. Every activity built is kept in
 * hosts, so the @After method can pause, stop and destroy it even when an assertion fails
 * mid-test. The last test fills the SlidingMenuController singleton before starting the side-menu
 * activities, and the lists they show come from it.
 */
package com.zeus.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.tencent.smtt.sdk.WebView;
import com.yabo_vi_128.R;
import com.zeus.app.activity.*;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.controller.SlidingMenuController;
import com.zeus.app.fragment.*;
import com.zeus.app.model.MenuItem;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** The fragments off the tabs show their layout and pages when hosted. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    final List<ActivityController<?>> hosts = new ArrayList<>();

    /**
     * Tears down hosts in the order they were started; each step must come after the previous
     * state.
     */
    @After public void close() { for (ActivityController<?> h : hosts) h.pause().stop().destroy(); }

    <A extends FragmentActivity> A start(Class<A> type) {
        // setup() drives the activity through create, start and resume so it is visible.
        ActivityController<A> h = Robolectric.buildActivity(type).setup();
        hosts.add(h);
        return h.get();
    }

    /** Hosts the fragment and returns its view. */
    View host(Fragment f) {
        FragmentActivity a = start(FragmentActivity.class);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        // Runs the add now rather than on a later looper pass; idling then flushes work the
        // fragment posted, so its view is attached before isShown.
        a.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.getView().isShown());
        return f.getView();
    }

    /**
     * Reads the URL the page's own web_view was asked to load.
     */
    static String url(View v) { return ((WebView) v.findViewById(R.id.web_view)).getUrl(); }

    @Test public void fragmentsShowTheirPages() {
        ZeusFragment free = new FreeFragment(), about = new AboutFragment();
        View v = host(free);
        for (int id : new int[]{R.id.index_promotion_btn, R.id.index_recharge_btn, R.id.index_groupbuy_btn,
                R.id.index_lottery_btn, R.id.index_skill_btn, R.id.index_life_journey_btn,
                R.id.index_order_btn, R.id.index_history_btn, R.id.index_collect_btn})
            assertTrue(v.findViewById(id).isShown());
        // Fragments hosted this way keep their title bar hidden.
        assertFalse(free.getTitleBar().isShown());
        host(about);
        assertFalse(about.getTitleBar().isShown());
        FragmentManager fm = about.getFragmentManager();   // its view is made again, as from the back stack
        fm.beginTransaction().detach(about).commit();
        fm.executePendingTransactions();
        fm.beginTransaction().attach(about).commit();
        fm.executePendingTransactions();
        // The about text must be found and shown in the view built after re-attach.
        ArrayList<View> shown = new ArrayList<>();
        about.getView().findViewsWithText(shown, "关于应用", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.get(0).isShown());
        v = host(new HistoryFragment());
        assertEquals("file:///android_asset/web/index.html", url(v));
        // The history page hides its own tab strip and refuses mixed content.
        assertEquals(View.GONE, v.findViewById(R.id.lltab).getVisibility());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) v.findViewById(R.id.web_view)).getSettings().getMixedContentMode());
        assertEquals("http://m.video.example/Pk10_Video.php", url(host(new ZouShiFragment())));
    }

    @Test public void fenxiTabsSwitchItsTwoPages() {
        View v = host(new FenxiFragment());
        ViewPager pager = v.findViewById(R.id.viewPager);
        Set<String> pages = new HashSet<>();
        // Collected as a set because the pager's child order need not match its page order.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(url(pager.getChildAt(i)));
        assertEquals(new HashSet<>(Arrays.asList("file:///android_asset/web3/shuangmian.html",
                "file:///android_asset/web3/zoushi.html")), pages);
        assertEquals(0, pager.getCurrentItem());
        // Tapping zoushi selects page 1, and tapping shuangmian returns to page 0.
        v.findViewById(R.id.zoushi).performClick();
        assertEquals(1, pager.getCurrentItem());
        v.findViewById(R.id.shuangmian).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test public void slidingMenusListItemsAndReportTaps() {
        SlidingMenuController menus = SlidingMenuController.getInstance();
        menus.setMenuItems(new ArrayList<>(Arrays.asList(new MenuItem("甲", "file:///android_asset/a.html", null),
                new MenuItem("乙", "file:///android_asset/b.html", null))));
        menus.setSubMenuItems(new ArrayList<>(Arrays.asList(new MenuItem("丙", "file:///android_asset/c.html", null))));
        LeftSlideActivity left = start(LeftSlideActivity.class);
        ListView list = left.findViewById(R.id.lv_menu);
        assertEquals("乙", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText());
        // Position 1 and id 1 select the second item, 乙.
        list.performItemClick(null, 1, 1);
        // The tapped item's URL loads in a web_view in the left menu's own window.
        assertEquals("file:///android_asset/b.html", url(left.getWindow().getDecorView()));
        list = start(RightSlideActivity.class).findViewById(R.id.lv_menu);
        // The right menu lists only the sub-menu items, here just one.
        assertEquals(1, list.getCount());
        assertEquals("丙", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText());
    }
}
