/*
 * Serves a version reply with versionCode 2 and a download path on the server, then checks the
 * update dialog's title and text. It checks that back leaves the dialog up without the main
 * screen's exit toast. Confirming must fetch the APK and start a VIEW intent for a package archive
 * with a content URI.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the server offers a newer version; the user updates, the APK is fetched and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void newerVersionIsOfferedAndInstalled() throws Exception {
        AppDriver driver = start.driver();
        // The version reply and the APK body are given as two path and content pairs in one call.
        LoggedInStart.write(start.dir(), "app/version/info.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"versionCode\":\"2\","
                + "\"downloadPath\":\"{{server}}app/sample.apk\",\"size\":\"12MB\",\"updateLog\":\"<p>修复了已知问题</p>\"}}",
                "app/sample.apk", "PK sample");
        LoggedInStart.school();
        driver.launch();

        assertTrue(driver.top() instanceof MainActivity);
        assertEquals("发现新版本,是否更新？\n12MB", ((TextView) driver.find("confirm_dialog_title")).getText().toString());
        assertEquals("修复了已知问题", ((TextView) driver.find("confirm_dialog_content")).getText().toString().trim());
        assertNotNull(driver.find("取消"));
        // Back goes to the dialog, which keeps it: the page below does not get it.
        driver.step("back");
        assertNotNull(driver.find("confirm_dialog_title"));
        // No exit toast shows the back press never reached the main screen's double-back exit.
        assertFalse(LoggedInStart.toastShown("再按一次退出网校课堂"));

        // The installer is another app: the download is awaited here, not through the driver.
        driver.find("确定").performClick();
        Intent install = null;
        // Up to 200 rounds of 50 ms, about 10 seconds. Each round drains the main looper so the
        // download's callbacks run, then peeks for a started activity; the loop stops as soon as
        // one appears.
        for (int i = 0; i < 200 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue(driver.server().requests().contains("GET /app/sample.apk"));
    }
}
