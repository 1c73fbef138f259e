package com.dravadex.yunduoketang.view.activity.tkTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 57: the practice records (a handed-in one opens its report, an unfinished one the answer page) and the statistics by school year. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PracticeRecordTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void recordsOpenTheirReportOrPageAndStatisticsGoByYear() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        driver.step("wait 5");
        LoggedInStart.openSubject(driver);

        driver.step("click yd_tk2_problem_record");
        assertTrue(driver.top() instanceof YdTk2ProblemRecordActivity);
        // the practice tab asks for the practice types (the "isTest" ones) and shows the count in its title
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/exercise/record/401?")
                && r.contains("exerciseType=1%2C2%2C3%2C4%2C7%2C15") && r.contains("current=1")));
        assertNotNull(driver.find("练习 (2)"));
        // the first visit's notice, shown while the page is created, lies above the page
        List<View> windows = AppDriver.windows();
        assertNotNull(windows.get(windows.size() - 1).findViewById(R.id.yd_tk2_dialog_bt_click));
        // it says what the page lists and closes on 我知道了
        assertEquals("这里列出你在本科目做过的练习和考试记录。", LoggedInStart.text(driver, "yd_tk2_dialog_tv_content"));
        driver.step("click 我知道了");
        assertNull(driver.find("yd_tk2_dialog_tv_content"));

        driver.step("click 共2道    答对：1道    用时：00:05:00");
        assertTrue(driver.top() instanceof YdTk2ExerciseResultActivity);
        assertEquals("练习类型：第一章 会计概述", LoggedInStart.text(driver, "yd_tk2_id_name"));
        driver.step("back");

        driver.step("click 继续做题");
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        assertTrue(shadowOf(LoggedInStart.answerPage(driver)).getLastLoadedUrl().contains("/appdoing/" + LoggedInStart.USER_ID + "/100/1/9002/4/exam?appToken="));
        // back closes the page's guide, then its loading notice (the page never loads here), then the page
        driver.step("back");
        driver.step("back");
        driver.step("back");
        driver.step("back");

        driver.step("click yd_tiku2_tv_dataSet");
        assertTrue(driver.top() instanceof YdTk2DataSetActivity);
        assertEquals("2024学年", LoggedInStart.text(driver, "yd_tiku2_id_year"));
        assertEquals("120", LoggedInStart.text(driver, "yd_tk2_id_question_count"));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/front/subjects/401/statistics?")
                && r.contains("academicYear=2024") && r.contains("mark=week")));
        driver.step("click yd_tiku2_id_statics_pre");
        assertEquals("2023学年", LoggedInStart.text(driver, "yd_tiku2_id_year"));
        assertEquals("300", LoggedInStart.text(driver, "yd_tk2_id_question_count"));
        // the first year has no earlier one
        driver.step("click yd_tiku2_id_statics_pre");
        assertEquals("2023学年", LoggedInStart.text(driver, "yd_tiku2_id_year"));

        // a subject without statistics years yet: the 月 tab asks for nothing and the screen stays
        driver.step("back");
        LoggedInStart.write(start.dir(), "tiku/question/v1/question/front/subjects/401/statistics/years.json",
                "{\"code\": 1, \"message\": \"成功\", \"data\": null}");
        driver.step("click yd_tiku2_tv_dataSet");
        driver.step("click 月");
        assertTrue(driver.top() instanceof YdTk2DataSetActivity);
        assertFalse(driver.top().isFinishing());
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.contains("mark=month")));
    }
}
