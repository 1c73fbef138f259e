package com.dravadex.yunduoketang.view.activity.newCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 44: the buyer of the video course 103 (src/test/resources/video-download) downloads its
 * lessons from the course page (the Polyv stand-in never finishes them) and opens the course's
 * cache manager twice: the stored lessons match the server's list, so no sync is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLessonsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void downloadLessonsThenOpenTheCacheTwice() throws Exception {
        LoggedInStart.store();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A new process: the mobile-network warning has not been shown yet.
        YunApplation.downloadHint = false;
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "video-download"), System.out);
        driver.launch();
        ModeController.startCourseDetailActivity(driver.top(), 103);
        driver.waitIdle(0);
        driver.step("click toolbar_right");
        driver.step("click 下载");
        assertTrue(driver.top() instanceof CourseDownLoadActivity);

        // Nothing chosen: 开始 is off.
        driver.step("click yd_dl_confirm_dialog_configm");
        assertTrue(sent("course/validateCourseValidity").isEmpty());

        driver.step("click yd_dlcb_all");
        driver.step("click yd_dl_confirm_dialog_configm");
        driver.step("click 确定");
        List<String> check = sent("course/validateCourseValidity");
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
        assertEquals(3, sent("course/queryCourseVideoListNew").size());
    }

    private List<String> sent(String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/" + path + " ")).collect(Collectors.toList());
    }
}
