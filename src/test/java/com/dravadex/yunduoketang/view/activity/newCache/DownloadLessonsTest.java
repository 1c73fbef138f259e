package com.dravadex.yunduoketang.view.activity.newCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 44: the buyer of the video course 103 (src/test/resources/video-download) downloads its
 * lessons from the course page (the Polyv stand-in never finishes them) and opens the course's
 * cache manager twice: the stored lessons match the server's list, so no sync is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLessonsTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("video-download");

    @Test
    public void downloadLessonsThenOpenTheCacheTwice() throws Exception {
        LoggedInStart.signIn();
        // A new process: the mobile-network warning has not been shown yet.
        YunApplation.downloadHint = false;
        AppDriver driver = start.driver();
        driver.launch();
        ModeController.startCourseDetailActivity(driver.top(), 103);
        driver.waitIdle(0);
        driver.step("click toolbar_right");
        driver.step("click 下载");
        assertTrue(driver.top() instanceof CourseDownLoadActivity);

        driver.step("click yd_dlcb_all");
        driver.step("click yd_dl_confirm_dialog_configm");
        driver.step("click 确定");
        List<String> check = LoggedInStart.posts(driver, "/appApi/course/validateCourseValidity");
        assertEquals(1, check.size());
        assertTrue(check.get(0), check.get(0).contains("\"courseId\":103") && check.get(0).contains("\"lessonIds\":[3101,3102]"));
        assertNotNull(driver.find("等待下载"));

        for (int open = 0; open < 2; open++) {
            driver.step("click 缓存管理");
            assertTrue(driver.top() instanceof CacheManageActivity2);
            assertNotNull(driver.find("第一章 报表基础"));
            assertNull(driver.find("缓存数据有更新，是否同步？"));
            driver.step("back");
        }
        // the course page's list, then one for each opening
        assertEquals(3, LoggedInStart.posts(driver, "/appApi/course/queryCourseVideoListNew").size());
    }
}
