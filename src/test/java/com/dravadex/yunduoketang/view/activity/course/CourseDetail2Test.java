/*
 * Shares CourseDetailTest's opening of course 102, switched to template 2 in the menu bar answer,
 * then checks that the lessons show without choosing 目录 and that a single 收藏 tap sends one collect
 * request, toasts 收藏成功 and turns the button into 已收藏.
 */
package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 28 in the school's second course-detail template, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetail2Test {
    @Rule
    public final LoggedInStart start = new LoggedInStart("course-detail");

    @Test
    public void aUserSeesTheLessonsAndCollects() throws Exception {
        // true logs the user in at launch, so 收藏 posts at once instead of opening the login page.
        AppDriver driver = CourseDetailTest.open(start, 2, true);
        assertTrue(driver.top() instanceof MeetCourseDetail2Activity);
        // the tabs scroll one list, which holds the lessons under 目录
        assertNotNull(driver.find("第1讲 人力资源规划"));
        assertNotNull(driver.find("第5讲 薪酬管理"));
        driver.step("click 收藏");
        assertEquals(1, LoggedInStart.posts(driver, "/appApi/course/collectionCourse").size());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(driver.find("已收藏"));
    }
}
