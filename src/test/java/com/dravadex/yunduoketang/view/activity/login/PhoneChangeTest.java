/*
 * Stores a signed-in user with a nickname and mobile but no user name, then walks Settings › 更换手机号
 * on the phonebind replies. The first step refuses a name starting with a digit on the page and
 * posts modifyUser with bindUser 1 for a valid one, saving it. The second step requests an
 * updatePhone SMS code, posts bindMobile and saves the new number. Waiting past the countdown then
 * checks the settings screen is still on top.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18: Settings › 更换手机号 for an account without a user name: first the user name, then the
 * new number with its SMS code; the page closes and its countdown does not touch it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("phonebind");

    @Test
    public void userNameThenNewNumber() throws Exception {
        AppDriver driver = start.driver();
        // The user row is inserted after store() and before launch, so the app starts with a
        // stored user whose username is unset.
        LoggedInStart.store();
        UserInfo user = new UserInfo();
        user.setId(LoggedInStart.USER_ID);
        user.setNickName("小明同学");
        user.setMobile("13800000000");
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().insert(user);
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click toolbar_setting");
        assertTrue(driver.top() instanceof SettingActivity);
        driver.step("click setting_change_phone_num");
        // The label reads 用户名 because the stored user has no username, so the user name step comes
        // first.
        assertEquals("用户名", ((TextView) driver.find("tv_setting_check")).getText().toString());

        // 1lin starts with a digit, so the page refuses it and no modifyUser post is made.
        driver.step("type et_setting_verifyCode 1lin");
        driver.step("click btn_setting_confirm");
        assertTrue(ShadowToast.showedToast("用户名必须以字母开头"));
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/modifyUser")));
        driver.step("type et_setting_verifyCode linxiao");
        driver.step("click btn_setting_confirm");
        String modify = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/user/modifyUser")).findFirst().get();
        assertTrue(modify, modify.contains("\"username\":\"linxiao\"") && modify.contains("\"bindUser\":1") && modify.contains("\"userId\":501"));
        assertEquals("linxiao", YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getUsername());

        assertEquals("验证码", ((TextView) driver.find("tv_setting_check")).getText().toString());
        driver.step("type et_setting_phone 13900000000");
        driver.step("type edit_validate ab12");
        driver.step("click tv_setting_validate_get");
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/v3/sendSms") && r.contains("\"type\":\"updatePhone\"")));
        driver.step("type et_setting_verifyCode 246810");
        driver.step("click btn_setting_confirm");
        String bind = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/user/bindMobile")).findFirst().get();
        assertTrue(bind, bind.contains("\"mobile\":\"13900000000\"") && bind.contains("\"smsCode\":\"246810\"") && bind.contains("\"userId\":501"));
        assertTrue(ShadowToast.showedToast("手机号修改成功"));
        assertEquals("13900000000", YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getMobile());

        // the countdown of the closed page keeps ticking for a minute
        driver.step("wait 61");
        assertTrue(driver.top() instanceof SettingActivity);
    }
}
