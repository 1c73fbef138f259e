/*
 * With the upgrade check reporting status 0, opens the news list by route and taps an article. It
 * checks that the detail page loads HTML built in the app rather than a URL, containing the title,
 * the date with read count 87, and the body paragraph.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 62: a school on the old question bank shows the article itself, read count included. */
@RunWith(RobolectricTestRunner.class)
public class NewsOldBankTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void theArticleIsShownInTheApp() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.write(start.dir(), "api/v1/service/upgrade/validate.json", "{\"code\": 1, \"message\": \"成功\", \"data\": {\"status\": 0}}");
        LoggedInStart.launch(driver, false);
        ARouterUtils.toNavigationByGreenChannelPath("/yd/NewsActivity");
        driver.waitIdle(0);
        LoggedInStart.tap(driver, "2024年初级会计考试报名通知");
        assertTrue(driver.top() instanceof NewsDetailActivity);
        com.tencent.smtt.sdk.WebView web = driver.top().findViewById(R.id.webview);
        // The Tencent WebView wraps a platform WebView, so getView() is cast to it for
        // Robolectric's shadow, whose last loadDataWithBaseURL data holds the page.
        String html = shadowOf((WebView) web.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("2024年初级会计考试报名通知"));
        assertTrue(html, html.contains("2024-02-20 • 浏览 87"));
        assertTrue(html, html.contains("<p>报名时间为3月1日至3月20日。</p>"));
    }
}
