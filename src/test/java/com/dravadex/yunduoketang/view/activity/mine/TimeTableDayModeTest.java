/*
 * Switches the menu fixture to timetable layout 2, then serves today as the only day with classes
 * and one class at 09:00 today, so the test does not depend on the day it runs. It opens the
 * course tab through ModeController and checks that the class list is asked for today's date. It
 * then scrolls the list to its end before looking for the class, because the row can sit out of
 * view under the day's header.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Job 38 in the school's second timetable layout (classScheduleTemplate 2): the calendar marks the
 * days with classes and the list shows the selected day's classes, today's at first.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableDayModeTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("timetable");

    @Test
    public void todaysClassIsListed() throws Exception {
        // Formatted in the JVM's default time zone; the same string feeds the fixture times and
        // the request check.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String menu = "appApi/company/loadMenuBar.json";
        // The regex replaces whatever number the fixture holds for classScheduleTemplate, with any
        // spaces after the colon, so the layout becomes 2 whatever the stored value was.
        LoggedInStart.write(start.dir(), menu, LoggedInStart.read(start.dir(), menu).replaceAll("\"classScheduleTemplate\": *\\d+", "\"classScheduleTemplate\": 2"),
                "appApi/course/schedule/day.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"dates\":[\"" + today + "\"]}}",
                "appApi/course/schedule/class.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":[{\"type\":\"TEACH_METHOD_MEET\","
                        + "\"classTypeId\":103,\"lessonId\":8001,\"name\":\"人力资源一对一辅导\",\"startTime\":\"" + today + " 09:00:00\",\"endTime\":\""
                        + today + " 09:50:00\",\"teacherName\":\"张老师\"}]}");
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        ModeController.startCourseTabActivity();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MyTimeTableActivity);
        // The first class request must carry queryDate equal to today, the date the calendar
        // selects at first.
        assertTrue(LoggedInStart.posts(driver, "/appApi/course/schedule/class").get(0).contains("\"queryDate\":\"" + today + "\""));
        // a morning class of the selected day (today) is in the list, under the day's header
        assertNotNull(driver.find("今日课次:1节"));
        RecyclerView list = (RecyclerView) driver.find("swipe_target");
        // Scrolling to the last adapter position and then waiting idle lays out the final row, so
        // find can reach it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.waitIdle(0);
        assertNotNull(driver.find("人力资源一对一辅导"));
    }
}
