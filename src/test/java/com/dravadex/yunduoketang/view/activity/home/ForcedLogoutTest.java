/*
 * Makes the first signed-in call return flag -2 and checks the logout that follows. The message is
 * shown in a dialog, the user id is reset to -1, the stored user rows are deleted, and a push
 * unbind is posted for the old user id. After the user taps 确定, the login page opens, and the last
 * getUserToken post carries no userId.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 10: a reply says the token is no longer valid (signed in elsewhere); the user is logged out. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void tokenInvalidFlagLogsTheUserOut() throws Exception {
        AppDriver driver = start.driver();
        // The first call the app makes for the signed-in user after the start gets the flag.
        LoggedInStart.write(start.dir(), "appApi/user/checkPwdUpdate.json", "{\"flag\":-2,\"msg\":\"您的账号已在其他位置登录\"}");
        LoggedInStart.signIn();
        driver.launch();

        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.find("您的账号已在其他位置登录，请重新登录"));
        assertEquals(-1L, Setting.getInstance().getUserId());
        assertTrue(YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().isEmpty());
        List<String> requests = driver.server().requests();
        // The unbind still carries USER_ID although getUserId() is already -1 by now, so the
        // request must have taken the id before the reset.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":" + LoggedInStart.USER_ID)));

        driver.step("click 确定");
        assertTrue(driver.top() instanceof LoginNewActivity);
        requests = driver.server().requests();
        // reduce((a, b) -> b) keeps the last matching request, which is the token fetched after
        // logout; get() fails the test if there was none.
        String token = requests.stream().filter(r -> r.startsWith("POST /appApi/company/getUserToken")).reduce((a, b) -> b).get();
        assertTrue(token, !token.contains("userId"));
    }
}
