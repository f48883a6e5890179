/*
 * Robolectric tests for the app list screens, run against a MockWebServer from FixedHosts. Its
 * dispatcher answers any request whose line contains ".json " with the current list response and
 * every other request with a small body used for icons. Each test sets list before starting a
 * screen. It then waits with Screens.await for the rows, and checks the request line, the loading
 * dialog and the rows.
 */
package com.zeus.app;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.activity.AppListActivity;
import com.zeus.app.activity.DataActivity;
import com.zeus.app.activity.GuolvToolsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    MockWebServer server;
    /**
     * Volatile because the dispatcher reads this on the mock server's thread while the test thread
     * writes it.
     */
    volatile MockResponse list;

    @Before
    public void setUp() throws Exception {
        server = FixedHosts.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The space after .json matches the end of the path just before the HTTP version
                // in the request line, so only the list file gets the list response.
                return r.getRequestLine().contains(".json ") ? list : new MockResponse().setBody("png");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        FixedHosts.stop(server);
    }

    /** Row i as the list builds it, and its name. */
    static View row(ListView rows, int i, String name) {
        // A null convertView makes the adapter build a fresh row, whatever the ListView has laid
        // out.
        View row = rows.getAdapter().getView(i, null, rows);
        assertEquals(name, ((TextView) row.findViewById(R.id.tvName)).getText());
        return row;
    }

    @Test
    public void tabFourListsTheServedAppsAndATapOpensTheLink() throws Exception {
        // The first entry has only a name, so the list must take entries without image or link.
        // The second entry supplies both.
        list = new MockResponse().setBody("[{\"name\":\"A\"},{\"name\":\"B\",\"imgurl\":\"http://img.example/b.png\",\"linkurl\":\"http://apps.example/b\"}]");
        DataActivity home = HomeTabsTest.home(3);
        // Read as soon as the screen starts; the test later asserts this dialog is no longer
        // showing once the rows arrive.
        Dialog loading = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) home.findViewById(R.id.listview);
        Screens.await(() -> rows.getCount() == 2);
        // The home tab's request goes to a different host from AppListActivity's in
        // errorStatusShowsTheBuiltInEntry, yet both are recorded by this mock server.
        assertEquals("GET http://www.lottery-apps.example/pk10/ssqcp77.json HTTP/1.1", server.takeRequest().getRequestLine());
        assertFalse(loading.isShowing());
        View row = row(rows, 1, "B");
        ImageView icon = (ImageView) row.findViewById(R.id.ivImage);
        // The icon arrives asynchronously from the mock server, so the test waits for a drawable.
        Screens.await(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        row.performClick();
        Intent open = Screens.next();
        // Tapping row B opens its linkurl with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW + " http://apps.example/b", open.getAction() + " " + open.getDataString());

        // A failed request (here AppListActivity's) closes the dialog; every list keeps its rows.
        list = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        ListView other = (ListView) Screens.start(AppListActivity.class, null).findViewById(R.id.listview);
        Dialog second = ShadowDialog.getLatestDialog();
        Screens.await(() -> !second.isShowing());
        // A different dialog object shows the second screen opened its own dialog.
        assertNotSame(loading, second);
        assertFalse(second.isShowing());
        // The failure leaves the first list at its 2 rows and the new list empty.
        assertEquals(2, rows.getCount());
        assertEquals(0, other.getCount());
    }

    @Test
    public void errorStatusShowsTheBuiltInEntry() throws Exception {
        // A 500 status, unlike the disconnect above, leaves AppListActivity with one row whose
        // name is checked below.
        list = new MockResponse().setResponseCode(500);
        ListView rows = (ListView) Screens.start(AppListActivity.class, null).findViewById(R.id.listview);
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.await(() -> rows.getCount() == 1);
        assertEquals("GET http://www.data-host.example/pk10/ssqcp77.json HTTP/1.1", server.takeRequest().getRequestLine());
        row(rows, 0, "热量计算器开发中_敬请期待");
        assertFalse(loading.isShowing());
    }

    @Test
    public void guolvToolsShowsItsOneLocalEntry() {
        // Its single row is there right after start, with no server response awaited.
        ListView rows = (ListView) Screens.start(GuolvToolsActivity.class, null).findViewById(R.id.listview);
        assertEquals(1, rows.getCount());
        row(rows, 0, "3D号码过滤");
    }
}
