package com.dravadex.yunduoketang.view.fragment.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.community.SampleSchool;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** Job 7: the sample school's home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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
    public void browseTheHomePage() throws Exception {
        SampleSchool.launch(driver, true);
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(requests("/appApi/company/indexNew").get(0).contains("\"templateType\":\"index\""));
        assertNotNull(driver.find("banner"));
        assertNotNull(driver.find("推荐课程"));
        assertNotNull(driver.find("人力资源管理精讲"));
        // One unread message: the red dot on the bottom bar.
        assertTrue(requests("/appApi/user/getStudentReadSum").get(0).contains("\"userId\":" + SampleSchool.USER_ID));
        assertNotNull(driver.find("rtv_msg_tip"));

        // The navigation icon opens the courses tab.
        SampleSchool.tap(driver, "全部课程");
        assertNotNull(driver.find("筛选"));
        SampleSchool.tap(driver, "首页");
        SampleSchool.tap(driver, "会计实务入门");
        // The course page opens and asks for that course.
        String detail = requests("/appApi/course/queryCourseDetail").get(0);
        assertTrue(detail, detail.contains("\"classTypeId\":101"));
    }

    private List<String> requests(String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST " + path)).collect(Collectors.toList());
    }
}
