/*
 * Drives each loader singleton against a local MockWebServer and checks what it reports. The test
 * subscribes to a freshly made default EventBus, so every posted event lands in the events list in
 * arrival order, and each step waits on that list's size before asserting. url() queues one canned
 * response, and the next fetch consumes it. Successful payloads are then bound through the real
 * adapters and the row text is compared. Malformed bodies and error statuses must produce a
 * failure event, not silence.
 */
package com.zeus.app;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.*;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.*;
import com.zeus.app.controller.*;
import com.zeus.app.event.*;
import com.zeus.app.listener.DownloadListener;
import com.zeus.app.model.*;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

/** The loaders read what the local server answers and report it. */
@RunWith(RobolectricTestRunner.class)
public class DataLoadersTest {
    /**
     * Copy-on-write because events may be appended from the thread EventBus posts on while the
     * test thread reads size and items.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Started implicitly by the first server.url() call, and shut down after each test.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Only a parent for adapters to inflate rows against, so row layout params resolve.
     */
    final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Receives every event type posted to this subscriber; tests index it by position, so an extra
     * or missing post shifts every later check.
     */
    public void onEvent(Object e) { events.add(e); }

    /**
     * Registration must follow the reset so this subscriber sits on the bus that getDefault()
     * returns from now on.
     */
    @Before public void on() { FixedHosts.freshEventBus(); EventBus.getDefault().register(this); }
    @After public void off() throws Exception { EventBus.getDefault().unregister(this); server.shutdown(); }

    /** Idles the main looper until c holds, for at most 5 s. */
    static void await(BooleanSupplier c) throws Exception {
        Screens.await(c);
        // Re-checked so that a condition still false when waiting stops fails the test here.
        assertTrue(c.getAsBoolean());
    }

    /**
     * Every call uses the same path, so which body a fetch gets depends only on queue order.
     */
    String url(String body, int code) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        return server.url("/d").toString();
    }

    /**
     * Texts are joined with single spaces and trimmed only at the ends, so an empty middle text
     * leaves a double space: "a", "", "b" gives "a  b".
     */
    static String text(View row, int... ids) {
        String s = "";
        for (int id : ids) s += " " + ((TextView) row.findViewById(id)).getText();
        return s.trim();
    }

    @Test public void rateJsonBecomesPeriodRowsWithWinMarker() throws Exception {
        RateController rc = RateController.getInstance();
        // The singleton keeps models across tests, so it is emptied before this fetch.
        rc.getModels().clear();
        // Unquoted keys and single quotes; issue 701 has one group of three results, issue 702 an
        // empty code and no groups.
        rc.fetchData(url("{itemArray:[{date:'d',periodNumber:'701',period:'1',code:'3,8',star:'',data:[{name:'冠军',data:"
                + "[{code:'大',result:'1'},{code:'单',result:'0'},{code:'龙',result:'1'}]}]},"
                + "{date:'d',periodNumber:'702',period:'2',code:'',star:'',data:[]}]}", 200));
        // Waiting for size 1, then 2, then 3 ties each assertion to its own request.
        await(() -> events.size() == 1);
        assertTrue(((DataLoadEvent) events.get(0)).isSuccess());
        PeriodAdapter periods = new PeriodAdapter(parent.getContext(), rc.getModels());
        View row = periods.getView(0, null, parent);
        assertEquals("701期", text(row, R.id.tv_one));
        assertEquals("开奖结果:3,8", text(row, R.id.tv_two));
        ListView balls = row.findViewById(R.id.ballview);
        View ball = balls.getAdapter().getView(0, null, balls);
        // Result '1' appends (胜) to the code, '0' leaves it bare.
        assertEquals("冠军 大(胜) 单 龙(胜)", text(ball, R.id.ball_one, R.id.ball_two, R.id.ball_three, R.id.ball_four));
        Spanned win = (Spanned) ((TextView) ball.findViewById(R.id.ball_two)).getText();
        // In "大(胜)", chars 1 to 4 are "(胜)", which must carry the red span.
        assertEquals(Color.RED, win.getSpans(1, 4, ForegroundColorSpan.class)[0].getForegroundColor());
        // An empty code shows this placeholder in place of the result line.
        assertEquals("开奖预测", text(periods.getView(1, null, parent), R.id.tv_two));
        assertEquals(1, balls.getAdapter().getCount());   // binding row 702 keeps row 701's balls
        // A truncated body with status 200 must still report failure, as must a 500 below.
        rc.fetchData(url("{bad", 200));
        await(() -> events.size() == 2);
        assertFalse(((DataLoadEvent) events.get(1)).isSuccess());
        rc.fetchData(url("", 500));
        await(() -> events.size() == 3);
        assertFalse(((DataLoadEvent) events.get(2)).isSuccess());
    }

    @Test public void freeXmlBallsJoinDrawsByIssue() throws Exception {
        FreeController fc = FreeController.getInstance();
        HistoryItem draw = new HistoryItem();
        draw.setTermNo("2024010105");
        BooleanSupplier built = () -> {   // balls of issue 5 join draw ..05, never those of issue 6
            List<FreeItem> l = fc.buildFreeItems(Arrays.asList(draw));
            // Index 0 is the draw header, index 1 the joined ball; comparing against the ball
            // field lets one check wait for either load.
            return l != null && l.size() == 2 && l.get(1).detail.getNumber().equals(ball);
        };
        ball = "1";
        fc.loadFreeData(url("<r><issue value='5'/><ball forecast='大' isodd='单' issmall='小' value='1'/>"
                + "<issue value='6'/><ball value='2'/></r>", 200));
        await(built);
        InfoAdapter rows = new InfoAdapter(parent.getContext(), fc.getFreeItems());
        // Term 2024010105 gives date 2024-01-01 from its first eight digits, then issue 5 without
        // the leading zero.
        assertEquals("2024-01-01 5期  投注参考", text(rows.getView(0, null, parent), R.id.tvTitle));
        View d = rows.getView(1, null, parent);
        // Ball 1 shows as 第一球, followed by its forecast, isodd and issmall attributes.
        assertEquals("第一球 大 单 小", text(d, R.id.tvTitle, R.id.tvDes, R.id.tvDoubleOrSigle, R.id.tvBigOrSmall));
        ball = "3";   // a parse error keeps the balls read before it
        fc.loadFreeData(url("<r><issue value='5'/><ball value='3'/><oops", 200));
        // The same check now passes only once ball 3 has replaced ball 1.
        await(built);
    }
    volatile String ball;

    @Test public void infoAppListAndHistories() throws Exception {
        InfoController.getInstance().fetchInfo(url("<r><issue value='7'/><ball value='1' forecast='f'/></r>", 200));
        await(() -> events.size() == 1 && events.get(0) instanceof InfoLoadEvent);
        // infoById is private and read by reflection; issue '7' is stored under the Long key 7.
        BallModel b = ((Map<Long, BallModel>) ReflectionHelpers.getField(InfoController.getInstance(), "infoById")).get(7L);
        assertEquals("1", b.toDetail(b).getNumber());   // the ball is kept under its issue
        InfoController.getInstance().fetchInfo(url("<r><oops", 200));
        // Blocks until both info requests have reached the server, so the app-list responses
        // queued next cannot be served to an info fetch.
        server.takeRequest(); server.takeRequest();
        AppListFetcher af = AppListFetcher.getInstance();
        af.loadAppList(url("[{name:'甲'}]", 200));
        await(() -> events.size() == 2);
        af.loadAppList(url("", 500));
        await(() -> events.size() == 3);
        // The first list load succeeds and the 500 fails; the list still holds the first result.
        assertTrue(((AppListEvent) events.get(1)).isSuccess());
        assertFalse(((AppListEvent) events.get(2)).isSuccess());
        assertEquals("甲", af.getAppList().get(0).getName());
        HistoryController.getInstance().generateHistories();
        // Checked on a second call, so calling again after an earlier call must still give 40
        // entries.
        assertEquals(40, HistoryController.getInstance().generateHistories().size());
    }

    @Test public void downloadWritesFileOrReportsFailure() throws Exception {
        List<Object> got = new CopyOnWriteArrayList<>();
        DownloadListener l = new DownloadListener() {
            public void onFileResult(File f) { got.add(f); }
            public void onPathResult(String p) { got.add(p); }
        };
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.apk");
        // A 200 body is written to f and the listener receives the File itself.
        FileController.getInstance().downloadFile(url("APK", 200), f.getPath(), l);
        await(() -> got.size() == 1);
        assertEquals(f, got.get(0));
        assertEquals("APK", new String(Files.readAllBytes(f.toPath())));
        // The parent of this target is the file just written, so it cannot be created.
        FileController.getInstance().downloadFile(url("x", 200), f.getPath() + "/no/b", l);
        await(() -> got.size() == 2);
        // The connection drops before any response is sent.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        FileController.getInstance().downloadFile(server.url("/d").toString(), f.getPath(), l);
        await(() -> got.size() == 3);
        FileController.getInstance().downloadFile(url("Not Found", 404), f.getPath(), l);
        await(() -> got.size() == 4);
        // Every failure reports an empty path, and none of them touches the file already written.
        assertEquals(Arrays.asList(f, "", "", ""), got);
        assertEquals("APK", new String(Files.readAllBytes(f.toPath())));
    }
}
