package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: a video lesson of a bought course that carries homework offers it under its more button
 * (src/test/resources/course-lessons, lesson 4001 given homework 7001).
 */
@RunWith(RobolectricTestRunner.class)
public class LectureHomeworkTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "course-lessons");

    @Test
    public void aLessonsMoreButtonOpensItsHomework() throws Exception {
        String list = LoggedInStart.read(start.dir(), "appApi/course/queryCourseVideoListNew.json");
        LoggedInStart.write(start.dir(), "appApi/course/queryCourseVideoListNew.json",
                list.replace("\"id\": 4001,", "\"id\": 4001, \"hasHomework\": 1, \"homeworkId\": 7001, \"homeworkType\": 2,"));
        AppDriver driver = LiveLessons.openCourse(start.driver());
        // The lesson list lies below the screen's edge, so the button is pressed directly.
        driver.find("yd_img_more").performClick();
        driver.waitIdle(0);
        assertNotNull(driver.find("查看作业"));
        driver.step("click 查看作业");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MyHomeWorkDetailActivity);
    }
}
