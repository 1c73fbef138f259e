package com.dravadex.yunduoketang.view.activity.login;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.teldadex.app_inteaching2018323.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16: the login page offers WeChat when the school has a WeChat app id; WeChat is not installed
 * here, so the tap stops at that notice. WeChat's answer then reaches WXEntryActivity as WeChat
 * would send it: a cancel only says so, a granted code logs the known WeChat user in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("wechat-login");

    @Test
    public void weChatsCodeLogsTheUserIn() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        ModeController.startLogin(driver.top());
        driver.step("wait");
        assertTrue(driver.top() instanceof LoginNewActivity);
        driver.step("click user_login_wx_login");
        assertTrue(LoggedInStart.toastShown("您还未安装微信客户端"));

        answer(driver, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(LoggedInStart.toastShown("已取消"));
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertTrue(posts(driver, "/appApi/user/getWeiXinInfo").isEmpty());

        answer(driver, BaseResp.ErrCode.ERR_OK, "wx-code-1");
        String info = posts(driver, "/appApi/user/getWeiXinInfo").get(0);
        assertTrue(info, info.contains("\"code\":\"wx-code-1\"") && info.contains("\"platformType\":\"weixin\"") && info.contains("\"companyId\":100"));
        assertEquals(2001L, Setting.getInstance().getUserId());
        assertEquals(3001L, Setting.getInstance().getStuId());
        assertTrue(posts(driver, "/appApi/company/getUserToken").stream().anyMatch(r -> r.contains("\"userId\":2001") && r.contains("\"sign\":\"sample-user-sign\"")));
    }

    /** WeChat opens the app's WXEntryActivity and hands it the result of the login request. */
    private static void answer(AppDriver driver, int errCode, String code) {
        driver.top().startActivity(new Intent(driver.top(), WXEntryActivity.class));
        driver.waitIdle(0);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "diandi_wx_login";
        ((WXEntryActivity) driver.top()).onResp(resp);
        driver.waitIdle(0);
    }
}
