package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 36: the buyer of course 102 opens its comments from the course page and edits the comment
 * written earlier (src/test/resources/course-comments): the form shows it with its named rating
 * rows; emptied it is not sent; rewritten it is sent as an update of that comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "course-comments");

    @Test
    public void editTheEarlierComment() throws Exception {
        LoggedInStart.store();
        AppDriver driver = start.driver();
        driver.launch();
        ModeController.startCourseDetailActivity(driver.top(), 102);
        driver.waitIdle(0);
        driver.step("scroll scrollable_layout");
        driver.step("click 讲得很清楚");
        driver.step("click imgButtonGoDetail");
        assertTrue(driver.top() instanceof PushCommentsActivity);
        assertEquals("讲得很清楚", ((TextView) driver.find("edtxtContent")).getText().toString());
        assertEquals("tv_dimension_name", driver.top().getResources().getResourceEntryName(driver.find("课程内容").getId()));
        assertEquals("tv_dimension_name", driver.top().getResources().getResourceEntryName(driver.find("讲师水平").getId()));

        driver.step("type edtxtContent");
        driver.step("click 发布");
        assertTrue(LoggedInStart.posts(driver, "/appApi/course/addOrUpadteCourseComment").isEmpty());

        driver.step("type edtxtContent 案例很实用");
        driver.step("click 发布");
        List<String> push = LoggedInStart.posts(driver, "/appApi/course/addOrUpadteCourseComment");
        assertEquals(1, push.size());
        assertTrue(push.get(0), push.get(0).contains("\"commentId\":801") && push.get(0).contains("\"comment\":\"案例很实用\"")
                && push.get(0).contains("\"commentDetailStr\":\"1,5#2,4\"") && push.get(0).contains("\"avgscore\":4.5"));

        // A school without rating dimensions: the earlier scores are still sent, with their average.
        LoggedInStart.write(start.dir(), "appApi/course/getCourseCommentDimension.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":[]}");
        driver.step("click imgButtonGoDetail");
        assertTrue(driver.top() instanceof PushCommentsActivity);
        driver.step("type edtxtContent 老师讲得细");
        driver.step("click 发布");
        push = LoggedInStart.posts(driver, "/appApi/course/addOrUpadteCourseComment");
        assertEquals(2, push.size());
        assertTrue(push.get(1), push.get(1).contains("\"comment\":\"老师讲得细\"")
                && push.get(1).contains("\"commentDetailStr\":\"1,5#2,4\"") && push.get(1).contains("\"avgscore\":4.5"));
    }
}
