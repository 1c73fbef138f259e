/*
 * Sends a signed-in user an exam link while the upgrade check reports status 0. The link is
 * refused: the main screen stays on top, a toast says the action needs the new question bank, and
 * no exam request reaches the server.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11, old question bank: exams from a link need the new question bank. */
@RunWith(RobolectricTestRunner.class)
public class ExamLinkOldBankTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void examLinkNeedsTheNewQuestionBank() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.write(start.dir(), "api/v1/service/upgrade/validate.json", "{\"code\":1,\"message\":\"成功\",\"data\":{\"status\":0}}");
        LoggedInStart.signIn();
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        // setClass makes the intent explicit, so the route taken from the link's query is under
        // test rather than intent resolution.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/exam?examId=E100&examType=1"));
        link.setClass(driver.top(), ShowActivity.class);
        driver.top().startActivity(link);
        driver.step("wait");

        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("此操作只支持新版题库"));
        assertTrue(driver.server().requests().stream().noneMatch(r -> r.contains("/front/exam/")));
    }
}
