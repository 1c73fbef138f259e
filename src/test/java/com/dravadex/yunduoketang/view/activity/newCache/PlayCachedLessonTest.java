package com.dravadex.yunduoketang.view.activity.newCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Job 45: the buyer of the video course 103 (src/test/resources/video-download) has lesson 3101
 * downloaded; from Mine › 我的下载 › the course's cache manager a tap on it checks the course's
 * validity: refused while its plays are used up, then opens the offline player on the lesson's
 * Polyv id; a marquee the server refuses is told and the player stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayCachedLessonTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("video-download", "offline-play");

    @Test
    public void aDownloadedLessonPlaysOfflineWhilePlaysAreLeft() throws Exception {
        LoggedInStart.signIn();
        // The row the download code keeps for a lecture of the course (CommonUtil.getDownLoadVideoByVCB,
        // GartaroDownloadService.downLoadBLBSVideo), its download finished.
        storeFinishedLesson(3101L, "blvs-3101", "1.1 资产负债表", "video", 10101);
        String validity = "appApi/course/validateCourseValidity.json";
        String playsLeft = LoggedInStart.read(start.dir(), validity);
        LoggedInStart.write(start.dir(), validity, playsLeft.replace("\"residueDegree\": 5", "\"residueDegree\": 0"));

        AppDriver driver = start.driver();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的下载", 1);
        assertTrue(driver.top() instanceof MyDownloadActivity);
        driver.step("click 财务报表分析");
        assertTrue(driver.top() instanceof CacheManageActivity2);
        assertNotNull(driver.find("第一章 报表基础"));

        // No plays left: refused, the cache manager stays.
        driver.step("click 1.1 资产负债表");
        assertTrue(LoggedInStart.toastShown("视频观看次数已用完"));
        assertTrue(driver.top() instanceof CacheManageActivity2);

        LoggedInStart.write(start.dir(), validity, playsLeft);
        driver.step("click 1.1 资产负债表");
        List<String> check = LoggedInStart.posts(driver, "/appApi/course/validateCourseValidity");
        assertEquals(2, check.size());
        assertTrue(check.get(1), check.get(1).contains("\"courseId\":103") && check.get(1).contains("\"lessonIds\":[3101]"));
        assertTrue(driver.top() instanceof CachePlayActivity);
        DownLoadVideo played = (DownLoadVideo) driver.top().getIntent().getSerializableExtra("dv");
        assertEquals(3101L, (long) played.getLessonId());
        // The Polyv player is handed the downloaded lesson's id (the stand-in plays nothing).
        PolyvVideoView video = (PolyvVideoView) driver.find("polyv_video_view");
        assertEquals("blvs-3101", ReflectionHelpers.getField(video, "vid"));
        // with the school's marquee, fetched before the player opens
        assertTrue(driver.top().getIntent().getStringExtra("jsonBean").contains("欢迎来到网校课堂"));

        // A marquee the server refuses is told, and the lesson stays closed.
        driver.step("click 确定");
        driver.step("back");
        assertTrue(driver.top() instanceof CacheManageActivity2);
        LoggedInStart.write(start.dir(), "appApi/company/marquee.json", "{\"flag\": 1, \"msg\": \"跑马灯设置读取失败\"}");
        driver.step("click 1.1 资产负债表");
        assertTrue(LoggedInStart.toastShown("跑马灯设置读取失败"));
        assertTrue(driver.top() instanceof CacheManageActivity2);
    }

    /** Stores the finished download row of a lecture of the video course 103, as its user's. */
    static DownLoadVideo storeFinishedLesson(long lessonId, String vid, String name, String fileType, int fileId) {
        DownLoadVideo lesson = new DownLoadVideo();
        lesson.setStorageType(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS.getName());
        lesson.setVid(vid);
        lesson.setLessonId(lessonId);
        lesson.setVideoName(name);
        lesson.setCourseId(103L);
        lesson.setCourseName("财务报表分析");
        lesson.setUserId(LoggedInStart.USER_ID);
        lesson.setCompanyId(Setting.getInstance().getCompanyId());
        lesson.setModuleId(31);
        lesson.setChapterID(31);
        lesson.setChapterName("第一章 报表基础");
        lesson.setChapterUpdateTime(1733000000031L);
        lesson.setFileType(fileType);
        lesson.setFileId(fileId);
        lesson.setUpdateTime(1733000000000L + lessonId);
        lesson.setSort(lessonId - 3100);
        lesson.setBitrate(1);
        lesson.setCreatedate(1733100000000L);
        lesson.setState(DownloadState.COMPLETED.getName());
        DaoInstance.getInstance().getDaoSession().getDownLoadVideoDao().insert(lesson);
        return lesson;
    }
}
