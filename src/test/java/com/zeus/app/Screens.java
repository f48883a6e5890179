package com.zeus.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts screens as Android does, closes them after a test, reads what they show. */
final class Screens {
    /**
     * Static, so it outlives a test; closeAll must run after each test or controllers carry over.
     */
    private static final List<ActivityController<?>> open = new ArrayList<>();

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        open.add(Robolectric.buildActivity(c, intent).setup());
        return c.cast(open.get(open.size() - 1).get());
    }

    /** Starts the activity started last, which must be a c. */
    static <T extends Activity> T startNext(Class<T> c) {
        // next() consumes the recorded intent, so a later call sees the one started after it.
        Intent i = next();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void closeAll() {
        for (ActivityController<?> a : open) {
            // Setup left each activity resumed, so the lifecycle is unwound in order.
            a.pause().stop().destroy();
        }
        open.clear();
    }

    /** Texts of the shown TextViews under v, one a line. */
    static String texts(View v) {
        // A hidden view adds nothing and its children aren't visited; a shown layout with
        // TextViews "a" and "b" gives "a\nb\n".
        String s = !v.isShown() ? "" : v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** Runs main-thread work until done holds, for at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s cap; it returns quietly if done never holds, so callers
        // must assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
