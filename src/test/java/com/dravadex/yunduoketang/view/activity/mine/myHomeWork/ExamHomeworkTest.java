package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.view.activity.mine.SignedInSchool;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2TopicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 60: a homework that is an electronic exam opens the question bank's answer page. */
@RunWith(RobolectricTestRunner.class)
public class ExamHomeworkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        SignedInSchool.signIn();
        driver = new AppDriver(SignedInSchool.data(tmp, "homework"), System.out);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void examHomeworkOpensTheAnswerPage() throws Exception {
        driver.launch();
        SignedInSchool.openMine(driver);
        SignedInSchool.tapHolder(driver, "我的作业", 1);
        SignedInSchool.tapHolder(driver, "第一章电子测验", 1);
        assertTrue(driver.top() instanceof MyWorkToExaminationDetailActivity);
        assertNotNull(driver.find("第一章测验卷"));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/getscore") && r.contains("\"recordId\":9001")));

        driver.step("click 去答卷");
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /s/api/saas-business/student/customize/info") && r.contains("sceneCode=4")));
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        String url = driver.top().getIntent().getStringExtra("url");
        assertEquals(driver.server().url() + "wap/homework/exam?paperId=71&homeworkId=502&token=" + Setting.getInstance().getTiKu2Token(), url);
    }
}
