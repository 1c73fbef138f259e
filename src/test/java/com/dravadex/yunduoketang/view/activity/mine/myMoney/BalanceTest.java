/*
 * Drives the balance screen from Mine through a recharge-card top-up against stubbed server data.
 * It checks the figures shown, the request sent and the reload that follows. Sign-in comes first,
 * and the recharge-card flag is switched on in the rule's data directory before launch, so the app
 * starts with the card option. Each later step reads the screen left by the one before.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: Mine › 我的余额: the balance and its history; 充值 › 充值卡充值 credits a card. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("balance");

    @Test
    public void aRechargeCardIsCredited() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        LoggedInStart.switchOn(start.dir(), "rechargecardOpenflag");
        driver.launch();
        LoggedInStart.openMine(driver);

        driver.step("click 我的余额");
        assertTrue(driver.top() instanceof MyMoneyActivity);
        // The stub gives 100.00 got and 20.00 used, so the balance shown is 100.00 - 20.00 =
        // 80.00.
        assertEquals("80.00", LoggedInStart.text(driver, "points"));
        assertEquals("获取: 100.00  使用： 20.00", LoggedInStart.text(driver, "tv_points_desc"));
        assertNotNull(driver.find("+100.00"));
        assertNotNull(driver.find("-20.00"));

        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof MoneyRechargeActivity);
        // An amount can't start with 0: the field is cleared and the button stays off.
        driver.step("type input 05");
        assertEquals("", LoggedInStart.text(driver, "input"));
        assertFalse(driver.find("btn_submit").isEnabled());

        driver.step("click card");
        driver.step("type input CARD-2024");
        driver.step("click submit");
        // Only the first post to the card endpoint is read; its JSON body must carry the signed-in
        // user 501 and the typed code.
        String card = LoggedInStart.posts(driver, "/appApi/recharge/chargeCard").get(0);
        assertTrue(card, card.contains("\"userId\":501") && card.contains("\"code\":\"CARD-2024\""));
        assertNotNull(driver.find("成功兑换50.00元，已存入您的余额"));
        // The server now holds the 50 more.
        String user = "appApi/user/getCurrentUser.json";
        // 80.0 becomes 130.0, the old balance plus the 50.00 the dialog reports, so the later
        // check proves the balance screen read the data again rather than keeping 80.00.
        LoggedInStart.write(start.dir(), user, LoggedInStart.read(start.dir(), user).replace("80.0", "130.0"));
        driver.step("click 我知道了");
        // Back on the balance, reloaded from the server.
        assertTrue(driver.top() instanceof MyMoneyActivity);
        assertEquals("130.00", LoggedInStart.text(driver, "points"));
    }
}
