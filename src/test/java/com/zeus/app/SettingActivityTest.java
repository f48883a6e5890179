/*
 * Checks that SettingActivity stores its three switches and the seconds field through
 * SettingController, and that a new instance shows the stored seconds. It also checks that tapping
 * a switch flips it from its stored state.
 */
package com.zeus.app;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.yabo_vi_128.R;
import com.zeus.app.activity.SettingActivity;
import com.zeus.app.controller.SettingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test public void switchesSaveSettingsShownAgainOnReopen() {
        SettingController set = SettingController.getInstance();
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = first.get();
        ((EditText) a.findViewById(R.id.edit_second)).setText("30");
        // The seconds are typed before any switch is tapped, and no other save step follows before
        // getFengpanValue is expected to return 30.
        a.findViewById(R.id.btnSwitchOne).performClick();
        a.findViewById(R.id.btnSwitchTwo).performClick();
        assertTrue(set.isKaijiangSoundEnabled(a));
        assertTrue(set.isFengpanSoundEnabled(a));
        assertEquals(30, set.getFengpanValue(a));
        // Switch three is never tapped on the first screen, so result push is expected off.
        assertFalse(set.isResultPushEnabled(a));
        // The first screen is fully destroyed before the second is built, so the second can only
        // show what was stored.
        first.pause().stop().destroy();

        SettingActivity b = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("30", ((EditText) b.findViewById(R.id.edit_second)).getText().toString());
        // a switch shown on turns off when tapped, one shown off turns on
        b.findViewById(R.id.btnSwitchOne).performClick();
        // One and three were stored as on and off, so these taps should turn one off and three on.
        b.findViewById(R.id.btnSwitchThree).performClick();
        assertFalse(set.isKaijiangSoundEnabled(b));
        assertTrue(set.isResultPushEnabled(b));
    }
}
