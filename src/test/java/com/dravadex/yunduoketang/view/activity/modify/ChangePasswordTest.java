/*
 * Signs in with a stubbed password check that demands a first-login change, so launch opens the
 * change screen with no way back. The test runs the local checks, then a real change, then the
 * optional change from Settings. The check file is rewritten twice: forced before launch, then
 * restored from the shared stub data before the valid submit, so the app can go on to the main
 * screen.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Job 17: a first login must change the password before going on; later the user may change it from Settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Stub path for the password-check reply, relative to the test's data directory.
     */
    private static final String CHECK = "appApi/user/checkPwdUpdate.json";

    @Rule
    public final LoggedInStart start = new LoggedInStart("change-password");

    @Test
    public void aFirstLoginMustChangeThePasswordAndSettingsMay() throws Exception {
        AppDriver driver = start.driver();
        // firstLoginFlag and firstLoginUpdateFlag both set to 1 force the change; both expiry
        // flags stay 0.
        LoggedInStart.write(start.dir(), CHECK, "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"firstLoginFlag\":1,\"firstLoginUpdateFlag\":1,"
                + "\"pwdExpiredFlag\":0,\"pwdExpiredUpdateFlag\":0}}");
        LoggedInStart.signIn();
        driver.launch();
        assertTrue(driver.top() instanceof ModifyPWdActivity);
        assertNull(driver.find("toolbar_left"));
        // The back key does not leave a forced change.
        driver.step("back");
        assertTrue(driver.top() instanceof ModifyPWdActivity);
        assertTrue(LoggedInStart.toastShown("密码需同时包含字母和数字，长度为6-20位"));

        driver.step("type modify_old_pwd_text abc123");
        driver.step("type modify_new_pwd_text abc456");
        // New abc456 against confirm abc789 fails the match check; next, abc123 in both fields
        // equals the old password and is refused too.
        driver.step("type modify_confirm_text abc789");
        driver.step("click toolbar_right");
        assertTrue(LoggedInStart.toastShown("两次密码输入不同"));
        driver.step("type modify_new_pwd_text abc123");
        driver.step("type modify_confirm_text abc123");
        driver.step("click toolbar_right");
        assertTrue(LoggedInStart.toastShown("新旧密码不能相同"));
        // Neither rejected submit reaches the server.
        assertTrue(posts(driver, "/appApi/user/changePwd").isEmpty());

        // Once changed, the server no longer asks for a change.
        LoggedInStart.write(start.dir(), CHECK, LoggedInStart.read(new File("stubs/server/data"), CHECK));
        driver.step("type modify_new_pwd_text abc456");
        driver.step("type modify_confirm_text abc456");
        driver.step("click toolbar_right");
        String sent = posts(driver, "/appApi/user/changePwd").get(0);
        // The body carries the type, user, mobile and both password keys, but never the typed
        // abc456, so the new password is not sent as typed.
        assertTrue(sent, sent.contains("\"type\":1") && sent.contains("\"userId\":" + LoggedInStart.USER_ID) && sent.contains("\"mobile\":\"13800000000\"")
                && sent.contains("\"oldPwd\"") && sent.contains("\"newPwd\"") && !sent.contains("abc456"));
        assertTrue(LoggedInStart.toastShown("修改成功"));
        // The stored token sign is replaced by the one in the change reply.
        assertEquals("sample-new-sign", Setting.getInstance().getTokenSign());
        assertTrue(driver.top() instanceof MainActivity);

        // Voluntary: from Settings, where the page can be left.
        LoggedInStart.openMine(driver);
        driver.step("click toolbar_setting");
        driver.step("click setting_change_pwd");
        assertTrue(driver.top() instanceof ModifyPWdActivity);
        driver.step("type modify_new_pwd_text abc456");
        driver.step("type modify_confirm_text abc456");
        driver.step("click toolbar_right");
        assertTrue(LoggedInStart.toastShown("旧密码不能为空"));
        // The count stays at the one earlier change, since the empty old password is stopped
        // before any request.
        assertEquals(1, posts(driver, "/appApi/user/changePwd").size());
        driver.step("click toolbar_left");
        assertTrue(driver.top() instanceof SettingActivity);
    }
}
