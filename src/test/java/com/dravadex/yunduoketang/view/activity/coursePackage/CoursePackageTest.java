/*
 * Opens the school's course package list through the router after launch(driver, false). It checks
 * which packages are listed and filters by a category tab, then resets the filter. It opens one
 * package and checks its price, buyer count and valid days; buying from there leads to the login
 * screen. The detail answer is then rewritten as a flag 1 error and another package is opened. The
 * error message is toasted, and the detail screen, including its share button, stays put.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 39: the course packages of the school, then one package. */
@RunWith(RobolectricTestRunner.class)
public class CoursePackageTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void openAPackage() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, false);
        // The list screen is reached by its route path instead of by a tap on the home screen.
        ARouterUtils.toNavigationByGreenChannelPath("/yd/CoursePackageActivity");
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof CoursePackageActivity);
        assertNotNull(driver.find("会计考证"));
        assertNotNull(driver.find("Excel 财务实操包"));
        // A package no longer on sale is left out of the list.
        assertNull(driver.find("旧版税法课程包"));
        LoggedInStart.tap(driver, "职场技能");
        List<String> lists = posts(driver, "/appApi/coursePackage/queryClassPackageNew");
        // Each category tap posts a new list query, so the latest post is the one that must carry
        // the tapped category's code.
        assertTrue(lists.get(lists.size() - 1).contains("\"categoryCode\":\"ZCJN\""));
        // Tapping 全部 resets the category filter before a package is picked.
        LoggedInStart.tap(driver, "全部");

        LoggedInStart.tap(driver, "初级会计全程班");
        assertTrue(driver.top() instanceof CoursePackageDetailActivity);
        // The first detail request names package 801.
        assertTrue(posts(driver, "/appApi/coursePackage/classPackageDetail").get(0).contains("\"classPackageId\":801"));
        assertNotNull(driver.find("￥980.00"));
        assertNotNull(driver.find("235人已购买"));
        assertNotNull(driver.find("课程有效天数：365天"));
        // Buying needs a logged-in user.
        driver.step("click 购买");
        assertTrue(driver.top() instanceof LoginNewActivity);

        // A package the server no longer has: the screen stays, and its share button does nothing.
        driver.step("back");
        // Two backs leave the login screen and then the detail screen, returning to the list.
        driver.step("back");
        assertTrue(driver.top() instanceof CoursePackageActivity);
        // The rewritten answer replaces the detail response for later requests, so the next
        // package opened gets flag 1 and this message.
        LoggedInStart.write(start.dir(), "appApi/coursePackage/classPackageDetail.json", "{\"flag\":1,\"msg\":\"课程包不存在\"}");
        LoggedInStart.tap(driver, "Excel 财务实操包");
        assertTrue(driver.top() instanceof CoursePackageDetailActivity);
        assertTrue(LoggedInStart.toastShown("课程包不存在"));
        driver.step("click toolbar_right");
        // With no package loaded, pressing share leaves the detail screen on top.
        assertTrue(driver.top() instanceof CoursePackageDetailActivity);
    }
}
