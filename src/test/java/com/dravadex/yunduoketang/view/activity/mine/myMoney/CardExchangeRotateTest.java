package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: the 充值卡充值 dialog is still there, and still credits a card, after the phone turns. */
@RunWith(RobolectricTestRunner.class)
public class CardExchangeRotateTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("balance");

    @Test
    public void theCardDialogOutlivesARotation() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        LoggedInStart.switchOn(start.dir(), "rechargecardOpenflag");
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click 我的余额");
        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof MoneyRechargeActivity);
        driver.step("click card");
        // The phone turns: the screen is made anew, with the dialog on it.
        driver.top().recreate();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MoneyRechargeActivity);
        // still the card dialog (its type is kept)
        assertEquals("提交", ((TextView) driver.find("submit")).getText().toString());
        driver.step("type input CARD-2024");
        driver.step("click submit");
        assertEquals(1, LoggedInStart.posts(driver, "/appApi/recharge/chargeCard").size());
    }
}
