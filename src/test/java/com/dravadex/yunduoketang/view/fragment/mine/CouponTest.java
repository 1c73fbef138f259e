package com.dravadex.yunduoketang.view.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyCouponActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Job 51: Mine › 优惠券 lists the unused coupons a page at a time; the end of a full page loads the next. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("coupons");

    @Test
    public void loadMoreAsksForTheNextPageOfCoupons() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click 我的优惠券");
        assertTrue(driver.top() instanceof MyCouponActivity);
        RecyclerView list = (RecyclerView) driver.find("swipe_target");
        assertEquals(12, list.getAdapter().getItemCount());

        driver.step("scroll swipe_target");
        List<String> pages = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/usersIntegral/")).collect(Collectors.toList());
        assertTrue(pages.toString(), pages.stream().anyMatch(r -> r.startsWith("POST /appApi/usersIntegral/getCouponByPage") && r.contains("\"page\":2") && r.contains("\"type\":0")));
        assertTrue(pages.stream().allMatch(r -> r.startsWith("POST /appApi/usersIntegral/getCouponByPage")));
        // the stand-in answers every page with the same full page, so the list keeps growing
        assertTrue(list.getAdapter().getItemCount() > 12);

        // Turning the phone rebuilds the screen: the system restores the coupon pages itself.
        driver.top().recreate();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MyCouponActivity);
        assertEquals(12, ((RecyclerView) driver.find("swipe_target")).getAdapter().getItemCount());
    }
}
