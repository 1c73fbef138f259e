/*
 * Checks SMS login with the school's SMS-login switch turned on before launch. The login prompt
 * opens in SMS mode: its toggle offers password login, no password field exists and a picture
 * captcha is fetched. A short phone number is refused locally, the send request carries the
 * captcha but not the phone, and a wrong code is rejected on the device before any login call. The
 * right code posts login/verify and then the mobile-bind check for the returned user 2002. The
 * main screen stays on top even after the closed page's countdown runs out.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 13: with SMS login switched on for the school, the login prompt opens in SMS mode; the code
 * sent back is checked on the device before the login call.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void smsCodeLogsIn() throws Exception {
        AppDriver driver = start.driver();
        // The switch is written before launch, so the login prompt already sees it when it first
        // opens.
        LoggedInStart.switchOn(start.dir(), "appVerifyCodeLoginFlag");
        LoggedInStart.school();
        driver.launch();
        ModeController.startLogin(driver.top());
        driver.step("wait");
        assertTrue(driver.top() instanceof LoginNewActivity);
        // The toggle names the other mode, so seeing password login offered means SMS mode is
        // active.
        assertEquals("密码登录", ((TextView) driver.find("newlogin_tv_start")).getText().toString());
        assertNull(driver.find("edit_pwd"));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /appApi/user/captcha?time=")));

        driver.step("type edit_phone 12345");
        driver.step("click tv_verifyCode_send");
        // Five digits fail the phone check. The later findFirst takes the first sendSms request,
        // so a send here would make the captcha check below fail.
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));

        driver.step("type edit_phone 13800000000");
        driver.step("type edit_validate ab12");
        driver.step("click tv_verifyCode_send");
        String send = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/user/v3/sendSms")).findFirst().get();
        assertTrue(send.contains("\"type\":\"verifyCode\"") && send.contains("\"captcha\":\"ab12\""));
        // The phone number is absent from the send body even though it was typed.
        assertFalse(send.contains("13800000000"));

        driver.step("type edit_verifyCode 111111");
        driver.step("click btn_next");
        // 111111 differs from 246810, the code that later logs in, and no login/verify call
        // follows, so the mismatch is caught on the device.
        assertTrue(ShadowToast.showedToast("短信验证码输入错误"));
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/login/verify")));

        driver.step("type edit_verifyCode 246810");
        driver.step("click btn_next");
        List<String> requests = driver.server().requests();
        String login = requests.stream().filter(r -> r.startsWith("POST /appApi/user/login/verify")).findFirst().get();
        assertTrue(login.contains("\"mobile\":\"13800000000\"") && login.contains("\"smsCode\":\"246810\""));
        // The bind check carries the user id 2002 from the login answer, which also ends up stored
        // in Setting.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/user/check/mobile/bind") && r.contains("\"userId\":2002")));
        assertEquals(2002L, Setting.getInstance().getUserId());
        assertTrue(driver.top() instanceof MainActivity);
        // the closed login page's resend countdown runs out
        driver.step("wait 61");
        assertTrue(driver.top() instanceof MainActivity);
    }
}
