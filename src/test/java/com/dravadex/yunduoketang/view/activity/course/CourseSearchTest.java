package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Job 27: the home page's search box searches courses on the keyboard's search key. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void searchOnTheSearchKey() throws Exception {
        LoggedInStart.store();
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "course-search"), System.out);
        driver.launch();
        driver.step("click 搜索课程");
        assertTrue(driver.top() instanceof CourseSearchActivity);

        // An exactly empty field sends nothing.
        driver.step("ime toolbar_search_edit");
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        assertTrue(searches().isEmpty());

        driver.step("type toolbar_search_edit 会计");
        driver.step("ime toolbar_search_edit");
        assertEquals(1, searches().size());
        assertTrue(searches().get(0), searches().get(0).contains("\"name\":\"会计\"") && searches().get(0).contains("\"page\":1"));
        assertEquals("1条相关内容", ((TextView) driver.find("hint")).getText().toString());
        assertNull(driver.find("人力资源管理精讲"));
        assertEquals("会计", YunApplation.getYunApplation().getMDaoSession().getSearchHistoryDao().loadAll().get(0).getName());

        driver.step("click 会计实务入门");
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);
        assertEquals("会计实务入门", ((TextView) driver.find("title")).getText().toString());
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/course/queryCourseDetail ") && r.contains("\"classTypeId\":101")));
    }

    private List<String> searches() {
        return driver.server().requests().stream()
                .filter(r -> r.startsWith("POST /appApi/course/queryCourseNew ") && r.contains("\"name\"")).collect(Collectors.toList());
    }
}
