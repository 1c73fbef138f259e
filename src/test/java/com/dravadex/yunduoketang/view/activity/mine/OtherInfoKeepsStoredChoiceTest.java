/*
 * Checks that the 其他信息 form, reached from Mine through the profile page, sends a stored answer
 * again when it is submitted without changes. The fixture's stored exam level shows as 中级, and the
 * save request carries examLevel with value 2. The upgrade check's answer is written before the
 * driver is created and the app is launched.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 19, 其他信息 of a school still on the old question bank (its own form, OtherInfoActivity): a
 * choice stored earlier is sent again when the form is submitted untouched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1000dp")
public class OtherInfoKeepsStoredChoiceTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("edit-profile");

    @Test
    public void theStoredChoiceIsSentAgain() throws Exception {
        // This replaces the upgrade check's fixture answer with code 1 and status 0 before
        // anything starts.
        LoggedInStart.write(start.dir(), "api/v1/service/upgrade/validate.json", "{\"code\":1,\"message\":\"成功\",\"data\":{\"status\":0}}");
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click user_login_layout");
        driver.step("scroll userInfo_other_info_layout");
        driver.step("click userInfo_other_info_layout");
        assertTrue(driver.top() instanceof OtherInfoActivity);
        assertNotNull(driver.find("中级"));
        driver.step("click 提交");
        List<String> save = LoggedInStart.posts(driver, "/appApi/student/saveStuPerfectInfo ");
        // There is exactly one save request, so one tap on 提交 sends the form once.
        assertEquals(1, save.size());
        // The stored value goes out as the string "2", paired with its key in a single
        // fieldKey/fieldValue entry.
        assertTrue(save.get(0), save.get(0).contains("\"fieldKey\":\"examLevel\",\"fieldValue\":\"2\""));
    }
}
