/*
 * Drives the app under Robolectric through buying a course. It goes from the course detail screen
 * to the pay screen and then to the pay result screen. At each stage it checks what the screen
 * shows and which requests reached the test server. The server's request log is a list of strings,
 * so each check matches a path prefix plus fragments of the body. The order's id 9002 and its
 * price 199.00 must agree across the creation, signing, payment and status requests.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 47: a course's 立即购买 builds the order from the course; 支付宝支付 finds no Alipay, and when
 * the user comes back the order is still unpaid at the server: 支付失败.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * The rule is built with the "buy" data and hands this test its AppDriver through
     * start.driver().
     */
    @Rule
    public final LoggedInStart start = new LoggedInStart("buy");

    @Test
    public void aCourseIsOrderedAndLeftUnpaid() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.store();
        driver.launch();
        LoggedInStart.tap(driver, "人力资源管理精讲");
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);

        driver.step("click li_buy");
        assertTrue(driver.top() instanceof PayNewActivity);
        // get(0) takes the first createAppOrder post; the next check expects form-style key=value
        // pairs, not JSON.
        String order = LoggedInStart.posts(driver, "/appApi/payOrder/createAppOrder").get(0);
        // The order string is the assertion message, so a failure prints the whole request.
        assertTrue(order, order.contains("commodityId=9102") && order.contains("commodityType=COMMODITY_CLASS") && order.contains("userId=501"));
        assertEquals("订单号:YD202406010002", LoggedInStart.text(driver, "tv_order_id"));
        assertEquals("实付款:￥199.00", LoggedInStart.text(driver, "tv_actual_payment"));

        driver.step("click tv_buy");
        // The signing request must carry the same amount the screen shows as 实付款 and the created
        // order's id.
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/payOrder/validateSignPrice")
                && r.contains("\"payPrice\":\"199.00\"") && r.contains("\"orderId\":9002")));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/payment/appUnionPay/9002")
                && r.contains("\"payType\":\"PAY_TYPE_HF_ZFB\"")));
        // The prompt is found by its exact text, so a change in its wording fails here.
        assertNotNull(driver.find("未检测到支付宝客户端，请安装后重试"));
        // 确定 opens Alipay's download page in the browser.
        driver.step("click 确定");

        // The user comes back from the browser: the app asks the server how the order stands.
        Activity pay = driver.top();
        // Lifecycle callbacks must run on the main thread, hence runOnMainSync.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.runOnMainSync(() -> {
            // Pause then resume mimics leaving for the browser and returning, which is what
            // triggers the status query.
            instrumentation.callActivityOnPause(pay);
            instrumentation.callActivityOnResume(pay);
        });
        // Lets the status request and the screen change finish before the checks below.
        driver.waitIdle(0);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/order/status/9002")));
        assertTrue(driver.top() instanceof PayResultNewActivity);
        assertEquals("支付失败", LoggedInStart.text(driver, "tv_pay_reuslt"));
    }
}
