/*
 * Checks deletion in the favourites' course-package tab. The toolbar button switches between
 * delete and cancel to enter and leave select mode. Delete with nothing ticked sends nothing, one
 * ticked box sends its id alone, and select-all sends both ids in one request. After a delete the
 * page leaves select mode, and the course tab shows no toolbar button at all. Sign-in runs in
 * setUp before the driver is taken from the rule.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 42: Mine › 我的收藏 › 课程包 › 删除: one ticked package is taken off alone, and after 全选 several
 * in one request; the course tab offers no 删除.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("favourites");
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        LoggedInStart.signIn();
        driver = start.driver();
    }

    @Test
    public void chosenPackagesAreDeletedAtOnce() throws Exception {
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click 我的收藏");
        assertTrue(driver.top() instanceof FavoriteActivity);
        driver.step("click 课程包");
        // The delete label shows the tab starts outside select mode.
        assertEquals("删除", ((TextView) driver.find("toolbar_right")).getText().toString());

        driver.step("click toolbar_right");
        assertEquals("取消", ((TextView) driver.find("toolbar_right")).getText().toString());
        driver.step("click favorite_delete");
        // An empty selection posts no delete request.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/coursePackage/delCollClassPackage")));
        // the first package's box alone
        driver.step("click item_course_check");
        driver.step("click favorite_delete");
        // The first box belongs to package 801, so the body carries a one-element list.
        assertTrue(LoggedInStart.posts(driver, "/appApi/coursePackage/delCollClassPackage").get(0).contains("\"cpId\":[801]"));

        // Select mode ended after the first delete, so it is entered again.
        driver.step("click toolbar_right");
        driver.step("click favorite_chose_all");
        assertEquals("反选", ((TextView) driver.find("favorite_chose_all")).getText().toString());
        // After select-all both boxes are ticked and the control's label turns to invert.
        assertEquals(2, LoggedInStart.all(driver, "item_course_check").stream().filter(b -> ((CheckBox) b).isChecked()).count());
        driver.step("click favorite_delete");
        // get(1) is the second delete request; the first was the single-package one above.
        String delete = LoggedInStart.posts(driver, "/appApi/coursePackage/delCollClassPackage").get(1);
        assertTrue(delete, delete.contains("\"cpId\":[801,802]"));
        assertTrue(ShadowToast.showedToast("取消收藏成功"));
        assertEquals("删除", ((TextView) driver.find("toolbar_right")).getText().toString());
        // The select-all control disappears once select mode ends.
        assertTrue(driver.find("favorite_chose_all") == null);
        // the course tab has no delete mode
        driver.step("click 课程");
        // The course tab has no toolbar button, so it offers no delete mode.
        assertTrue(driver.find("toolbar_right") == null);
    }
}
