/*
 * Short JSON entries become config through apply and cfg. Activities are built with Robolectric,
 * and the loaded url is read from the web view after idling the main looper. navigate calls the
 * screen's WebViewClient directly to learn whether a link is taken over. Activities the app starts
 * are popped from the application shadow and run with their intent by launched. Each template
 * screen is checked for its first url, how it lists the configured items and what a tap loads or
 * starts.
 */
package com.zeus.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.yabo_vi_128.R;
import com.zeus.app.Receiver.NetWorkStatusReceiver;
import com.zeus.app.activity.*;
import com.zeus.app.base.SlidingActivity;
import com.zeus.app.controller.ApplicationController;
import com.zeus.app.controller.OneController;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.util.JsonUtil;
import com.zeus.app.view.IndicatorScrollGallery;
import com.zeus.app.view.YiPageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each configured screen run from its start after a config JSON is parsed and applied. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguredScreensTest {
    /**
     * Local asset page, used as a jump target and expected as One_otherActivity's start page for
     * index 0.
     */
    static final String INDEX = "file:///android_asset/web/index.html";
    final Application app = RuntimeEnvironment.getApplication();

    /** Parses the entries as a JSON list (' stands for ") with JsonUtil and applies it. */
    static void apply(String... entries) {
        // Single quotes become double quotes after joining, so entries can be written inline; any
        // single quote inside a value is turned too.
        String json = ("[" + String.join(",", entries) + "]").replace('\'', '"');
        ApplicationController.getInstance().applyConfig(JsonUtil.parseArray(json, ConfigModel.class));
    }

    /** An entry of the type whose items are named names, each with url http://name.test/ and no icon. */
    static String cfg(int type, String... names) {
        List<String> data = new ArrayList<>();
        // Example: cfg(2, "a") gives type 2 with the top url and one item named a, whose url is
        // built from a with the .test suffix.
        for (String n : names) data.add("{'name':'" + n + "','url':'http://" + n + ".test/'}");
        return "{'type':" + type + ",'url':'http://top.test/','data':[" + String.join(",", data) + "]}";
    }

    @Before
    public void online() {
        // Sets the receiver's static connected flag before every test, since the screens read it
        // while starting.
        NetWorkStatusReceiver.isConnected = true;
    }

    static <T extends Activity> T build(Class<T> c) {
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views exist.
        return Robolectric.buildActivity(c).setup().get();
    }

    static WebView web(Activity a) {
        return a.findViewById(R.id.web_view);
    }

    static String url(Activity a) {
        // Idles the main looper first so posted work has run before the url is read.
        shadowOf(Looper.getMainLooper()).idle();
        return web(a).getUrl();
    }

    /** Runs the activity the app just started, checking it is c. */
    <T extends Activity> T launched(Class<T> c) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Building from the started intent passes its extras on to the activity.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Navigation as the system web view reports it to the screen's client. */
    static boolean navigate(Activity a, String url) {
        // web(a) is the SDK's WebView wrapper; getView gives the system WebView whose shadow holds
        // the client the screen set.
        android.webkit.WebView v = (android.webkit.WebView) web(a).getView();
        WebViewClient client = shadowOf(v).getWebViewClient();
        // True means the client handles the url itself; false lets the page load it.
        return client.shouldOverrideUrlLoading(v, url);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    int color(View row, int id, int expected) {
        assertEquals(app.getResources().getColor(expected), ((TextView) row.findViewById(id)).getCurrentTextColor());
        return expected;
    }

    @Test
    public void oneActivity() {
        // Jumptype 1 sends matching links to a browser, and jumptype 0 swaps in INDEX. The rule
        // takes over links containing ban from pages containing page.test.
        apply("{'type':1,'data':[{'url':'out.test','jumptype':1},{'url':'swap.test','jumptype':0,'jump':'" + INDEX
                + "'}],'intercept':[{'url':'page.test','intercept':'ban'}]}");
        OneActivity.enterActivity(app, "kj", "t");
        // A type and title become ctype and ctitle query parameters on the local asset page.
        assertEquals("file:///android_asset/web/kjzs.html?ctype=kj&ctitle=t", url(launched(OneActivity.class)));
        OneActivity.enterActivity(app, "http://page.test/a");
        OneActivity a = launched(OneActivity.class);
        assertEquals("http://page.test/a", url(a));
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(a).getSettings().getMixedContentMode());
        // A plain link loads normally; the banned one is taken over but starts nothing.
        assertFalse(navigate(a, "http://page.test/b"));
        assertTrue(navigate(a, "http://page.test/ban"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The jumptype 1 entry starts an ACTION_VIEW intent with the exact link.
        assertTrue(navigate(a, "http://out.test/x"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://out.test/x", browser.getDataString());
        assertTrue(navigate(a, "http://swap.test/"));
        assertEquals(INDEX, url(a));
    }

    @Test
    public void oneOtherActivity() {
        apply("{'type':1,'url':'http://home.test/','data':[{'url':'swap.test','jumptype':0,'jump':'http://jump.test/'}]}");
        // Index 0 opens INDEX; index 1 below opens the type's top-level url.
        OneController.getInstance().setSelectedIndex(0);
        One_otherActivity a = build(One_otherActivity.class);
        assertEquals(INDEX, url(a));
        assertTrue(a.findViewById(R.id.topnav).isShown());
        assertTrue(navigate(a, "http://swap.test/"));
        assertEquals("http://jump.test/", url(a));
        a.findViewById(R.id.backView).performClick();
        // The back button causes exactly one reload of the web view.
        assertEquals(1, shadowOf((android.webkit.WebView) web(a).getView()).getReloadInvocations());
        a.findViewById(R.id.homeView).performClick();
        assertEquals(INDEX, url(a));
        OneController.getInstance().setSelectedIndex(1);
        assertEquals("http://home.test/", url(build(One_otherActivity.class)));
        // Put back to 0 because OneController is shared with later tests.
        OneController.getInstance().setSelectedIndex(0);
    }

    /** The first type-2 item loads; the menu lists names; a tap loads, marks and closes; toggle opens and closes it. */
    void slide(SlidingActivity a, int toggle, String... names) {
        // Both callers pass cfg(2, "a", ...) first, so page a loads even in rightSlideActivity,
        // whose menu lists type-3 items.
        assertEquals("http://a.test/", url(a));
        ListView list = a.findViewById(R.id.lv_menu);
        assertEquals(names.length, list.getCount());
        assertEquals(names[0], text(list.getChildAt(0), R.id.tv_name));
        assertEquals(names[1], text(list.getChildAt(1), R.id.tv_name));
        // The menu is opened first so the item tap can be seen to close it.
        a.slidingMenu.toggle();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("http://" + names[1] + ".test/", url(a));
        assertFalse(a.slidingMenu.isMenuShowing());
        // The tapped row takes the red menu colour and the other keeps the normal one.
        color(list.getChildAt(1), R.id.tv_name, R.color.menu_red_color);
        color(list.getChildAt(0), R.id.tv_name, R.color.menu_color);
        a.findViewById(toggle).performClick();
        assertTrue(a.slidingMenu.isMenuShowing());
        a.findViewById(toggle).performClick();
        assertFalse(a.slidingMenu.isMenuShowing());
    }

    @Test
    public void leftSlideActivity() {
        apply(cfg(2, "a", "b"));
        slide(build(LeftSlideActivity.class), R.id.title_back, "a", "b");
    }

    @Test
    public void rightSlideActivity() {
        // Type 2 gives the first page and type 3 the right-hand menu.
        apply(cfg(2, "a"), cfg(3, "c", "d"));
        RightSlideActivity a = build(RightSlideActivity.class);
        slide(a, R.id.title_right, "c", "d");
        // The left title button finishes the right-slide screen, since its menu hangs on
        // title_right.
        a.findViewById(R.id.title_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabActivity() {
        apply(cfg(4, "a", "b"));
        TabActivity a = build(TabActivity.class);
        ViewGroup tabs = a.findViewById(R.id.lltab);
        assertEquals(2, tabs.getChildCount());
        assertEquals("b", text(tabs.getChildAt(1), R.id.tvName));
        assertEquals("http://a.test/", url(a));
        // The first tab starts in red_b; after the second is tapped, the colours swap.
        color(tabs.getChildAt(0), R.id.tvName, R.color.red_b);
        tabs.getChildAt(1).performClick();
        assertEquals("http://b.test/", url(a));
        color(tabs.getChildAt(1), R.id.tvName, R.color.red_b);
        color(tabs.getChildAt(0), R.id.tvName, R.color.white_a);
    }

    @Test
    public void pathActivity() {
        apply(cfg(5, "a", "b", "c"));
        PathActivity a = build(PathActivity.class);
        assertEquals("http://a.test/", url(a));
        ViewGroup composer = a.findViewById(R.id.btn_path);
        // Child 0 is the items layout and child 1 the centre button, in the order
        // ComposerLayout.setItems adds them; child 1 of each item is its name.
        ViewGroup items = (ViewGroup) composer.getChildAt(0);
        assertEquals("c", ((TextView) ((ViewGroup) items.getChildAt(2)).getChildAt(1)).getText().toString());
        items.addView(new android.widget.LinearLayout(a));   // one the menu was not built with
        composer.getChildAt(1).performClick();
        // Advances the main looper one second before the fanned-out items are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(items.getChildAt(2).isShown());
        // Items 0 and 2 end about 1000 px apart in x, within 2 px.
        assertEquals(1000, items.getChildAt(2).getX() - items.getChildAt(0).getX(), 2);
        items.getChildAt(2).performClick();
        assertEquals("http://c.test/", url(a));
    }

    @Test
    public void gridViewActivity() {
        apply(cfg(6, "a", "b"));
        AdapterView<?> grid = build(GridViewActivity.class).findViewById(R.id.gridview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b", text(grid.getChildAt(1), R.id.tvName));
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("http://b.test/", url(launched(WebViewActivity.class)));
    }

    @Test
    public void bannerActivity() throws Exception {
        apply(cfg(7, "a", "b"));
        BannerActivity a = build(BannerActivity.class);
        assertEquals("http://top.test/", url(a));
        IndicatorScrollGallery banner = a.findViewById(R.id.galleryHeader);
        // The gallery is the banner's first child, added before the indicator.
        AdapterView<?> gallery = (AdapterView<?>) banner.getChildAt(0);
        Field current = YiPageIndicator.class.getDeclaredField("current");
        current.setAccessible(true);
        // The gallery starts at position 20, which the indicator shows as dot 0 of the two items.
        assertEquals(20, gallery.getSelectedItemPosition());
        for (int i = 1; i <= 2; i++) {
            // Four seconds of looper time matches the gallery's interval, moving one position. The
            // dot follows the real item: 21 gives 1 and 22 gives 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(20 + i, gallery.getSelectedItemPosition());
            assertEquals(i % 2, current.get(banner.getIndicator()));
        }
        // Position 23 maps to real item 1, so the tap opens b's page.
        gallery.performItemClick(gallery.getSelectedView(), 23, 23);
        assertEquals("http://b.test/", url(launched(WebViewActivity.class)));
    }
}
