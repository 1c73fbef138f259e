package com.dravadex.yunduoketang.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 8: a coupon of the home page's coupon section (src/test/resources/home-coupons). Logged out,
 * a tap only asks for the login; the login reloads the home page, whose rebuilt coupon pager shows
 * the coupons again, and a tap claims the coupon once, though the seven coupons fill three pages
 * (three to a page) and the pages next to the shown one are alive as well. A claim on another page
 * reloads that page with its own coupons, and a page shown again still claims.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCouponsTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("home-coupons");

    @Test
    public void claimACouponAfterLoggingIn() throws Exception {
        LoggedInStart.school();
        AppDriver driver = start.driver();
        driver.launch();
        driver.step("scroll swipe_target");
        driver.step("click 抵现券");
        assertTrue(LoggedInStart.toastShown("请先登录"));
        assertTrue(LoggedInStart.posts(driver, "/appApi/coupon/drawCoupon").isEmpty());

        LoggedInStart.openMine(driver);
        driver.step("click user_logout_login_btn");
        driver.step("type edit_phone 13800000000");
        driver.step("type edit_pwd secret1");
        driver.step("click yd_cb_agreed");
        driver.step("click btn_next");
        assertTrue(driver.top() instanceof MainActivity);
        driver.step("click 首页");
        assertTrue(LoggedInStart.posts(driver, "/appApi/company/indexNew").get(1).contains("\"userId\":2001"));

        driver.step("scroll swipe_target");
        assertNotNull(driver.find("可用于全部课程"));
        driver.step("click 满减券");
        List<String> draw = LoggedInStart.posts(driver, "/appApi/coupon/drawCoupon");
        assertEquals(1, draw.size());
        assertTrue(draw.get(0), draw.get(0).contains("\"couponId\":\"602\""));
        assertTrue(LoggedInStart.toastShown("领取成功"));

        // To the last page and back to the second (the first page's view is taken down and built
        // again on the way): a claim there reloads that page with its own three coupons.
        ViewPager pages = (ViewPager) driver.find("vp_coupons");
        pages.setCurrentItem(2);
        driver.step("wait");
        pages.setCurrentItem(1);
        driver.step("wait");
        driver.step("click ￥5.0");
        draw = LoggedInStart.posts(driver, "/appApi/coupon/drawCoupon");
        assertEquals(2, draw.size());
        assertTrue(draw.get(1), draw.get(1).contains("\"couponId\":\"605\""));
        View page = driver.find("￥4.0");
        while (!(page instanceof RecyclerView)) page = (View) page.getParent();
        assertEquals(3, ((RecyclerView) page).getAdapter().getItemCount());
        // The first page, shown again, still claims its coupons.
        pages.setCurrentItem(0);
        driver.step("wait");
        driver.step("click 打折券");
        draw = LoggedInStart.posts(driver, "/appApi/coupon/drawCoupon");
        assertEquals(3, draw.size());
        assertTrue(draw.get(2), draw.get(2).contains("\"couponId\":\"603\""));
    }
}
