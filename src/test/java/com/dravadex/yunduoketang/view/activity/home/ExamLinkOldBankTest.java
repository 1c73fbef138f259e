package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.ServerDataCopy;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11, old question bank: exams from a link need the new question bank. */
@RunWith(RobolectricTestRunner.class)
public class ExamLinkOldBankTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(ServerDataCopy.of(folder.getRoot(), "api/v1/service/upgrade/validate.json",
                "{\"code\":1,\"message\":\"成功\",\"data\":{\"status\":0}}"), System.out);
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
    public void examLinkNeedsTheNewQuestionBank() throws Exception {
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/exam?examId=E100&examType=1"));
        link.setClass(driver.top(), ShowActivity.class);
        driver.top().startActivity(link);
        driver.step("wait");

        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("此操作只支持新版题库"));
        assertTrue(driver.server().requests().stream().noneMatch(r -> r.contains("/front/exam/")));
    }
}
