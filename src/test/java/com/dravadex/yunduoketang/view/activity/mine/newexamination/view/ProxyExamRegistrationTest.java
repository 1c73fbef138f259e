/*
 * Runs a proxy exam registration from Mine: the sign-up list, the province and exam-site picks
 * that assign a place, the materials form with a date-time field, and the save request. It then
 * checks that backing out of the list while its reload is held does not crash. The detail stub is
 * patched before the driver starts, so the form gets an extra optional field, and later steps rely
 * on it being the third input.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 25: Mine › 我的报考 › 提交材料: province and exam site, then the materials form. */
@RunWith(RobolectricTestRunner.class)
public class ProxyExamRegistrationTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("examproxy");

    @Test
    public void regionAndMaterialsAreSubmitted() throws Exception {
        String detail = "s/api/saas-business/v1/student/instead/get/sign/detail.json";
        // The first closing bracket, with any whitespace before it, is swapped for a new element
        // plus the bracket, appending an optional field of type 4 to the first array in the file.
        LoggedInStart.write(start.dir(), detail, LoggedInStart.read(start.dir(), detail).replaceFirst("\\s*]",
                ", {\"fieldId\": 503, \"field\": \"面试时间\", \"fieldCode\": \"interviewTime\", \"fieldType\": 4, \"required\": 0}]"));
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的报考", 1);
        assertTrue(driver.top() instanceof ExaminationListActivity);
        assertNotNull(driver.find("待填写"));
        assertNotNull(driver.find("已超出截止日期"));

        driver.step("click 提交材料");
        assertTrue(driver.top() instanceof ExaminationSelectRegionActivity);
        driver.step("click yd_es_button_click");
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        driver.step("click yd_cl_province");
        driver.step("click 确定");
        assertNotNull(driver.find("该省提交材料截止日期为:2024-08-31 23:59:59"));
        driver.step("click yd_es_button_click");
        assertEquals("请选择考点", ShadowToast.getTextOfLatestToast());
        driver.step("click yd_kd_province");
        driver.step("click 确定");
        // With both picks made, the button sends a PUT whose parameters carry the sign-up id 71
        // and the value 9 for both province and site.
        driver.step("click yd_es_button_click");
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("PUT /s/api/saas-business/v1/student/instead/assign/examine/place/batch")
                && r.contains("ids=71") && r.contains("province=9") && r.contains("examine_place=9")));

        assertTrue(driver.top() instanceof ExaminationActivity);
        assertFalse(LoggedInStart.toastShown("网络异常，请检查网络连接"));
        driver.step("click yd_exam_commit");
        // Committing the empty form makes no save request.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.contains("saveItemFieldFormData")));
        // The first two inputs get plain text; index 2 is the appended date-time field.
        List<android.view.View> inputs = LoggedInStart.all(driver, "et_input");
        ((EditText) inputs.get(0)).setText("林晓");
        ((EditText) inputs.get(1)).setText("5");
        // A date-time field takes the hour and minute as well as the date.
        inputs.get(2).performClick();
        // Lets the picker open before its confirm button is clicked.
        driver.waitIdle(0);
        driver.step("click btnSubmit");
        String time = ((EditText) inputs.get(2)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        driver.step("click yd_exam_commit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ExaminationListActivity);
        String save = driver.server().requests().stream().filter(r -> r.contains("saveItemFieldFormData")).findFirst().get();
        // Each field's value goes as a one-item array, the date-time one holding exactly the text
        // the picker wrote, with draftFlag 0.
        assertTrue(save, save.contains("\"signUpUserId\":\"71\"") && save.contains("\"draftFlag\":0")
                && save.contains("\"fieldValues\":[\"林晓\"]") && save.contains("\"fieldValues\":[\"5\"]")
                && save.contains("\"fieldValues\":[\"" + time + "\"]"));

        // Leaving 我的报考 while its list is still loading returns to the main screen, without a crash
        // (on a phone an exception that reaches the main thread's handler ends the app).
        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is swapped for one that records exceptions, and is put back in
        // finally so later tests keep the original.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            driver.step("click 提交材料");
            // Replies are held so the list is still loading when the back presses arrive;
            // releasing them afterwards lets the late reply land after the screens have closed.
            driver.server().hold(true);
            // back to the list, which asks for it again; back closes the loading dialog, then the list
            driver.step("back");
            driver.step("back");
            driver.step("back");
            driver.server().hold(false);
            driver.step("wait");
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // An empty list prints as "[]", so a failure message shows the caught exceptions.
        assertEquals("[]", crashes.toString());
        assertTrue(driver.top() instanceof MainActivity);
    }
}
