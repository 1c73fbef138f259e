/*
 * Walks the two-page registration flow from the login prompt. The first page takes phone, picture
 * captcha, SMS code and the school's custom field; the second takes the password twice. A
 * mismatched confirmation is refused on the device with no register request. The matching one
 * posts register with the phone and SMS code and then saves the custom field through a separate
 * PUT. Success shows as the stored user id 2001 and the success toast.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: 注册账号 with the school's custom field › password twice; the account is created, logged
 * in, and the field typed once is sent once.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("perfectinfo", "register");

    @Test
    public void accountIsCreatedWithItsCustomField() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        ModeController.startLogin(driver.top());
        driver.step("wait");
        // tv_toLogin switches the login page to registration; the title check confirms the switch
        // before any typing.
        driver.step("click tv_toLogin");
        assertEquals("注册账号", ((TextView) driver.find("tv_title")).getText().toString());

        driver.step("type edit_phone 13900000000");
        driver.step("type edit_validate ab12");
        driver.step("click tv_verifyCode_send");
        // The same send button posts type regist here, findPwd in the reset flow and verifyCode
        // for SMS login, so the type field tells which flow sent the code.
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/v3/sendSms") && r.contains("\"type\":\"regist\"")));
        driver.step("type edit_verifyCode 246810");
        driver.step("type et_register_input 韩梅梅");
        driver.step("click yd_cb_agreed");
        driver.step("click btn_next");
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/checkUserNameAndMobile") && r.contains("\"mobile\":\"13900000000\"")));
        assertEquals("设置密码", ((TextView) driver.find("tv_title")).getText().toString());

        driver.step("type edit_pwd secret1");
        driver.step("type edit_pwd_confirm secret2");
        driver.step("click btn_next");
        assertTrue(ShadowToast.showedToast("两次密码输入不同"));
        // The trailing space in the prefix matters: it matches only the register call and not
        // longer paths such as registerAgreementNew.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/register ")));

        driver.step("type edit_pwd_confirm secret1");
        driver.step("click btn_next");
        String register = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/user/register ")).findFirst().get();
        // The typed password must not appear in the register body, so secret1 is checked to be
        // absent.
        assertTrue(register, register.contains("\"mobile\":\"13900000000\"") && register.contains("\"smsCode\":\"246810\"") && !register.contains("secret1"));
        String save = driver.server().requests().stream().filter(r -> r.startsWith("PUT /s/api/saas-business/student/improve/custom/info")).findFirst().get();
        // The custom field typed once on the first page appears as a one-element fieldValues list
        // under field id 31.
        assertTrue(save, save.contains("\"fieldId\":\"31\"") && save.contains("\"fieldValues\":[\"韩梅梅\"]"));
        assertEquals(2001L, Setting.getInstance().getUserId());
        assertTrue(ShadowToast.showedToast("注册成功"));
    }
}
