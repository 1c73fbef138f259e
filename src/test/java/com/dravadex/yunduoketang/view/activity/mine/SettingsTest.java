package com.dravadex.yunduoketang.view.activity.mine;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Job 22: Mine › settings: the version shows, the playing switches are stored, the cache is measured and cleared after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void switchesAreStoredAndTheCacheIsCleared() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        File cache = new File(DeviceInfoManager.getInstance(RuntimeEnvironment.getApplication()).getFilePath(), "images/a.jpg");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), new byte[2048]);
        LoggedInStart.openMine(driver);
        driver.step("click toolbar_setting");
        assertTrue(driver.top() instanceof SettingActivity);
        assertEquals("V 1.0", LoggedInStart.text(driver, "tv_version"));
        // The app's folder is measured (the app writes its logs there too).
        assertTrue(LoggedInStart.text(driver, "setting_cache_size").matches("[1-9][0-9.]*K"));
        assertTrue(posts(driver, "/appApi/user/registerConfig").get(0).contains("\"schoolId\":"));
        assertTrue(posts(driver, "/appApi/company/contact/config").size() > 0);

        boolean unWifi = Setting.getInstance().isUnWifiPlay();
        boolean autoPlay = Setting.getInstance().isAutoPlay();
        // The switches get no size under the host, so a touch can't land on them: they are clicked.
        driver.find("setting_unwifi_play_switch").performClick();
        driver.find("setting_auto_play_switch").performClick();
        assertEquals(!unWifi, Setting.getInstance().isUnWifiPlay());
        assertEquals(!autoPlay, Setting.getInstance().isAutoPlay());

        driver.step("scroll setting_clear_cache");
        driver.step("click setting_clear_cache");
        assertNotNull(driver.find("确认清除缓存吗?"));
        driver.step("click confirm_dialog_configm");
        assertFalse(cache.exists());
    }
}
