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

import java.util.List;

/**
 * Job 32: joining a live lesson. The app checks the start, asks the server for permission and,
 * on mobile data, the user; then the face rule; the room (BaiJiaYun, a stand-in here) can't be
 * reached and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class");

    @Test
    public void aLiveLessonIsCheckedThenTheRoomReportsItCannotBeEntered() throws Exception {
        AppDriver driver = LiveLessons.openCourse(start.driver());

        // A lesson that has not begun is refused before asking the server.
        LiveLessons.tap(driver, "第4讲 绩效管理");
        assertEquals("课程还未开始", ShadowToast.getTextOfLatestToast());
        assertTrue(LiveLessons.sent(driver, "course/checkLivePermission").isEmpty());

        LiveLessons.tap(driver, "第1讲 人力资源规划");
        List<String> check = LiveLessons.sent(driver, "course/checkLivePermission");
        assertEquals(1, check.size());
        for (String part : new String[]{"\"classTypeId\":102", "\"url\":\"20240301\"", "\"lessonId\":\"3001\"", "\"status\":1", "\"userId\":501"}) {
            assertTrue(check.get(0), check.get(0).contains(part));
        }
        // On mobile data the user is asked first.
        assertNotNull(driver.find("确认在非WIFI网络下播放吗"));
        assertTrue(LiveLessons.sent(driver, "faceverify/check").isEmpty());
        driver.step("click confirm_dialog_configm");

        List<String> face = LiveLessons.sent(driver, "faceverify/check");
        assertEquals(1, face.size());
        assertTrue(face.get(0), face.get(0).contains("\"classTypeId\":102") && face.get(0).contains("\"lessonId\":\"3001\""));
        assertEquals("进入直播间失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof MeetCourseDetail2Activity);
    }
}
