package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: this build is not a develop build (Common.IS_DEVELOP off), so the domain screen shows no
 * SDK环境 label and neither it nor Settings › 开发者设置 opens the developer environment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopSettingHiddenTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void theDeveloperScreenIsNotReached() throws Exception {
        AppDriver driver = start.driver();
        driver.launch();
        driver.step("click 同意");
        driver.step("wait 7");
        driver.step("click chose_login_domain_btn");
        assertTrue(driver.top() instanceof LoginSchoolActivity);
        assertNull(driver.find("yd_tv_develop"));
        // The label's own handler checks the build too.
        driver.top().findViewById(R.id.yd_tv_develop).performClick();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof LoginSchoolActivity);

        driver.step("type school_url_edit school.example");
        driver.step("click search_school_btn");
        LoggedInStart.openMine(driver);
        driver.step("click toolbar_setting");
        assertTrue(driver.top() instanceof SettingActivity);
        driver.step("click setting_develop_setting_layout");
        assertTrue(driver.top() instanceof SettingActivity);
    }
}
