/*
 * Checks the real-name and ID step that a live lesson's face rule asks for. The user is signed in,
 * the live course is opened through LiveLessons, the first lesson is tapped and its dialog
 * confirmed. That sends a face check for lesson 3001 and lands on the name and ID screen with the
 * stored name filled in. The test clears the name, then leaves the ID blank; each attempt toasts
 * and sends no save. With both fields filled, the name and the ID are posted as two separate
 * modifyUser requests, after which the lesson page returns.
 */
package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.modify.FaceAuthenticationIDActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 21: the face rule of a live lesson asks for the real name and ID first (status 2); both must
 * be filled, then they are saved one after the other and the lesson page comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "face-check");

    @Test
    public void theRealNameAndIdAreAskedForBeforeTheLesson() throws Exception {
        LoggedInStart.signIn();
        AppDriver driver = LiveLessons.openCourse(start.driver());
        LiveLessons.tap(driver, "第1讲 人力资源规划");
        // Confirming the dialog is what lets the lesson go on to the face check; before it no
        // faceverify/check request is sent.
        driver.step("click confirm_dialog_configm");
        assertTrue(LiveLessons.sent(driver, "faceverify/check").get(0).contains("\"lessonId\":\"3001\""));
        assertTrue(driver.top() instanceof FaceAuthenticationIDActivity);
        // The stored name is filled in.
        assertEquals("林晓", LoggedInStart.text(driver, "yd_activity_authentication_name_et"));

        // A type step with no text leaves the name field empty, so the first submit gets the name
        // toast.
        driver.step("type yd_activity_authentication_name_et");
        driver.step("click yd_activity_authentication_btn");
        assertTrue(LoggedInStart.toastShown("请填写真实名称"));
        driver.step("type yd_activity_authentication_name_et 林晓");
        driver.step("click yd_activity_authentication_btn");
        assertTrue(LoggedInStart.toastShown("请填写生份证号码"));
        // Both refusals happened on the device: no save reached the server.
        assertTrue(LiveLessons.sent(driver, "user/modifyUser").isEmpty());

        driver.step("type yd_activity_authentication_id_et 110101199001011234");
        driver.step("click yd_activity_authentication_btn");
        List<String> saved = LiveLessons.sent(driver, "user/modifyUser");
        // The name and the ID are saved as two posts, index 0 for the name and index 1 for the ID
        // card, so the checks below depend on that order.
        assertEquals(2, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("\"name\":\"林晓\"") && saved.get(0).contains("\"userId\":" + LoggedInStart.USER_ID));
        assertTrue(saved.get(1), saved.get(1).contains("\"identityId\":\"110101199001011234\"") && saved.get(1).contains("\"identityTypeCode\":\"ID_IDCARD\""));
        assertTrue(LoggedInStart.toastShown("修改成功"));
        // The lesson page that openCourse checked is back on top.
        assertTrue(driver.top() instanceof MeetCourseDetail2Activity);
    }
}
