package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

/** Job 10: a reply says the token is no longer valid (signed in elsewhere); the user is logged out. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // The first call the app makes for the signed-in user after the start gets the flag.
        driver = new AppDriver(ServerDataCopy.of(folder.getRoot(),
                "appApi/user/checkPwdUpdate.json", "{\"flag\":-2,\"msg\":\"您的账号已在其他位置登录\"}"), System.out);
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
    public void tokenInvalidFlagLogsTheUserOut() throws Exception {
        driver.launch();

        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.find("您的账号已在其他位置登录，请重新登录"));
        assertEquals(-1L, Setting.getInstance().getUserId());
        assertTrue(YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().isEmpty());
        List<String> requests = driver.server().requests();
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":5001")));

        driver.step("click 确定");
        assertTrue(driver.top() instanceof LoginNewActivity);
        requests = driver.server().requests();
        String token = requests.stream().filter(r -> r.startsWith("POST /appApi/company/getUserToken")).reduce((a, b) -> b).get();
        assertTrue(token, !token.contains("userId"));
    }
}
