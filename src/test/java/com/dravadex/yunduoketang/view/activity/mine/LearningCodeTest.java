package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: the 学习码兑换 line under the name on the Mine tab › a code › the courses it unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LearningCodeTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("learning-code");

    @Test
    public void aCodeUnlocksItsCourses() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        LoggedInStart.switchOn(start.dir(), "serviceStudycard");
        driver.launch();
        LoggedInStart.openMine(driver);

        driver.step("click 学习码兑换");
        assertTrue(driver.top() instanceof LeaningCodeActivity);
        // No code yet: the button is off.
        assertFalse(driver.find("code_enter_btn").isEnabled());

        driver.step("type code_edit XK-2024-0001");
        driver.step("click code_enter_btn");
        String check = LoggedInStart.posts(driver, "/appApi/studyCard/checkStudyCodeReList").get(0);
        assertTrue(check, check.contains("\"code\":\"XK-2024-0001\"") && check.contains("\"userId\":501"));
        // type 0: courses, each with its buyers (base 100 + 23 bought) and its hours.
        assertTrue(driver.top() instanceof LeaningCodeListActivity);
        assertNotNull(driver.find("兑换学习码后即可学习对应的课程"));
        assertNotNull(driver.find("会计基础精讲班"));
        assertNotNull(driver.find("123"));
        assertNotNull(driver.find("课时36"));
    }
}
