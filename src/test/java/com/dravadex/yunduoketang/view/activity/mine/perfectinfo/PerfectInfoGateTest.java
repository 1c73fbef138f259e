/*
 * Follows a homework exam from Mine to the exam detail screen, where the info prompt leads to the
 * info form, with the "homework" and "perfectinfo" stub sets both given to the rule. The form is
 * submitted empty, then filled. A blocked submit must send no PUT. A saved one must return to the
 * exam detail, and its PUT must carry the user and the filled field.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyWorkToExaminationDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: before an exam the school asks for its "perfect info" form; an empty field blocks saving. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoGateTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("homework", "perfectinfo");

    @Test
    public void formIsFilledBeforeTheExam() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的作业", 1);
        LoggedInStart.tapHolder(driver, "第一章电子测验", 1);
        driver.step("click 去答卷");
        assertTrue(driver.top() instanceof MyWorkToExaminationDetailActivity);
        assertNotNull(driver.find("请完善信息"));

        driver.step("click 去完善");
        assertTrue(driver.top() instanceof PerfectInfoActivity);
        assertNotNull(driver.find("真实姓名"));

        driver.step("click 提交");
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        // Any PUT at all fails this check, not just one to the info endpoint.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("PUT ")));

        driver.step("type et_input 林晓");
        driver.step("click 提交");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof MyWorkToExaminationDetailActivity);
        String save = driver.server().requests().stream().filter(r -> r.startsWith("PUT /s/api/saas-business/student/improve/custom/info")).findFirst().get();
        // The user id appears as user_id=…, while field 31 and its one-item value list appear as
        // JSON.
        assertTrue(save, save.contains("user_id=" + LoggedInStart.USER_ID) && save.contains("\"fieldId\":\"31\"") && save.contains("\"fieldValues\":[\"林晓\"]"));
    }
}
