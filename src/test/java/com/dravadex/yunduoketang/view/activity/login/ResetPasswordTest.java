/*
 * Follows the forgot-password flow from the login page. Phone, picture captcha and SMS code are
 * checked on the server by checkUserNameAndMobile, then the new password is typed twice. A
 * mismatch is stopped on the device without a changePwd call. The match posts changePwd with the
 * phone, the SMS code and the secret and type values, never the plain password. A final wait lets
 * the closed page's resend countdown run out, and the login page must still be on top with its own
 * title.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 15: 忘记密码 › phone, picture captcha and SMS code › new password twice; the pages close and
 * the resend countdown they left running does not touch them afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("resetpassword");

    @Test
    public void newPasswordIsSetWithTheSmsCode() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        ModeController.startLogin(driver.top());
        driver.step("wait");
        driver.step("click tv_forgotPwd");
        assertEquals("设置新密码", ((TextView) driver.find("tv_title")).getText().toString());

        driver.step("type edit_phone 13800000000");
        driver.step("type edit_validate ab12");
        driver.step("click tv_verifyCode_send");
        // findPwd marks this SMS as the reset one; the check runs before the code is typed, since
        // sending happens on the tap.
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/v3/sendSms") && r.contains("\"type\":\"findPwd\"")));
        driver.step("type edit_verifyCode 246810");
        driver.step("click btn_next");
        String check = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/user/checkUserNameAndMobile")).findFirst().get();
        assertTrue(check, check.contains("\"mobile\":\"13800000000\"") && check.contains("\"smsCode\":\"246810\""));

        driver.step("type edit_pwd newpass1");
        driver.step("type edit_pwd_confirm newpass2");
        driver.step("click btn_next");
        assertTrue(ShadowToast.showedToast("两次密码输入不同"));
        // Nothing is sent yet: the mismatch is caught before any changePwd request.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/changePwd")));

        driver.step("type edit_pwd_confirm newpass1");
        driver.step("click btn_next");
        String change = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/user/changePwd")).findFirst().get();
        // The literal values 1 and 0 are pinned exactly, and newpass1 must not appear, so the
        // password is not sent in plain form.
        assertTrue(change, change.contains("\"mobile\":\"13800000000\"") && change.contains("\"smsCode\":\"246810\"")
                && change.contains("\"secret\":1") && change.contains("\"type\":0") && !change.contains("newpass1"));
        assertTrue(ShadowToast.showedToast("重置成功"));

        // the countdown of the closed page keeps ticking for a minute
        driver.step("wait 61");
        assertTrue(driver.top() instanceof LoginNewActivity);
        // The title shows the login page itself, not a reset page brought back by the countdown.
        assertEquals("欢迎登录", ((TextView) driver.find("tv_title")).getText().toString());
    }
}
