package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** Job 23: log out from Settings; the user is wiped and a guest token is fetched. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(new File("stubs/server/data"), System.out);
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void logoutWipesTheUser() throws Exception {
        driver.launch();
        // A logged-in user, stored as the login stores it.
        Setting.getInstance().setUserId(2001);
        Setting.getInstance().setTokenSign("sample-user-sign");
        DaoSession dao = YunApplation.getYunApplation().getMDaoSession();
        UserInfo user = new UserInfo();
        user.setId(2001L);
        user.setNickName("小明同学");
        user.setMobile("13800000000");
        dao.getUserInfoDao().insert(user);

        ARouterUtils.toNavigationByPath("/yd/SettingActivity");
        driver.step("wait");
        assertTrue(driver.top() instanceof SettingActivity);
        assertEquals("退出登录", ((TextView) driver.find("setting_logout_btn")).getText().toString());

        driver.step("scroll setting_modify_layout");
        driver.step("click setting_logout_btn");
        assertTrue(driver.find("确认退出登录吗?") != null);
        driver.step("click confirm_dialog_configm");

        assertEquals(-1L, Setting.getInstance().getUserId());
        assertEquals("", Setting.getInstance().getTokenSign());
        assertTrue(dao.getUserInfoDao().loadAll().isEmpty());
        List<String> requests = driver.server().requests();
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":2001")));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/company/getUserToken") && !r.contains("userId")));
        assertEquals("退出网校", ((TextView) driver.find("setting_logout_btn")).getText().toString());
        assertTrue(driver.top() instanceof SettingActivity);
    }
}
