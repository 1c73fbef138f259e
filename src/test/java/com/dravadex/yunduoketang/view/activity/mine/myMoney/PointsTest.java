package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 50: Mine › 我的积分: the balance, the ratio and the history; 充值 prices an amount and orders it. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void pointsAreShownPricedAndOrdered() throws Exception {
        LoggedInStart.store();
        // The user row the login stores, with the points left.
        UserInfo user = new UserInfo();
        user.setId(LoggedInStart.USER_ID);
        user.setNickName("小林");
        user.setIntegralRemaining(120);
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().insert(user);
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "points"), System.out);
        driver.launch();
        ((View) driver.find("我的").getParent().getParent()).performClick();
        driver.waitIdle(0);

        driver.step("click 我的积分");
        assertTrue(driver.top() instanceof MyPointsActivity);
        assertEquals("120", text("points"));
        // 100 points a yuan: one point is 0.01 yuan.
        assertEquals("兑换比例：1积分=0.01元", text("ration"));
        assertEquals("获取: 30  使用： 10", text("tv_points_desc"));
        assertNotNull(driver.find("+30"));
        assertNotNull(driver.find("-10"));

        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof PointsRechargeActivity);
        // Nothing typed: the button stays off.
        assertFalse(driver.find("btn_submit").isEnabled());
        driver.step("type input 500");
        assertEquals("人民币5.00", text("RMB"));
        driver.step("click btn_submit");
        assertTrue(driver.top() instanceof PayNewActivity);
        String order = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/payOrder/createAppOrder")).findFirst().get();
        assertTrue(order, order.contains("integralNum=500") && order.contains("commodityType=INTEGRAL") && order.contains("userId=501"));
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
