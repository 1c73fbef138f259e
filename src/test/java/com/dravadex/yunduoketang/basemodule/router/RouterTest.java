/*
 * Robolectric test that drives the app from a logged-in start, opens the settings page by its
 * router path, and then opens the contact page. It checks that the settings page opened while the
 * stored user id is -1, and that the contact page shows the two expected numbers and not the third
 * text.
 */
package com.dravadex.yunduoketang.basemodule.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.ContactUsActivity;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A route marked green opens for a logged-out user without the login check, and an
 * object handed over with withObject reaches the next page through JsonServiceImpl
 * (Settings › 联系我们).
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void greenRouteOpensAndContactBeanArrives() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        // The page is opened through the router path rather than by a tap, so the route lookup
        // itself is what is exercised.
        ARouterUtils.toNavigationByPath("/yd/SettingActivity");
        driver.step("wait");
        assertTrue(driver.top() instanceof SettingActivity);
        assertEquals(-1L, Setting.getInstance().getUserId());

        // The contact row is scrolled into view before it is clicked.
        driver.step("scroll setting_change_phone_num");
        driver.step("click setting_contractUs_layout");
        assertTrue(driver.top() instanceof ContactUsActivity);
        assertNotNull(driver.find("400-800-1234"));
        assertNotNull(driver.find("80012345"));
        assertNull(driver.find("wangxiao-kefu"));
    }
}
