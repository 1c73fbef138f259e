package com.dravadex.yunduoketang.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.community.SampleSchool;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** Job 40: the famous teachers list and a teacher's page. */
@RunWith(RobolectricTestRunner.class)
public class FamousTeacherTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(new File("stubs/server/data"), System.out);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void openATeacher() throws Exception {
        SampleSchool.launch(driver, false);
        ModeController.startFamousTeachListActivity("名师团");
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof TeacherListActivity);
        assertNotNull(driver.find("名师团"));
        assertNotNull(driver.find("注册会计师，十年财税实务教学经验。"));
        driver.step("click 人气");
        assertTrue(requests("/appApi/teacher/getlist").get(1).contains("\"cusorder\":\"hot\""));

        SampleSchool.tap(driver, "陈静");
        assertTrue(driver.top() instanceof TeacherDetailActivity);
        assertNotNull(driver.find("开课  6"));
        assertNotNull(driver.find("学员 1260"));
        assertNotNull(driver.find("会计实务入门"));
        assertTrue(requests("/appApi/teacher/queryDetailById").get(0).contains("\"teacherId\":701"));
        SampleSchool.tap(driver, "评价");
        ViewPager pages = driver.top().findViewById(R.id.viewpager);
        assertEquals(2, pages.getCurrentItem());
        assertNotNull(SampleSchool.text(pages, "讲得清楚，例题很实用。"));
        assertTrue(requests("/appApi/teacher/queryCommentByTeacher").get(0).contains("\"teacherId\":701"));
    }

    private List<String> requests(String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST " + path)).collect(Collectors.toList());
    }
}
