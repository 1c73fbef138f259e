/*
 * Opens the news list by route and checks its title and an article from the first page request. It
 * then taps an article and checks the detail request for news 501. Finally it checks that the web
 * view loads the school's H5 news page for that id instead of inline HTML.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 62: the news list and an article; with the new question bank the school's H5 page shows it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void readAnArticle() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, false);
        ARouterUtils.toNavigationByGreenChannelPath("/yd/NewsActivity");
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof NewsActivity);
        assertNotNull(driver.find("资讯"));
        assertNotNull(driver.find("个税汇算清缴常见问题解答"));
        // The trailing comma pins the page to exactly 1, so a request for page 10 or 11 would not
        // match.
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/news/queryNewsList") && r.contains("\"page\":1,")));

        LoggedInStart.tap(driver, "2024年初级会计考试报名通知");
        assertTrue(driver.top() instanceof NewsDetailActivity);
        assertNotNull(driver.find("新闻详情"));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/news/queryNewsDetail") && r.contains("\"newsId\":501")));
        com.tencent.smtt.sdk.WebView web = driver.top().findViewById(R.id.webview);
        // The expected URL is built from the saved school URL at assert time, so it follows
        // whatever domain the start set.
        assertEquals("http://" + Setting.getInstance().getSchoolUrl() + "/s/h5/#/newsDetailApp/501",
                shadowOf((WebView) web.getView()).getLastLoadedUrl());
    }
}
