/*
 * Drives the course-package flow under Robolectric using the course-package-stage replies. Before
 * launch the replies are edited so that the menu picks detail template 2 and the package detail
 * has stages and an ALLOW_SALE status. After sign-in and launch, the test routes to the package
 * list, opens a package, scrolls to the stage button and taps it. It then checks that exactly one
 * zero-price order was posted, naming package 801 and stage 901.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 39, a school with the second package page: a signed-in user joins the free stage of a paid
 * package, and the free order is for that stage only (src/test/resources/course-package-stage).
 */
@RunWith(RobolectricTestRunner.class)
public class FreeStageOrderTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("course-package-stage");

    @Test
    public void theFreeOrderNamesTheStage() throws Exception {
        // Both replies are read first so the edits below are plain string replacements on their
        // text. A replace whose target text is absent leaves that text unchanged, and the asserts
        // after it fail instead.
        String bar = LoggedInStart.read(start.dir(), "appApi/company/loadMenuBar.json");
        String detail = LoggedInStart.read(start.dir(), "appApi/coursePackage/classPackageDetail.json");
        LoggedInStart.write(start.dir(), "appApi/company/loadMenuBar.json", bar.replace("\"packageDetailTemplate\": 1", "\"packageDetailTemplate\": 2"),
                "appApi/coursePackage/classPackageDetail.json", detail.replace("\"stageCount\"", "\"hasStage\": 1, \"stageCount\"")
                        .replace("CLASS_ON_SALE\", \"isBuy\"", "ALLOW_SALE\", \"isBuy\""));
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        LoggedInStart.launch(driver, true);
        ARouterUtils.toNavigationByGreenChannelPath("/yd/CoursePackageActivity");
        driver.waitIdle(0);
        LoggedInStart.tap(driver, "初级会计全程班");
        assertTrue(driver.top() instanceof CoursePackageDetailActivityModeTwo);
        // 基础阶段 is free: its 购买阶段 joins it at once.
        driver.step("scroll activityScroll");
        driver.step("click 购买阶段");
        // Exactly one makeOrderZero post is expected, so tapping the button must not order the
        // stage twice.
        List<String> orders = posts(driver, "/appApi/payOrder/makeOrderZero");
        assertEquals(1, orders.size());
        assertTrue(orders.get(0), orders.get(0).contains("\"packageId\":801") && orders.get(0).contains("\"stageId\":901"));
    }
}
