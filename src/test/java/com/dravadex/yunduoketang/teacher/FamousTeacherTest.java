/*
 * Opens the famous teachers list straight from ModeController after launching as a returning guest
 * of school 100, served only the shared data folder. It switches the sort to 人气, then taps a
 * teacher to reach the detail page and its 评价 tab, checking the texts shown and the POST bodies
 * the server received.
 */
package com.dravadex.yunduoketang.teacher;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 40: the famous teachers list and a teacher's page. */
@RunWith(RobolectricTestRunner.class)
public class FamousTeacherTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void openATeacher() throws Exception {
        AppDriver driver = start.driver();
        // false stores only the school, so no user is logged in during this test.
        LoggedInStart.launch(driver, false);
        ModeController.startFamousTeachListActivity("名师团");
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof TeacherListActivity);
        assertNotNull(driver.find("名师团"));
        assertNotNull(driver.find("注册会计师，十年财税实务教学经验。"));
        driver.step("click 人气");
        // get(1): the list is requested once on opening, so the second request is the one the 人气
        // sort sends.
        assertTrue(posts(driver, "/appApi/teacher/getlist").get(1).contains("\"cusorder\":\"hot\""));

        // tap climbs from the name to the nearest parent with a click listener, so the whole row
        // is clicked.
        LoggedInStart.tap(driver, "陈静");
        assertTrue(driver.top() instanceof TeacherDetailActivity);
        assertNotNull(driver.find("开课  6"));
        assertNotNull(driver.find("学员 1260"));
        assertNotNull(driver.find("会计实务入门"));
        assertTrue(posts(driver, "/appApi/teacher/queryDetailById").get(0).contains("\"teacherId\":701"));
        LoggedInStart.tap(driver, "评价");
        ViewPager pages = driver.top().findViewById(R.id.viewpager);
        // 评价 is the detail pager's third page, index 2.
        assertEquals(2, pages.getCurrentItem());
        assertNotNull(driver.find("讲得清楚，例题很实用。"));
        assertTrue(posts(driver, "/appApi/teacher/queryCommentByTeacher").get(0).contains("\"teacherId\":701"));
    }
}
