/*
 * Drives HomeController directly and collects every event it posts on the EventBus into one
 * ordered list of strings. The tests check that list after parsing, time formatting, countdown
 * ticks and timer starts. Time of day is set by shifting the default time zone, not the clock.
 * off() restores that zone and stops the timer, so no test leaks into the next.
 */
package com.zeus.app.controller;

import static org.junit.Assert.*;

import android.content.Context;

import com.zeus.app.FixedHosts;
import com.zeus.app.event.*;
import com.zeus.app.model.HistoryItem;

import de.greenrobot.event.EventBus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.ZoneOffset;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * The 7 given here comes back as the code of each HomeConfigEvent, which gives "true7" and
     * "false7".
     */
    private final HomeController c = new HomeController(7);
    private final TimeZone zone = TimeZone.getDefault();

    /** Moves the default time zone so the local wall clock now reads h:m:s. */
    public static void at(int h, int m, int s) {
        // off is the wanted seconds of the day minus the current UTC seconds of the day, wrapped
        // into 0..86399; at 10:00:00 UTC with a target of 12:27:30, off = 44850 - 36000 = 8850, a
        // +02:27:30 zone.
        long day = 86400, off = Math.floorMod(h * 3600L + m * 60 + s - System.currentTimeMillis() / 1000 % day, day);
        // Offsets over half a day become negative, so the zone stays within twelve hours of UTC.
        ZoneOffset z = ZoneOffset.ofTotalSeconds((int) (off > day / 2 ? off - day : off));
        // SimpleTimeZone gets the raw offset in milliseconds and has no daylight saving, so the
        // wall clock stays where it was set.
        TimeZone.setDefault(new SimpleTimeZone(z.getTotalSeconds() * 1000, z.getId()));
    }

    /**
     * Registering subscribes the public onEvent methods below, one for each event type.
     */
    @Before public void on() { FixedHosts.freshEventBus(); EventBus.getDefault().register(this); }
    @After public void off() { EventBus.getDefault().unregister(this); c.stopTimer(); TimeZone.setDefault(zone); }

    public void onEvent(HomeConfigEvent e) { events.add(e.isSuccess() + "" + e.getCode()); }
    public void onEvent(CountdownEvent e) { events.add(e.getMessage()); }
    public void onEvent(PreCloseSoundEvent e) { events.add("pre"); }
    public void onEvent(TimeUpEvent e) { events.add("up"); }

    @Test public void parsesLatestDrawOrReportsFailure() {
        c.parseHomeData("{\"Value\":{\"Lst\":[{\"TermNo\":\"2026121305\",\"OpenNum\":\"3,11,7,1,9\"}]}}", false);
        assertEquals("2026121305", c.getFirstItem().getTermNo());
        assertArrayEquals(new int[]{3, 11, 7, 1, 9}, c.getFirstItem().getNumbers());
        c.parseHomeData("<html>", false);
        assertNull(c.getFirstItem());
        // Success and failure each post exactly one config event, in call order.
        assertEquals(Arrays.asList("true7", "false7"), events);
    }

    @Test public void formatTime() {
        assertEquals("00:59", c.formatTime(59));
        // A full hour still shows as minutes; 3725 seconds switches to the h:mm:ss form.
        assertEquals("60:00", c.formatTime(3600));
        assertEquals("01:02:05", c.formatTime(3725));
    }

    @Test public void countdownSoundsPreCloseThenEnds() {
        c.remainingSeconds = 4;
        CountdownTask t = new CountdownTask(c, 2);
        for (int i = 0; i < 4; i++) t.run();
        c.remainingSeconds = 1;
        new CountdownTask(c, 0).run();
        // The first task's four ticks from 4 give 00:03, the pre-close event, 00:02, 00:01 and up;
        // the second task, started from 1 with 0, gives only up.
        assertEquals(Arrays.asList("00:03", "pre", "00:02", "00:01", "up", "up"), events);
    }

    @Test public void intervalRunsToNextDrawOrToNine() {
        Context ctx = RuntimeEnvironment.getApplication();
        HistoryItem item = new HistoryItem();
        item.setTermNo("2026121305");
        // Each row is hour, minute and expected remaining seconds at second 30; for example,
        // 12:27:30 expects 180 seconds and 22:10:30 expects 39000.
        int[][] cases = {{12, 27, 180}, {22, 9, 60}, {22, 10, 650 * 60}, {3, 27, 333 * 60}};
        for (int[] k : cases) {
            at(k[0], k[1], 30);
            c.startTimer(ctx, item);
            c.stopTimer();
            // The delta of 1 allows for one tick that may run before stopTimer.
            assertEquals(k[2], c.remainingSeconds, 1); // the first tick may already have run
        }
    }
}
