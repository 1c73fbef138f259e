package com.dravadex.yunduoketang.view.activity.newCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 44: the buyer of the video course 103 (src/test/resources/video-download) has the audio
 * lesson 3102 downloaded; after a look at the course's cache manager (Mine › 我的下载) the user
 * logs out from Settings, which pauses the running downloads: the finished audio stays finished.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedAudioLessonTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("video-download");

    @Test
    public void aFinishedAudioLessonStaysFinishedAfterLogout() throws Exception {
        LoggedInStart.signIn();
        String list = "appApi/course/queryCourseVideoListNew.json";
        LoggedInStart.write(start.dir(), list, LoggedInStart.read(start.dir(), list)
                .replace("\"lectureName\": \"1.2 利润表\",\n          \"fileType\": \"video\"",
                        "\"lectureName\": \"1.2 利润表\",\n          \"fileType\": \"audio\""));
        // The row GartaroDownloadService.setAudioDownLoad keeps for an audio lecture, its download
        // finished.
        DownLoadVideo lesson = PlayCachedLessonTest.storeFinishedLesson(3102L, "10102", "1.2 利润表", "audio", 10102);

        AppDriver driver = start.driver();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的下载", 1);
        assertTrue(driver.top() instanceof MyDownloadActivity);
        driver.step("click 财务报表分析");
        assertTrue(driver.top() instanceof CacheManageActivity2);
        assertNotNull(driver.find("1.2 利润表"));
        driver.step("back");
        driver.step("back");

        ARouterUtils.toNavigationByPath("/yd/SettingActivity");
        driver.step("wait");
        assertTrue(driver.top() instanceof SettingActivity);
        driver.step("scroll setting_modify_layout");
        driver.step("click setting_logout_btn");
        driver.step("click confirm_dialog_configm");
        assertEquals(-1L, Setting.getInstance().getUserId());

        // read from the database, not from the session's cache
        DaoInstance.getInstance().getDaoSession().getDownLoadVideoDao().detachAll();
        DownLoadVideo stored = DaoInstance.getInstance().getDaoSession().getDownLoadVideoDao().load(lesson.getId());
        assertEquals(DownloadState.COMPLETED.getName(), stored.getState());
    }
}
