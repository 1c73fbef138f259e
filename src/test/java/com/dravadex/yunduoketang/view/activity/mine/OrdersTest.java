/*
 * Drives the order list from Mine for a signed-in user. The first unpaid order is opened for
 * payment again, then cancelled, and a partly paid package further down shows what it still owes.
 * Most checks read the request log: each step is judged by how many POSTs reach an endpoint and
 * which ids they carry.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 48: Mine › 我的订单: an unpaid order paid again and cancelled; what a partly paid one still owes. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("orders");

    @Test
    public void ordersArePaidCancelledAndOwed() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);

        driver.step("click 我的订单");
        assertTrue(driver.top() instanceof MyNewOrderActivity);
        // The four tabs each ask for their orders; 全部 sends no status.
        assertTrue(LoggedInStart.posts(driver, "/appApi/order/queryMyOrder").stream().anyMatch(r -> r.contains("\"payStatus\":\"\"")));
        assertNotNull(driver.find("共2个订单"));
        assertEquals("待支付", LoggedInStart.text(driver, "order_goods_state"));
        assertEquals("课程:会计实务入门", LoggedInStart.text(driver, "order_course_name"));

        // 去支付 opens the payment of that order.
        driver.step("click order_item_pay");
        assertTrue(driver.top() instanceof PayNewActivity);
        // Exactly one request goes to the order's own payment path, 9001, so the payment page
        // loads that order once.
        assertEquals(1, LoggedInStart.posts(driver, "/appApi/payOrder/appPayNew/9001").size());
        assertEquals("订单号:YD202405120001", LoggedInStart.text(driver, "tv_order_id"));
        assertEquals("实付款:￥99.00", LoggedInStart.text(driver, "tv_actual_payment"));
        driver.step("back");

        // The list count is taken before cancelling, so that the check below can require exactly
        // one list refresh after the cancel.
        int lists = LoggedInStart.posts(driver, "/appApi/order/queryMyOrder").size();
        driver.step("click cancel_order");
        List<String> cancel = LoggedInStart.posts(driver, "/appApi/order/abolishOrder");
        // The cancel body names both the order and the signed-in user, 501, and the body is the
        // failure message.
        assertTrue(cancel.get(0), cancel.get(0).contains("\"orderId\":9001") && cancel.get(0).contains("\"userId\":501"));
        assertEquals(lists + 1, LoggedInStart.posts(driver, "/appApi/order/queryMyOrder").size());

        // The package paid in part: 100 - 30 paid - 10 off leaves 60 owed.
        driver.step("scroll swipe_target");
        // The scroll brings the second order into view before its state and amount owed are read.
        assertNotNull(driver.find("部分支付"));
        assertEquals("￥60.00", LoggedInStart.text(driver, "more_arrears"));
    }
}
