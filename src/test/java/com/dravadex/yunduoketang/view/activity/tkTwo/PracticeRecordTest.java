package com.dravadex.yunduoketang.view.activity.tkTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravadex.yunduoketang.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Job 57: the practice records (a handed-in one opens its report, an unfinished one the answer page) and the statistics by school year. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PracticeRecordTest {
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void recordsOpenTheirReportOrPageAndStatisticsGoByYear() throws Exception {
        driver = TkTestSupport.start(new File("stubs/server/data"), true);
        driver.step("click 题库");
        driver.step("wait 1");
        driver.step("click 会计实务题库");
        driver.step("wait 1");
        driver.step("click 初级会计实务");

        driver.step("click yd_tk2_problem_record");
        driver.step("wait 1");
        assertTrue(driver.top() instanceof YdTk2ProblemRecordActivity);
        // the practice tab asks for the practice types (the "isTest" ones) and shows the count in its title
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/exercise/record/401?")
                && r.contains("exerciseType=1%2C2%2C3%2C4%2C7%2C15") && r.contains("current=1")));
        assertNotNull(driver.find("练习 (2)"));
        driver.step("click yd_tk2_dialog_bt_click");

        driver.step("click 共2道    答对：1道    用时：00:05:00");
        assertTrue(driver.top() instanceof YdTk2ExerciseResultActivity);
        driver.step("wait 1");
        assertEquals("练习类型：第一章 会计概述", TkTestSupport.text(driver, "yd_tk2_id_name"));
        driver.step("back");

        driver.step("click 共10道");
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        assertTrue(shadowOf(TkTestSupport.answerPage(driver)).getLastLoadedUrl().contains("/appdoing/5001/100/1/9002/4/exam?appToken="));
        driver.step("back");
        driver.step("back");

        driver.step("click yd_tiku2_tv_dataSet");
        driver.step("wait 1");
        assertTrue(driver.top() instanceof YdTk2DataSetActivity);
        assertEquals("2024学年", TkTestSupport.text(driver, "yd_tiku2_id_year"));
        assertEquals("120", TkTestSupport.text(driver, "yd_tk2_id_question_count"));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/front/subjects/401/statistics?")
                && r.contains("academicYear=2024") && r.contains("mark=week")));
        driver.step("click yd_tiku2_id_statics_pre");
        driver.step("wait 1");
        assertEquals("2023学年", TkTestSupport.text(driver, "yd_tiku2_id_year"));
        assertEquals("300", TkTestSupport.text(driver, "yd_tk2_id_question_count"));
        // the first year has no earlier one
        driver.step("click yd_tiku2_id_statics_pre");
        assertEquals("2023学年", TkTestSupport.text(driver, "yd_tiku2_id_year"));
    }
}
