/*
 * Walks from Mine to the points screen and its recharge page, using the "points" stub data with
 * the integral service switched on before launch. It checks the balance, the ratio text, and the
 * history totals and rows. Then it checks the price of a typed amount and the order that amount
 * creates. The last step leaves the payment screen on top, and the order request is read back
 * through the driver.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 50: Mine › 我的积分: the balance, the ratio and the history; 充值 prices an amount and orders it. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("points");

    @Test
    public void pointsAreShownPricedAndOrdered() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        LoggedInStart.switchOn(start.dir(), "serviceIntegral");
        driver.launch();
        LoggedInStart.openMine(driver);

        driver.step("click 我的积分");
        assertTrue(driver.top() instanceof MyPointsActivity);
        assertEquals("120", LoggedInStart.text(driver, "points"));
        // 100 points a yuan: one point is 0.01 yuan.
        assertEquals("兑换比例：1积分=0.01元", LoggedInStart.text(driver, "ration"));
        assertEquals("获取: 30  使用： 10", LoggedInStart.text(driver, "tv_points_desc"));
        assertNotNull(driver.find("+30"));
        assertNotNull(driver.find("-10"));

        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof PointsRechargeActivity);
        // Nothing typed: the button stays off.
        assertFalse(driver.find("btn_submit").isEnabled());
        driver.step("type input 500");
        // At 0.01 yuan a point, 500 points cost 500 × 0.01 = 5.00 yuan.
        assertEquals("人民币5.00", LoggedInStart.text(driver, "RMB"));
        driver.step("click btn_submit");
        assertTrue(driver.top() instanceof PayNewActivity);
        String order = LoggedInStart.posts(driver, "/appApi/payOrder/createAppOrder").get(0);
        // The order fields are checked as key=value pairs, not as JSON, and must name the amount,
        // the commodity type and user 501.
        assertTrue(order, order.contains("integralNum=500") && order.contains("commodityType=INTEGRAL") && order.contains("userId=501"));
    }
}
