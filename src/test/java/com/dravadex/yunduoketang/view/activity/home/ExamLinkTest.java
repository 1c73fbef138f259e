package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamIntroduceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Job 11: a link with examId and examType opens the exam through the start-up screen. */
@RunWith(RobolectricTestRunner.class)
public class ExamLinkTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(new File("stubs/server/data"), System.out);
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
        Setting.getInstance().setUserId(5001);
        Setting.getInstance().setTokenSign("sample-sign");
        UserInfo user = new UserInfo();
        user.setNickName("小明");
        YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().insert(user);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void examLinkOpensTheExam() throws Exception {
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/exam?examId=E100&examType=1"));
        link.setClass(driver.top(), ShowActivity.class);
        driver.top().startActivity(link);
        driver.step("wait");

        assertTrue(driver.top() instanceof YdTk2ExamIntroduceActivity);
        assertEquals("E100", driver.top().getIntent().getStringExtra("examId"));
        assertEquals(1, driver.top().getIntent().getIntExtra("examType", -1));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/api/v1/front/exam/queryMyExamList")));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/api/v1/front/exam/queryDetail/E100")));
    }
}
