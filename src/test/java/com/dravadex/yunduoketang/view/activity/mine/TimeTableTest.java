package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Job 38: the timetable lists this week's lessons; a one-to-one lesson is cancelled from it with
 * one of the cancel popup's reasons (src/test/resources/timetable).
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("timetable");

    @Test
    public void aLessonIsCancelledWithAReason() throws Exception {
        // a lesson on this week's Sunday, the last day the list shows (Beijing time)
        Calendar sunday = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        sunday.setFirstDayOfWeek(Calendar.MONDAY);
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(sunday.getTimeZone());
        String today = day.format(sunday.getTime());
        LoggedInStart.write(start.dir(), "appApi/course/schedule.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":[{\"type\":\"TEACH_METHOD_MEET\","
                + "\"classTypeId\":103,\"lessonId\":8001,\"name\":\"人力资源一对一辅导\",\"startTime\":\"" + today + " 23:00:00\",\"endTime\":\""
                + today + " 23:50:00\",\"teacherName\":\"张老师\",\"cancelCourseFlag\":1}]}");
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        ModeController.startCourseTabActivity();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MyTimeTableActivity);
        String asked = LoggedInStart.posts(driver, "/appApi/course/schedule ").get(0);
        assertTrue(asked, asked.contains("\"stuId\":501"));
        // down to the week's end (the list's own scroll; a drag on it pulls for more instead)
        RecyclerView list = (RecyclerView) driver.find("swipe_target");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.waitIdle(0);
        assertNotNull(driver.find("人力资源一对一辅导"));
        assertNotNull(driver.find("主讲教师：张老师"));

        int before = driver.server().requests().size();
        driver.step("click 取消约课");
        // the cancel popup alone: the lesson is not entered (none of its requests)
        assertTrue(driver.server().requests().subList(before, driver.server().requests().size()).stream()
                .noneMatch(r -> r.contains("protocol/complete/info") || r.contains("liveAndFace/list") || r.contains("checkLivePermission")));
        for (String reason : new String[]{"电脑/网络问题", "临时紧急情况", "时间安排冲突", "其他"}) {
            assertNotNull(reason, driver.find(reason));
        }
        driver.step("click 时间安排冲突");
        driver.step("click login_enter_btn");
        List<String> cancel = LoggedInStart.posts(driver, "/appApi/course/cancleMeetHour");
        assertEquals(1, cancel.size());
        assertTrue(cancel.get(0), cancel.get(0).contains("\"lessonId\":8001") && cancel.get(0).contains("\"cancelReason\":\"时间安排冲突\""));
        // the popup closes and the week is asked for again
        assertNull(driver.find("时间安排冲突"));
        assertEquals(2, LoggedInStart.posts(driver, "/appApi/course/schedule ").size());
    }
}
