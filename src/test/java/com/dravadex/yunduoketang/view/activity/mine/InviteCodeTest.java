package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 53: Mine › 我的邀请: the rewards, 立即邀请 › 保存 of the invite picture, the invite records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteCodeTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("invite-code");

    @Test
    public void rewardsAndRecordsAreShown() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);

        // The school invites (openFlag) and the student may (permission): the entry is there.
        driver.step("scroll user_my_list");
        driver.step("click 我的邀请");
        assertTrue(driver.top() instanceof MyInviteCodeActivity);
        // A voucher sum longer than 6 characters is cut.
        assertEquals("123456...", LoggedInStart.text(driver, "tv_voucher"));
        assertEquals("300", LoggedInStart.text(driver, "tv_integral"));
        assertEquals("已邀请人：3", LoggedInStart.text(driver, "tv_invitecount"));

        // The invite picture takes its height: 立即邀请 is below the screen's edge.
        driver.step("scroll bt_summit");
        driver.step("click bt_summit");
        assertEquals(1, LoggedInStart.posts(driver, "/appApi/invite/share/config").size());
        // The invite picture has loaded: it is saved to the gallery.
        driver.step("click 保存");
        assertTrue(LoggedInStart.toastShown("保存成功"));

        driver.step("click 邀请记录");
        assertTrue(driver.top() instanceof MyInviteListActivity);
        assertTrue(LoggedInStart.posts(driver, "/appApi/invite/my/record").get(0).contains("\"userId\":501"));
        assertEquals("积分：300", LoggedInStart.text(driver, "tv_integral"));
        assertNotNull(driver.find("小明同学 邀请了 王芳"));
        assertNotNull(driver.find("积分 +100"));
    }
}
