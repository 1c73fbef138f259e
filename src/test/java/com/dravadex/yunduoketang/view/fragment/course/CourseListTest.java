package com.dravadex.yunduoketang.view.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Job 26: the 课程 tab lists the courses, 筛选 narrows them, the list loads more, a card opens its course. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void filterLoadMoreAndOpenACourse() throws Exception {
        LoggedInStart.store();
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "course-list"), System.out);
        driver.launch();
        driver.step("click 课程");
        assertNotNull(driver.find("会计实务入门"));
        assertTrue(courseRequests().get(0).contains("\"cusorder\":1") && courseRequests().get(0).contains("\"page\":1"));

        driver.step("click toolbar_sort");
        driver.step("click 直播");
        driver.step("click 按热度");
        driver.step("click tv_sort_confirm");
        assertNull(driver.find("tv_sort_confirm"));
        String filtered = last(courseRequests());
        assertTrue(filtered, filtered.contains("\"liveFlag\":1") && filtered.contains("\"cusorder\":4") && filtered.contains("\"page\":1"));

        // Pulling up at the list's end loads the next page with the same filter.
        driver.step("scroll swipe_target");
        String more = last(courseRequests());
        assertTrue(more, more.contains("\"liveFlag\":1") && more.contains("\"page\":2"));
        assertEquals(4, ((RecyclerView) driver.find("swipe_target")).getAdapter().getItemCount());

        driver.step("click 人力资源管理精讲");
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);
        assertEquals("人力资源管理精讲", ((TextView) driver.find("title")).getText().toString());
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/course/queryCourseDetail ") && r.contains("\"classTypeId\":102")));
    }

    private List<String> courseRequests() {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/course/queryCourseNew ")).collect(Collectors.toList());
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
