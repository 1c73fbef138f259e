package com.dravadex.yunduoketang.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 8: a coupon of the home page's coupon section (src/test/resources/home-coupons). Logged out,
 * a tap only asks for the login; the login reloads the home page, whose rebuilt coupon pager shows
 * the coupons again, and a tap claims the coupon once.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCouponsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void claimACouponAfterLoggingIn() throws Exception {
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "home-coupons"), System.out);
        driver.launch();
        driver.step("click 抵现券");
        assertEquals("请先登录", lastToast());
        assertTrue(sent("coupon/drawCoupon").isEmpty());

        driver.step("click 我的");
        driver.step("click user_logout_login_btn");
        driver.step("type edit_phone 13800000000");
        driver.step("type edit_pwd secret1");
        driver.step("click yd_cb_agreed");
        driver.step("click btn_next");
        assertTrue(driver.top() instanceof MainActivity);
        driver.step("click 首页");
        assertTrue(sent("company/indexNew").get(1).contains("\"userId\":2001"));

        assertNotNull(driver.find("可用于全部课程"));
        driver.step("click 抵现券");
        List<String> draw = sent("coupon/drawCoupon");
        assertEquals(1, draw.size());
        assertTrue(draw.get(0), draw.get(0).contains("\"couponId\":\"601\""));
        assertEquals("领取成功", lastToast());
    }

    private List<String> sent(String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/" + path + " ")).collect(Collectors.toList());
    }

    /** The text of the last toast; ToastUtils carries it in its own view. */
    private static String lastToast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        View view = shown.isEmpty() ? null : shown.get(shown.size() - 1).getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
