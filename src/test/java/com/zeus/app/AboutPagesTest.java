/*
 * Robolectric tests for the about pages. A page's visible texts come from Screens.texts over the
 * window's decor view. Each page must start with its title on two lines followed by the opening of
 * its body. Rows on both hubs must open the matching pages.
 */
package com.zeus.app;

import static org.junit.Assert.*;

import android.app.Activity;

import com.yabo_vi_128.R;
import com.zeus.app.activity.AboutActivity;
import com.zeus.app.activity.AboutFourActivity;
import com.zeus.app.activity.AboutOneActivity;
import com.zeus.app.activity.AboutThreeActivity;
import com.zeus.app.activity.AboutTwoActivity;
import com.zeus.app.activity.SkillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    @After
    public void tearDown() {
        // Runs after every test, so screens opened in one test are handled by Screens.closeAll
        // before the next test.
        Screens.closeAll();
    }

    static String page(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    @Test
    public void hubRowsOpenAboutOneAndAboutFour() {
        // The screen from HomeTabsTest.home(2) and AboutActivity both carry the same two rows, so
        // each hub goes through the same checks.
        Activity[] hubs = {HomeTabsTest.home(2), Screens.start(AboutActivity.class, null)};
        for (Activity hub : hubs) {
            hub.findViewById(R.id.rl_about_app).performClick();
            // The row click itself is not run as an activity; Screens.startNext is given the class
            // the click must have opened.
            assertTrue(page(Screens.startNext(AboutOneActivity.class)).startsWith("关于应用\n关于应用\n为彩民"));
            hub.findViewById(R.id.rl_contact_us).performClick();
            assertTrue(page(Screens.startNext(AboutFourActivity.class)).startsWith("联系我们\n联系我们\n欢迎"));
        }
    }

    @Test
    public void staticPagesShowTheirTitleAndText() {
        // These three pages have no hub row checked here, so each is started directly.
        assertTrue(page(Screens.start(AboutTwoActivity.class, null)).startsWith("免责声明\n免责声明\n开奖结果"));
        assertTrue(page(Screens.start(AboutThreeActivity.class, null)).startsWith("玩法\n玩法\n在封盘前"));
        assertTrue(page(Screens.start(SkillActivity.class, null)).startsWith("技巧\n技巧\n分散"));
    }
}
