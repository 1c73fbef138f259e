package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 28: a course card opens the detail page of the live course 102, not bought
 * (src/test/resources/course-detail), in the school's course-detail template: its tabs 详情 and
 * 目录, the lessons, and 收藏 in the bottom bar (template 1 here, template 2 in CourseDetail2Test).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("course-detail");

    /** Opens course 102 in the given template and checks its tabs and lessons. */
    static AppDriver open(LoggedInStart start, int template, boolean loggedIn) throws Exception {
        String bar = LoggedInStart.read(start.dir(), "appApi/company/loadMenuBar.json");
        LoggedInStart.write(start.dir(), "appApi/company/loadMenuBar.json",
                bar.replace("\"courseDetailTemplate\": 1", "\"courseDetailTemplate\": " + template));
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, loggedIn);
        ModeController.startCourseDetailActivity(driver.top(), 102);
        driver.waitIdle(0);
        assertNotNull(driver.find("人力资源管理精讲"));
        assertNotNull(driver.find("详情"));
        assertNotNull(driver.find("目录"));
        return driver;
    }

    @Test
    public void aGuestIsSentToLoginAndAUserCollects() throws Exception {
        AppDriver driver = open(start, 1, false);
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);
        driver.step("click 目录");
        assertEquals(1, ((ViewPager) driver.find("view_pager")).getCurrentItem());
        assertNotNull(driver.find("第1讲 人力资源规划"));
        assertNotNull(driver.find("第5讲 薪酬管理"));
        driver.step("click 收藏");
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertTrue(LoggedInStart.posts(driver, "/appApi/course/collectionCourse").isEmpty());

        // back on the page, now logged in
        driver.step("back");
        LoggedInStart.store();
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);
        driver.step("click 收藏");
        List<String> sent = LoggedInStart.posts(driver, "/appApi/course/collectionCourse");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"comId\":9102") && sent.get(0).contains("\"userId\":501"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(driver.find("已收藏"));
    }
}
