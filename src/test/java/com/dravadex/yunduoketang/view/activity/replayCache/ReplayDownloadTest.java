package com.dravadex.yunduoketang.view.activity.replayCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bokecc.dwlivedemo.download.DownLoadBean;
import com.bokecc.dwlivedemo.download.DownLoadManager;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 46: the buyer of the live course 102 opens its replay downloads from the course page
 * (src/test/resources/replay-download): the ended lesson's BaiJiaYun replay is listed; the school
 * gave it no private domain, so starting it is refused before the download SDK is asked. The CC
 * replay's download, once finished, plays from 缓存管理 in the offline player. Mine › 我的下载's replay
 * tab outlives a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayDownloadTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "replay-download");

    @Test
    public void aReplayWithoutTheSchoolsDomainIsNotDownloaded() throws Exception {
        LoggedInStart.signIn();
        // A new process: the mobile-network warning has not been shown yet.
        YunApplation.downloadHint = false;
        AppDriver driver = start.driver();
        driver.launch();
        // Mine › 我的下载 › 直播缓存, nothing cached yet; the phone turns, the system makes the pages
        // anew, and the replay tab reads the cache again.
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的下载", 1);
        assertTrue(driver.top() instanceof MyDownloadActivity);
        driver.step("click 直播缓存");
        assertNotNull(driver.find("暂无缓存内容"));
        driver.top().recreate();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MyDownloadActivity);
        assertNotNull(driver.find("暂无缓存内容"));
        driver.step("back");

        ModeController.startCourseDetailActivity(driver.top(), 102);
        driver.waitIdle(0);
        driver.step("click yd_tv_download_btn");
        assertTrue(driver.top() instanceof ReplayCourseDownLoadActivity);
        List<String> records = LoggedInStart.posts(driver, "/appApi/course/getLivePlayBackRecords");
        assertEquals(1, records.size());
        assertTrue(records.get(0), records.get(0).contains("\"classTypeId\":102") && records.get(0).contains("\"stuId\":501"));
        assertNotNull(driver.find("直播回放"));
        assertNotNull(driver.find("第2讲 招聘与配置"));

        driver.step("click yd_dlcb_all");
        driver.step("click yd_dl_confirm_dialog_configm");
        driver.step("click 确定");
        assertTrue(LoggedInStart.toastShown("请设置个性域名"));

        // the CC replay's download finishes (the CC stand-in fails them); 缓存管理 plays its file
        DownLoadBean cc = DownLoadManager.getTasksManagerDBController().getDownLoadBeanByUrl(driver.server().url() + "replay/3003.ccr");
        cc.setTaskStatus(10);
        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof ReplayCacheManageActivity);
        driver.step("click 第3讲 培训与开发");
        assertTrue(LoggedInStart.toastShown("无法播放本地回放：" + cc.getPath()));
    }
}
