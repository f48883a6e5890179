/*
 * Builds MainActivity, clicks each button in the row that holds the roundview, and checks which
 * activity each click started, or that a click started none.
 */
package com.zeus.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.yabo_vi_128.R;
import com.zeus.app.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test public void buttonsOpenTheScreensNamed() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is found as roundview's parent, so the buttons are that parent's children at
        // index 1 to 7, and child 0 is never clicked.
        ViewGroup buttons = (ViewGroup) a.findViewById(R.id.roundview).getParent();
        // The null entry means the fourth button must start nothing: getNextStartedActivity then
        // returns null, and the assert compares null with null.
        Class<?>[] opens = {HomeActivity.class, DataActivity.class, AppListActivity.class, null,
                TabActivity.class, BannerActivity.class, GridViewActivity.class};
        for (int i = 0; i < opens.length; i++) {
            buttons.getChildAt(i + 1).performClick(); // onClickOne ... onClickSeven
            // Reading the next started intent uses it up, so each pass sees only what its own
            // click started.
            Intent started = shadowOf(a.getApplication()).getNextStartedActivity();
            assertEquals(opens[i] == null ? null : opens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
    }
}
