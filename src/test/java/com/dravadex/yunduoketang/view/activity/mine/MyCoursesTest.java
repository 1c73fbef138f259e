/*
 * Walks a signed-in user, with package sales switched on, from the Mine tab into the course list
 * and then the package list. Each list is checked for a request for this user's first page, for
 * the rows the fixture data yields, and for a detail request when a row is tapped. The two back
 * steps between the halves return to Mine, so that the second tapHolder finds 我的课程包 there.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 41: Mine › 我的课程 and 我的课程包 (the school sells packages): the user's lists, each row opening its page. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("my-courses");

    @Test
    public void myCoursesAndPackagesOpenTheirPages() throws Exception {
        AppDriver driver = start.driver();
        // The package switch is written before launch, so the app starts with package sales on and
        // Mine offers 我的课程包.
        LoggedInStart.switchOn(start.dir(), "serviceClassPackage");
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的课程", 1);
        assertTrue(driver.top() instanceof MyCourseActivity);
        String list = posts(driver, "/appApi/user/queryMyCourse").get(0);
        assertTrue(list, list.contains("\"userId\":" + LoggedInStart.USER_ID) && list.contains("\"page\":1"));
        // The type from the course's flags, and the bought count added to the base count.
        assertNotNull(driver.find("录播"));
        assertNotNull(driver.find("123"));
        assertNotNull(driver.find("直播"));
        LoggedInStart.tap(driver, "会计实务入门");
        // The detail request carries the tapped course's classTypeId, which is 101 in the fixture.
        assertTrue(posts(driver, "/appApi/course/queryCourseDetail").get(0).contains("\"classTypeId\":101"));
        driver.step("back");
        driver.step("back");

        LoggedInStart.tapHolder(driver, "我的课程包", 1);
        assertTrue(driver.top() instanceof MyCoursePackageActivity);
        String packages = posts(driver, "/appApi/coursePackage/queryMyClassPackage").get(0);
        assertTrue(packages, packages.contains("\"stuId\":" + LoggedInStart.USER_ID) && packages.contains("\"page\":1"));
        assertEquals("我的课程包", LoggedInStart.text(driver, "title"));
        assertNotNull(driver.find("学习进度：40%"));
        assertNotNull(driver.find("阶段 3 | 课程 8"));
        assertNotNull(driver.find("235"));
        // No row has an item_course_check_layout, so this package list shows no selection boxes.
        assertTrue(LoggedInStart.all(driver, "item_course_check_layout").isEmpty());
        LoggedInStart.tap(driver, "初级会计全程班");
        // The tapped package's id, 801, travels in the detail request.
        assertTrue(posts(driver, "/appApi/coursePackage/classPackageDetail").get(0).contains("\"classPackageId\":801"));
    }
}
