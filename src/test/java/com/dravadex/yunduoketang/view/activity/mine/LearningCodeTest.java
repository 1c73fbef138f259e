package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: the 学习码兑换 line under the name on the Mine tab › a code › the courses it unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LearningCodeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void aCodeUnlocksItsCourses() throws Exception {
        LoggedInStart.store();
        // The user row the login stores; the Mine header shows it.
        UserInfo user = new UserInfo();
        user.setId(LoggedInStart.USER_ID);
        user.setNickName("小林");
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().insert(user);
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "learning-code"), System.out);
        driver.launch();
        ((View) driver.find("我的").getParent().getParent()).performClick();
        driver.waitIdle(0);

        driver.step("click 学习码兑换");
        assertTrue(driver.top() instanceof LeaningCodeActivity);
        // No code yet: the button is off.
        assertFalse(driver.find("code_enter_btn").isEnabled());

        driver.step("type code_edit XK-2024-0001");
        driver.step("click code_enter_btn");
        String check = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/studyCard/checkStudyCodeReList")).findFirst().get();
        assertTrue(check, check.contains("\"code\":\"XK-2024-0001\"") && check.contains("\"userId\":501"));
        // type 0: courses, each with its buyers (base 100 + 23 bought) and its hours.
        assertTrue(driver.top() instanceof LeaningCodeListActivity);
        assertNotNull(driver.find("兑换学习码后即可学习对应的课程"));
        assertNotNull(driver.find("会计基础精讲班"));
        assertNotNull(driver.find("123"));
        assertNotNull(driver.find("课时36"));
    }
}
