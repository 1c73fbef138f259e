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

import java.util.List;

/**
 * Job 29: a video lesson of a bought course is checked (pending tests, permission), confirmed on
 * mobile data, face-checked and handed to its player (BaiJiaYun, a stand-in here).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLessonTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "course-lessons");

    @Test
    public void aVideoLessonIsCheckedThenHandedToItsPlayer() throws Exception {
        AppDriver driver = LiveLessons.openCourse(start.driver());
        LiveLessons.tap(driver, "1.1 规划的内容");
        List<String> check = LiveLessons.sent(driver, "course/checkVideoPlayAndCourseTest");
        assertEquals(1, check.size());
        for (String part : new String[]{"\"courseType\":0", "\"chapterId\":11", "\"id\":4001"}) {
            assertTrue(check.get(0), check.get(0).contains(part));
        }
        List<String> permission = LiveLessons.sent(driver, "course/checkVideoPermission");
        assertEquals(1, permission.size());
        assertTrue(permission.get(0), permission.get(0).contains("\"lectureId\":4001") && permission.get(0).contains("\"moduleId\":1"));

        // On mobile data the user is asked first; 否 plays nothing.
        assertNotNull(driver.find("正在使用移动网络，是否继续播放？"));
        driver.step("click confirm_dialog_cancel");
        assertTrue(LiveLessons.sent(driver, "faceverify/check").isEmpty());
        LiveLessons.tap(driver, "1.1 规划的内容");
        driver.step("click confirm_dialog_configm");
        List<String> face = LiveLessons.sent(driver, "faceverify/check");
        assertEquals(1, face.size());
        assertTrue(face.get(0), face.get(0).contains("\"lessonId\":4001") && face.get(0).contains("\"lessonType\":2"));
        // The lesson's player takes the head of the page.
        assertNotNull(driver.find("bjy_videoView"));
    }
}
