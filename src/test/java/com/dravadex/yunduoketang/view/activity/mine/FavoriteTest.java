package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 42: Mine › 我的收藏 › 课程包 › 删除 › 全选 › 删除 takes several favourites off in one request. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        LoggedInStart.signIn();
        driver = new AppDriver(LoggedInStart.data(folder.newFolder("data"), "favourites"), System.out);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void chosenPackagesAreDeletedAtOnce() throws Exception {
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click 我的收藏");
        assertTrue(driver.top() instanceof FavoriteActivity);
        driver.step("click 课程包");
        assertEquals("删除", ((TextView) driver.find("toolbar_right")).getText().toString());

        driver.step("click toolbar_right");
        assertEquals("取消", ((TextView) driver.find("toolbar_right")).getText().toString());
        driver.step("click favorite_delete");
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/coursePackage/delCollClassPackage")));

        driver.step("click favorite_chose_all");
        assertEquals("反选", ((TextView) driver.find("favorite_chose_all")).getText().toString());
        driver.step("click favorite_delete");
        String delete = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/coursePackage/delCollClassPackage")).findFirst().get();
        assertTrue(delete, delete.contains("\"cpId\":[801,802]"));
        assertTrue(ShadowToast.showedToast("取消收藏成功"));
        assertEquals("删除", ((TextView) driver.find("toolbar_right")).getText().toString());
        assertTrue(driver.find("favorite_chose_all") == null);
    }
}
