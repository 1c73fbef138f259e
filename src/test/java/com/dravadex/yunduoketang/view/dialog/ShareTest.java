package com.dravadex.yunduoketang.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 64: the school shares to WeChat (shareWxAppId); a course's 分销 button and its menu share the
 * distribution link and the course page. WeChat is not installed here, so the sheet offers the
 * link and the browser only.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("share");

    @Test
    public void aCourseLinkIsShared() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.store();
        String config = "appApi/company/querySysConfigService.json";
        LoggedInStart.write(start.dir(), config, LoggedInStart.read(start.dir(), config)
                .replace("\"shareWxAppId\": \"\"", "\"shareWxAppId\": \"wx0123456789abcdef\""));
        driver.launch();
        LoggedInStart.tap(driver, "人力资源管理精讲");
        assertTrue(driver.top() instanceof MeetCourseDetailActivity);
        assertEquals(" 分享赚￥19.90", LoggedInStart.text(driver, "yd_detail_share_distribution"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        driver.step("click yd_detail_share_distribution");
        assertNull(driver.find("微信好友"));
        driver.step("click 复制链接");
        assertEquals("https://school.example/h5/course/102?dis=501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(LoggedInStart.toastShown("复制成功"));

        // The menu shares the course page itself.
        driver.step("click toolbar_right");
        driver.step("click 复制链接");
        assertEquals("https://school.example/h5/course/102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
