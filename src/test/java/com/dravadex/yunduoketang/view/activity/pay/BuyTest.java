package com.dravadex.yunduoketang.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 47: a course's 立即购买 builds the order from the course; 支付宝支付 finds no Alipay, and when
 * the user comes back the order is still unpaid at the server: 支付失败.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void aCourseIsOrderedAndLeftUnpaid() throws Exception {
        LoggedInStart.store();
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "buy"), System.out);
        driver.launch();
        driver.step("click 人力资源管理精讲");
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);

        driver.step("click li_buy");
        assertTrue(driver.top() instanceof PayNewActivity);
        String order = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/payOrder/createAppOrder")).findFirst().get();
        assertTrue(order, order.contains("commodityId=9102") && order.contains("commodityType=COMMODITY_CLASS") && order.contains("userId=501"));
        assertEquals("订单号:YD202406010002", text("tv_order_id"));
        assertEquals("实付款:￥199.00", text("tv_actual_payment"));

        driver.step("click tv_buy");
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/payOrder/validateSignPrice")
                && r.contains("\"payPrice\":\"199.00\"") && r.contains("\"orderId\":9002")));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/payment/appUnionPay/9002")
                && r.contains("\"payType\":\"PAY_TYPE_HF_ZFB\"")));
        assertNotNull(driver.find("未检测到支付宝客户端，请安装后重试"));

        // The user leaves for Alipay and comes back: the app asks the server how the order stands.
        Activity pay = driver.top();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.runOnMainSync(() -> {
            instrumentation.callActivityOnPause(pay);
            instrumentation.callActivityOnResume(pay);
        });
        driver.waitIdle(0);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/order/status/9002")));
        assertTrue(driver.top() instanceof PayResultNewActivity);
        assertEquals("支付失败", text("tv_pay_reuslt"));
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
