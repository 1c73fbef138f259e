/*
 * Opens a login-guarded route while logged out and checks it is redirected to the password login
 * with a 请先登录 toast. Submitting without ticking the agreement is stopped on the page, and no login
 * request is sent. After ticking, the login post carries the mobile but not the plain password,
 * and a user token is fetched with user id 2001 and its sign. The user id, phone and nickname are
 * then stored, and the guarded MyCourseActivity opens.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.MyCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 12 with ARouter's login check: a login-guarded page opened while logged out leads to the
 * password login; the agreement must be ticked; after login the user is stored and the blocked
 * page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void passwordLoginOpensTheBlockedPage() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        ModeController.startActivityNoBundle("/yd/MyCourseActivity");
        driver.step("wait");
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertEquals("欢迎登录", ((TextView) driver.find("tv_title")).getText().toString());

        driver.step("type edit_phone 13800000000");
        driver.step("type edit_pwd secret1");
        // The button is enabled once both fields are filled, before the agreement is ticked, so
        // the agreement is checked only on click.
        assertTrue(driver.find("btn_next").isEnabled());
        driver.step("click btn_next");
        assertTrue(LoggedInStart.toastShown("请阅读并同意用户协议和隐私政策"));
        // The trailing space after login excludes longer paths that begin with /appApi/user/login.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/login ")));

        driver.step("click yd_cb_agreed");
        driver.step("click btn_next");

        List<String> requests = driver.server().requests();
        String login = requests.stream().filter(r -> r.startsWith("POST /appApi/user/login ")).findFirst().get();
        assertTrue(login.contains("\"mobile\":\"13800000000\""));
        // The typed password secret1 must not appear as plain text anywhere in the login request.
        assertFalse(login.contains("secret1"));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/company/getUserToken") && r.contains("\"userId\":2001") && r.contains("\"sign\":\"sample-user-sign\"")));
        assertEquals(2001L, Setting.getInstance().getUserId());
        assertEquals("13800000000", Setting.getInstance().getPhoneNum());
        assertEquals("小明同学", YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getNickName());
        assertTrue(driver.top() instanceof MyCourseActivity);
    }
}
