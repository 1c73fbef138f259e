/*
 * Sends a signed-in user an exam link through ShowActivity. It checks the link lands on the exam
 * introduction with examId and examType from the query, after both the exam list request and the
 * detail request for E100. A second link with a non-numeric examType must fall back to the main
 * screen without signing the user out or changing company 100.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamIntroduceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: a link with examId and examType opens the exam through the start-up screen. */
@RunWith(RobolectricTestRunner.class)
public class ExamLinkTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void examLinkOpensTheExam() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        // No upgrade reply is written here, unlike the status 0 case that refuses exam links, so
        // the link is allowed through.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/exam?examId=E100&examType=1"));
        link.setClass(driver.top(), ShowActivity.class);
        driver.top().startActivity(link);
        driver.step("wait");

        assertTrue(driver.top() instanceof YdTk2ExamIntroduceActivity);
        assertEquals("E100", driver.top().getIntent().getStringExtra("examId"));
        // examType is read as an int with -1 as the default, so getting 1 shows the query text "1"
        // was parsed into a number.
        assertEquals(1, driver.top().getIntent().getIntExtra("examType", -1));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/api/v1/front/exam/queryMyExamList")));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/api/v1/front/exam/queryDetail/E100")));

        // A link whose examType is not a number opens the main screen and keeps the user signed in.
        Intent odd = new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/exam?examId=E100&examType=abc"));
        odd.setClass(driver.top(), ShowActivity.class);
        driver.top().startActivity(odd);
        driver.step("wait");
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals(LoggedInStart.USER_ID, Setting.getInstance().getUserId());
        assertEquals(100L, Setting.getInstance().getCompanyId());
    }
}
