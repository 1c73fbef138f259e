package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 23: log out from Settings; the user is wiped and a guest token is fetched. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void logoutWipesTheUser() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        // A logged-in user, stored as the login stores it.
        LoggedInStart.signIn();
        DaoSession dao = YunApplation.getYunApplation().getMDaoSession();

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
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":" + LoggedInStart.USER_ID)));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/company/getUserToken") && !r.contains("userId")));
        assertEquals("退出网校", ((TextView) driver.find("setting_logout_btn")).getText().toString());
        assertTrue(driver.top() instanceof SettingActivity);
    }
}
