/*
 * Makes the login reply flag 1 with an error message and opens the password login from a launched
 * app. It fills the form, ticks the agreement and submits. It then checks that the message is
 * toasted, the page stays, the user id remains -1, and no current-user request follows.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 12, refused: the server's message is shown and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void refusedLoginStaysOnTheLoginPage() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.write(start.dir(), "appApi/user/login.json", "{\"flag\": 1, \"msg\": \"账号或密码错误\"}");
        LoggedInStart.school();
        driver.launch();
        ModeController.startLogin(driver.top());
        driver.step("wait");
        driver.step("type edit_phone 13800000000");
        driver.step("type edit_pwd wrong1");
        // The agreement is ticked so the refusal comes from the server's reply and not from the
        // page's own agreement check.
        driver.step("click yd_cb_agreed");
        driver.step("click btn_next");

        assertTrue(ShadowToast.showedToast("账号或密码错误"));
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertEquals(-1L, Setting.getInstance().getUserId());
        // The absent getCurrentUser call shows the flow stopped at the refused reply.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/getCurrentUser")));
    }
}
