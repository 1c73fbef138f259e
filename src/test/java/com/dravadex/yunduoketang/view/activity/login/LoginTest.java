package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.view.activity.mine.MyCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Job 12 with ARouter's login check: a login-guarded page opened while logged out leads to the
 * password login; the agreement must be ticked; after login the user is stored and the blocked
 * page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(new File("stubs/server/data"), System.out);
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Toasts made with a text, and the ones that carry their text in their own view (ToastUtils). */
    public static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView message = view == null ? null : view.findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) return true;
        }
        return false;
    }

    @Test
    public void passwordLoginOpensTheBlockedPage() throws Exception {
        driver.launch();
        ModeController.startActivityNoBundle("/yd/MyCourseActivity");
        driver.step("wait");
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertEquals("欢迎登录", ((TextView) driver.find("tv_title")).getText().toString());

        driver.step("type edit_phone 13800000000");
        driver.step("type edit_pwd secret1");
        assertTrue(driver.find("btn_next").isEnabled());
        driver.step("click btn_next");
        assertTrue(toastShown("请阅读并同意用户协议和隐私政策"));
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/login ")));

        driver.step("click yd_cb_agreed");
        driver.step("click btn_next");

        List<String> requests = driver.server().requests();
        String login = requests.stream().filter(r -> r.startsWith("POST /appApi/user/login ")).findFirst().get();
        assertTrue(login.contains("\"mobile\":\"13800000000\""));
        assertFalse(login.contains("secret1"));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/company/getUserToken") && r.contains("\"userId\":2001") && r.contains("\"sign\":\"sample-user-sign\"")));
        assertEquals(2001L, Setting.getInstance().getUserId());
        assertEquals("13800000000", Setting.getInstance().getPhoneNum());
        assertEquals("小明同学", YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getNickName());
        assertTrue(driver.top() instanceof MyCourseActivity);
    }
}
