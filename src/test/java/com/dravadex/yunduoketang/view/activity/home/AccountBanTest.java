package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10, ban: a reply says the account is disabled; a 4-second notice, then the user is logged out. */
@RunWith(RobolectricTestRunner.class)
public class AccountBanTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void disabledAccountIsLoggedOutAfterTheCountdown() throws Exception {
        AppDriver driver = start.driver();
        // The first call the app makes for the signed-in user after the start gets the flag.
        LoggedInStart.write(start.dir(), "appApi/user/checkPwdUpdate.json", "{\"flag\":20,\"msg\":\"账号已被注销\"}");
        LoggedInStart.signIn();
        driver.launch();
        driver.step("wait 5");

        // the notice counted the seconds down, with no button, before the logout
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirm_dialog_content) != null).findFirst().get();
        String notice = ((TextView) dialog.findViewById(R.id.confirm_dialog_content)).getText().toString();
        assertTrue(notice, notice.endsWith("s\n账号已被禁用！您将被强制登出"));
        assertEquals(View.GONE, dialog.findViewById(R.id.yd_dialog_ll).getVisibility());
        assertEquals(-1L, Setting.getInstance().getUserId());
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":" + LoggedInStart.USER_ID)));
    }
}
