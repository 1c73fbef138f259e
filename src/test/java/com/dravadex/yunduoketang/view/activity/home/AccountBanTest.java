package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.ServerDataCopy;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10, ban: a reply says the account is disabled; a 4-second notice, then the user is logged out. */
@RunWith(RobolectricTestRunner.class)
public class AccountBanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // The first call the app makes for the signed-in user after the start gets the flag.
        driver = new AppDriver(ServerDataCopy.of(folder.getRoot(),
                "appApi/user/checkPwdUpdate.json", "{\"flag\":20,\"msg\":\"账号已被注销\"}"), System.out);
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
        Setting.getInstance().setUserId(5001);
        Setting.getInstance().setTokenSign("sample-sign");
        UserInfo user = new UserInfo();
        user.setNickName("小明");
        user.setMobile("13800000000");
        YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().insert(user);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void disabledAccountIsLoggedOutAfterTheCountdown() throws Exception {
        driver.launch();

        assertTrue(driver.top() instanceof MainActivity);
        String notice = ((TextView) driver.find("confirm_dialog_content")).getText().toString();
        assertTrue(notice, notice.endsWith("s\n账号已被禁用！您将被强制登出"));
        assertNull(driver.find("确定"));
        assertEquals(-1L, Setting.getInstance().getUserId());

        driver.step("wait 5");
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":5001")));
    }
}
