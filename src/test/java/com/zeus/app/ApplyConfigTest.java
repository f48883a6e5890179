/*
 * Drives ApplicationController.applyConfig through ConfiguredScreensTest's apply and cfg helpers
 * and reads the results back from the controller singletons. It also runs
 * WelcomeActivity.handleSwitch under each template type, set by reflection. The controllers are
 * singletons, so state from one test is still there in the next. The template test therefore sets
 * the field back to null as its last step.
 */
package com.zeus.app;

import static com.zeus.app.ConfiguredScreensTest.apply;
import static com.zeus.app.ConfiguredScreensTest.cfg;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zeus.app.activity.*;
import com.zeus.app.controller.ApplicationController;
import com.zeus.app.controller.OneController;
import com.zeus.app.controller.SlidingMenuController;
import com.zeus.app.controller.TabController;
import com.zeus.app.model.TemplateModel;
import com.zeus.app.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The rules of configured screens: applyConfig's per-type replacement, the intercept rule, handleSwitch's choice. */
@RunWith(RobolectricTestRunner.class)
public class ApplyConfigTest {

    @Test
    public void laterEntryOfATypeReplacesEarlierLists() {
        // Entries apply in order: type 2 with a,b; type 4 with t; type 2 with c, which replaces
        // a,b; type 9, which matches no list; type 1 with a rule; type 1 with data but no
        // intercept. The result is a menu of just c, tabs of t, no rules and one sub model d.
        apply(cfg(2, "a", "b"), cfg(4, "t"), cfg(2, "c"), "{'type':9}",
                "{'type':1,'intercept':[{'url':'u','intercept':'i'}]}", "{'type':1,'data':[{'url':'d'}]}");
        assertEquals(1, SlidingMenuController.getInstance().getMenuItems().size());
        assertEquals("c", SlidingMenuController.getInstance().getMenuItems().get(0).getName());
        assertEquals("t", TabController.getInstance().getTabs().get(0).getName());
        assertEquals(0, OneController.getInstance().getInterceptRules().size());
        assertEquals("d", OneController.getInstance().getSubModels().get(0).getUrl());
        // An empty config changes nothing, so the menu still holds c.
        apply();
        assertEquals("c", SlidingMenuController.getInstance().getMenuItems().get(0).getName());
    }

    @Test
    public void interceptNeedsRuleUrlInPageAndInterceptInTarget() {
        OneController one = OneController.getInstance();
        apply("{'type':1,'intercept':[{'url':'pay.test','intercept':'ban'}]}");
        // A match needs the page url to contain the rule's url and the target to contain its
        // intercept text. The next three lines fail one condition each, the last with a null page.
        assertTrue(one.shouldIntercept("http://pay.test/x", "http://o.test/ban"));
        assertFalse(one.shouldIntercept("http://pay.test/x", "http://o.test/ok"));
        assertFalse(one.shouldIntercept("http://o.test/x", "http://o.test/ban"));
        assertFalse(one.shouldIntercept(null, "http://o.test/ban"));
        // A type-1 entry with no intercept list leaves no rules, so the earlier match now fails.
        apply("{'type':1}");
        assertFalse(one.shouldIntercept("http://pay.test/x", "http://o.test/ban"));
    }

    @Test
    public void handleSwitchOpensTheTemplateScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Indexed by template_type minus 1, from OneActivity for type 1 to BannerActivity for type
        // 7.
        Class<?>[] screens = {OneActivity.class, LeftSlideActivity.class, RightSlideActivity.class,
                TabActivity.class, PathActivity.class, GridViewActivity.class, BannerActivity.class};
        // The private template field is swapped by reflection so each type can be chosen without a
        // config file.
        Field template = ApplicationController.class.getDeclaredField("template");
        template.setAccessible(true);
        for (int type = 1; type <= 7; type++) {
            if (type > 1) // 1 is assets/template.json's
                template.set(ApplicationController.getInstance(),
                        JsonUtil.parseObject("{\"template_type\":" + type + "}", TemplateModel.class));
            welcome.handleSwitch();
            // Popping the started intent from the application shadow also leaves the queue empty
            // for the next round.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[type - 1].getName(), started.getComponent().getClassName());
        }
        template.set(ApplicationController.getInstance(), null);
        // With no template, nothing starts and a toast reports the configuration error instead.
        welcome.handleSwitch();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("模板配置异常,请检查配置文件或者配置内容是否正确", ShadowToast.getTextOfLatestToast());
    }
}
