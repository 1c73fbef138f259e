/*
 * Books one of a teacher's free hours for face-to-face course 103. The test first rewrites the
 * teacher-hours answer so that teacher 61 has two free one-hour slots today. It then launches a
 * stored logged-in user and opens the course detail directly by id. From there it follows the
 * teacher list, the teacher's calendar, one slot into the cart, the cost confirmation and the
 * saveMeetHour post. The remaining hours go from 8 to 7 when the slot is picked. After booking,
 * both screens close and the cart table in the local database holds no rows.
 */
package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Job 37: from a bought face-to-face course the user picks a teacher, puts one of the teacher's
 * free hours today into the cart and books it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetHoursTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("meet-hours");

    @Test
    public void aTeachersFreeHourIsBooked() throws Exception {
        AppDriver driver = start.driver();
        // The teacher's free hours are today's (the calendar opens on the current month).
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Parsing the formatted date back gives the start of today in local time, in epoch
        // milliseconds. The same value is written as each slot's timeDate and is expected back as
        // lessonDate in the saved booking.
        long day = new SimpleDateFormat("yyyy-MM-dd").parse(today).getTime();
        // The two slots are 09:00-10:00 (id 7001) and 10:00-11:00 (id 7002), both with status 0.
        // Only the first is booked, so a meetIdArr holding just 7001 shows that the other slot
        // stayed out.
        LoggedInStart.write(start.dir(), "appApi/course/findMeetHourByTacherId.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"date_teacherHour\":{\""
                + today + "\":[{\"id\":7001,\"teacherId\":61,\"timeDate\":" + day + ",\"timeBegin\":\"09:00\",\"timeEnd\":\"10:00\",\"timeLenth\":60,\"status\":0},"
                + "{\"id\":7002,\"teacherId\":61,\"timeDate\":" + day + ",\"timeBegin\":\"10:00\",\"timeEnd\":\"11:00\",\"timeLenth\":60,\"status\":0}]}}}");
        LoggedInStart.store();
        driver.launch();
        // The detail page is opened straight from course id 103 rather than through a list on the
        // home screen.
        ModeController.startCourseDetailActivity(driver.top(), 103);
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);

        driver.step("click 立即约课");
        assertTrue(driver.top() instanceof MeetMainActivity);
        assertNotNull(driver.find("张老师"));
        // 10 hours bought, 2 planned.
        assertNotNull(driver.find("当前剩余8课时"));
        // The first teacher query must carry the course, queryType 2 and the student id 501.
        String teachers = LiveLessons.sent(driver, "course/findTeacherCanMeet").get(0);
        assertTrue(teachers, teachers.contains("\"classTypeId\":103") && teachers.contains("\"queryType\":2") && teachers.contains("\"stuId\":501"));

        driver.step("click sb_time");
        assertTrue(driver.top() instanceof MeetMainTeacherTimeActivity);
        assertTrue(LiveLessons.sent(driver, "course/findMeetHourByTacherId").get(0).contains("\"teacherId\":61"));
        driver.step("scroll scrollview");
        driver.step("click 09:00");
        // One 60-minute slot costs 1 hour, so 8 - 1 = 7 hours remain.
        assertNotNull(driver.find("总计消耗课时: 1 课时"));
        assertNotNull(driver.find("当前剩余7课时"));
        assertNotNull(driver.find(today + " 09:00-10:00"));

        driver.step("click sb_commit");
        // The message is matched with its literal \r\n line break, so the text has to match
        // exactly.
        assertNotNull(driver.find("本次约课将耗费您 1 课时,是否\r\n确认约课"));
        driver.step("click 确定");

        List<String> saved = LiveLessons.sent(driver, "course/saveMeetHour");
        assertEquals(1, saved.size());
        // The single lesson pairs teacher 61 with today's midnight value, the slot's start and end
        // times, and the chosen slot id.
        assertTrue(saved.get(0), saved.get(0).contains("\"classTypeId\":103") && saved.get(0).contains("\"stuId\":501")
                && saved.get(0).contains("\"lessons\":[{\"teachers\":61,\"lessonDate\":" + day + ",\"lessonTimeStart\":\"09:00\",\"lessonTimeEnd\":\"10:00\",\"meetIdArr\":[7001]}]"));
        assertEquals("约课成功", ShadowToast.getTextOfLatestToast());
        // Both booking screens close; the cart is empty.
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);
        // The cart is read straight from its DAO, so a row left behind after booking fails the
        // test even though the screens have closed.
        assertEquals(0, YunApplation.getYunApplation().getMDaoSession().getTeacherHourBeanDao().count());
    }
}
