package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 63: Mine › 我的消息: the unread tab, a message read and deleted, 全部已读. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("messages");

    @Test
    public void aMessageIsReadAndDeleted() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.store();
        driver.launch();
        LoggedInStart.openMine(driver);

        driver.step("click 我的消息");
        assertTrue(driver.top() instanceof MyMsgActivity);
        // One unread (getStudentReadSum): the unread tab (searchType 2) is the one shown.
        assertTrue(LoggedInStart.posts(driver, "/appApi/user/getStudentMessage ").stream().anyMatch(r -> r.contains("\"searchType\":2")));
        // The content without its tags; the date of an earlier year in full.
        assertNotNull(driver.find("会计基础精讲班今晚 19:00 开课"));
        assertNotNull(driver.find("2024年5月12日"));
        assertTrue(((View) driver.find("开课提醒").getParent()).findViewById(driver.find("item_msg_status").getId()).isShown());

        driver.step("click 开课提醒");
        assertTrue(driver.top() instanceof MsgDetailActivity);
        assertTrue(LoggedInStart.posts(driver, "/appApi/user/readMessage ").get(0).contains("\"id\":801"));
        assertNotNull(driver.find("2024-05-12 18:00"));
        driver.step("click toolbar_right_ib");
        assertTrue(LoggedInStart.posts(driver, "/appApi/user/delMessage ").get(0).contains("\"id\":801"));
        assertTrue(driver.top() instanceof MyMsgActivity);

        // 全部已读 asks first: 否 sends nothing, 是 marks them all.
        driver.step("click 全部已读");
        driver.step("click 否");
        assertTrue(LoggedInStart.posts(driver, "/appApi/user/readMessageAll ").isEmpty());
        driver.step("click 全部已读");
        driver.step("click 是");
        assertEquals(1, LoggedInStart.posts(driver, "/appApi/user/readMessageAll ").size());
    }

}
