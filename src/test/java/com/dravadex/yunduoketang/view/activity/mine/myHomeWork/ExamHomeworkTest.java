/*
 * Opens a homework that is an electronic exam from the Mine homework list and checks that its
 * detail page asks for score record 9001. Tapping 去答卷 first sends a GET to the customise-info
 * service with sceneCode 4, then opens the question-bank answer page. The expected url is built
 * from the test server's base url, paper 71, homework 502 and the token Setting holds after the
 * tap.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2TopicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 60: a homework that is an electronic exam opens the question bank's answer page. */
@RunWith(RobolectricTestRunner.class)
public class ExamHomeworkTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("homework");

    @Test
    public void examHomeworkOpensTheAnswerPage() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的作业", 1);
        LoggedInStart.tapHolder(driver, "第一章电子测验", 1);
        assertTrue(driver.top() instanceof MyWorkToExaminationDetailActivity);
        assertNotNull(driver.find("第一章测验卷"));
        // The score is fetched for this homework's record, 9001, as the detail page loads.
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/getscore") && r.contains("\"recordId\":9001")));

        driver.step("click 去答卷");
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /s/api/saas-business/student/customize/info") && r.contains("sceneCode=4")));
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        // The answer page receives its address through the "url" extra of its intent.
        String url = driver.top().getIntent().getStringExtra("url");
        // The token is read after the tap, so whatever token the open left in Setting is the one
        // the url must end with.
        assertEquals(driver.server().url() + "wap/homework/exam?paperId=71&homeworkId=502&token=" + Setting.getInstance().getTiKu2Token(), url);
    }
}
