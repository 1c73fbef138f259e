package com.dravadex.yunduoketang.view.activity.mine;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43: Mine › 我的会员 shows the user's level and discount; its button opens the VIP area, where
 * the own level is renewed and another one upgraded.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("vip");

    @Test
    public void myVipCardAndTheVipArea() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.switchOn(start.dir(), "serviceMember", "serviceMemberPage");
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的会员", 1);
        assertTrue(driver.top() instanceof MyVipActivity);
        assertTrue(posts(driver, "/appApi/vip/myVip").get(0).contains("\"userId\":" + LoggedInStart.USER_ID));
        assertEquals("黄金会员", LoggedInStart.text(driver, "my_vip_name"));
        assertEquals("会员权益：部分课程8折", LoggedInStart.text(driver, "my_vip_discount"));

        driver.step("click 续费/升级");
        assertTrue(driver.top() instanceof VipAreaActivity);
        assertTrue(posts(driver, "/appApi/vip/vipArea").get(0).contains("\"userId\":" + LoggedInStart.USER_ID));
        assertNotNull(driver.find("续费"));
        assertNotNull(driver.find("优惠：部分课程免费"));
        driver.step("click 升级");
        assertTrue(driver.top().getClass().getSimpleName(), driver.top() instanceof com.dravadex.yunduoketang.view.activity.pay.PayNewActivity);
        assertEquals(22, driver.top().getIntent().getIntExtra(com.dravadex.yunduoketang.Common.PAY_KEY_MEMBERID, 0));
        assertEquals("sj", driver.top().getIntent().getStringExtra(com.dravadex.yunduoketang.Common.PAY_KEY_MEMBERTYPE));
    }
}
