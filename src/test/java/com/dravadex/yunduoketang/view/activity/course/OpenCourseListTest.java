package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.fragment.course.OpenCourseListFragment;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 35: the open courses list (src/test/resources/open-courses) shows its courses grouped by
 * day; one not begun yet and one ended without replay tell the user so.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseListTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("open-courses");

    @Test
    public void theOpenCoursesShowAndTellTheirState() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        ModeController.startOpenCourseActivity();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof OpenCourseListActivity);
        String list = LoggedInStart.posts(driver, "/appApi/course/getOpenClass").get(0);
        assertTrue(list, list.contains("\"page\":1"));
        assertTrue(driver.find("swipe_target").getHeight() > 0);
        assertNotNull(driver.find("财务报表公开课"));
        assertNotNull(driver.find("税务筹划公开课"));

        driver.step("click 财务报表公开课");
        assertEquals("课程还未开始", ShadowToast.getTextOfLatestToast());
        driver.step("scroll swipe_target");
        driver.step("click 职场沟通公开课");
        assertEquals("暂无回放", ShadowToast.getTextOfLatestToast());
        assertTrue(LoggedInStart.posts(driver, "/appApi/course/checkOpenCoursePermission").isEmpty());

        // When the list can't be had, the loading dialog goes away and the page can be used.
        driver.step("back");
        LoggedInStart.write(start.dir(), "appApi/course/getOpenClass.json", null);
        // as on a first visit: no stored answer to fall back on
        File[] cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "okgo").listFiles();
        if (cached != null) for (File file : cached) file.delete();
        ModeController.startOpenCourseActivity();
        driver.waitIdle(2);
        OpenCourseListActivity again = (OpenCourseListActivity) driver.top();
        OpenCourseListFragment fragment = (OpenCourseListFragment) again.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertFalse(fragment.getIProgressDialog().isShowing());
    }
}
