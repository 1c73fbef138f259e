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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: Mine › 我的余额: the balance and its history; 充值 › 充值卡充值 credits a card. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void aRechargeCardIsCredited() throws Exception {
        LoggedInStart.store();
        // The user row the login stores, with the balance.
        UserInfo user = new UserInfo();
        user.setId(LoggedInStart.USER_ID);
        user.setNickName("小林");
        user.setRecharge(80.0);
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().insert(user);
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "balance"), System.out);
        driver.launch();
        ((View) driver.find("我的").getParent().getParent()).performClick();
        driver.waitIdle(0);

        driver.step("click 我的余额");
        assertTrue(driver.top() instanceof MyMoneyActivity);
        assertEquals("80.00", text("points"));
        assertEquals("获取: 100.00  使用： 20.00", text("tv_points_desc"));
        assertNotNull(driver.find("+100.00"));
        assertNotNull(driver.find("-20.00"));

        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof MoneyRechargeActivity);
        // An amount can't start with 0: the field is cleared and the button stays off.
        driver.step("type input 05");
        assertEquals("", text("input"));
        assertFalse(driver.find("btn_submit").isEnabled());

        driver.step("click card");
        driver.step("type input CARD-2024");
        driver.step("click submit");
        String card = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/recharge/chargeCard")).findFirst().get();
        assertTrue(card, card.contains("\"userId\":501") && card.contains("\"code\":\"CARD-2024\""));
        assertNotNull(driver.find("成功兑换50.00元，已存入您的余额"));
        driver.step("click 我知道了");
        // Back on the balance, reloaded from the server.
        assertTrue(driver.top() instanceof MyMoneyActivity);
        assertEquals("130.00", text("points"));
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
