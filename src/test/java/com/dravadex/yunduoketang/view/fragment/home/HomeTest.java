/*
 * Walks the sample school's home page after launch. It checks the indexNew request, the banner,
 * the recommended courses and the unread-message dot. Then it covers both ways into the courses
 * tab and a course card opening its detail. Last come two pull-to-refresh rounds that rewrite the
 * indexNew answer, first to hide the news section and then to show it. Each rewrite must come
 * before autoRefresh, or the refresh would get the older answer.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the sample school's home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void browseTheHomePage() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        assertTrue(driver.top() instanceof MainActivity);
        // posts returns the POST lines sent to that path in order; index 0 is the home page's
        // first load.
        assertTrue(posts(driver, "/appApi/company/indexNew").get(0).contains("\"templateType\":\"index\""));
        assertNotNull(driver.find("banner"));
        assertNotNull(driver.find("推荐课程"));
        assertNotNull(driver.find("人力资源管理精讲"));
        // One unread message: the red dot on the bottom bar.
        assertTrue(posts(driver, "/appApi/user/getStudentReadSum").get(0).contains("\"userId\":" + LoggedInStart.USER_ID));
        assertNotNull(driver.find("rtv_msg_tip"));

        // The navigation icon opens the courses tab.
        LoggedInStart.tap(driver, "全部课程");
        assertNotNull(driver.find("筛选"));
        // Each way in starts again from 首页, so the next check is made from the home page.
        LoggedInStart.tap(driver, "首页");
        // so does 推荐课程's 查看全部
        driver.step("scroll swipe_target");
        driver.step("click 查看全部");
        assertNotNull(driver.find("筛选"));
        LoggedInStart.tap(driver, "首页");
        LoggedInStart.tap(driver, "会计实务入门");
        // The course page opens and asks for that course.
        String detail = posts(driver, "/appApi/course/queryCourseDetail").get(0);
        assertTrue(detail, detail.contains("\"classTypeId\":101"));

        // A refresh without news hides the news section; a later refresh with news shows it again.
        driver.step("back");
        assertTrue(driver.top() instanceof MainActivity);
        // The rewritten answer keeps only a NEWS section with an empty newsList, so after the
        // refresh no headline is found.
        LoggedInStart.write(start.dir(), "appApi/company/indexNew.json", "{\"flag\": 0, \"msg\": \"成功\", \"data\": "
                + "{\"sequences\": {\"1\": \"NEWS\"}, \"alias\": {\"NEWS\": \"资讯\"}, \"newsList\": []}}");
        ((SmartRefreshLayout) driver.find("swipeToLoadLayout")).autoRefresh();
        // waitIdle(2) lets the refresh's request and redraw finish before the headline is looked
        // up.
        driver.waitIdle(2);
        assertNull(driver.find("首页新闻甲"));
        // Same section order, now with one headline, which the second refresh has to bring back.
        LoggedInStart.write(start.dir(), "appApi/company/indexNew.json", "{\"flag\": 0, \"msg\": \"成功\", \"data\": "
                + "{\"sequences\": {\"1\": \"NEWS\"}, \"alias\": {\"NEWS\": \"资讯\"}, "
                + "\"newsList\": [{\"id\": 501, \"newsTitle\": \"首页新闻甲\", \"publishTime\": \"2024-01-01\"}]}}");
        ((SmartRefreshLayout) driver.find("swipeToLoadLayout")).autoRefresh();
        driver.waitIdle(2);
        assertNotNull(driver.find("首页新闻甲"));
    }
}
