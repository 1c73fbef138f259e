package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 33: watching the replay of an ended lesson. A lesson without a replay is refused on the
 * device; one with a replay is checked with the server (no face check for replays) and handed to
 * the replay player (BaiJiaYun, a stand-in here), which can't connect.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class");

    @Test
    public void anEndedLessonOpensItsReplayOnlyWhenItHasOne() throws Exception {
        AppDriver driver = LiveLessons.openCourse(start.driver());

        LiveLessons.tap(driver, "第5讲 薪酬管理");
        assertEquals("暂无回放", ShadowToast.getTextOfLatestToast());
        assertTrue(LiveLessons.sent(driver, "course/checkLivePermission").isEmpty());

        LiveLessons.tap(driver, "第2讲 招聘与配置");
        List<String> check = LiveLessons.sent(driver, "course/checkLivePermission");
        assertEquals(1, check.size());
        assertTrue(check.get(0), check.get(0).contains("\"lessonId\":\"3002\"") && check.get(0).contains("\"status\":2")
                && check.get(0).contains("\"url\":\"20240308\""));
        driver.step("click confirm_dialog_configm");
        assertEquals("回放连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(LiveLessons.sent(driver, "faceverify/check").isEmpty());
    }
}
