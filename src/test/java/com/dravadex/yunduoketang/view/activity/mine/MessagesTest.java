package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Job 63: Mine › 我的消息: the unread tab, a message read and deleted, 全部已读. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void aMessageIsReadAndDeleted() throws Exception {
        LoggedInStart.store();
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "messages"), System.out);
        driver.launch();
        ((View) driver.find("我的").getParent().getParent()).performClick();
        driver.waitIdle(0);

        driver.step("click 我的消息");
        assertTrue(driver.top() instanceof MyMsgActivity);
        // One unread (getStudentReadSum): the unread tab (searchType 2) is the one shown.
        assertTrue(sent("user/getStudentMessage").stream().anyMatch(r -> r.contains("\"searchType\":2")));
        // The content without its tags; the date of an earlier year in full.
        assertNotNull(driver.find("会计基础精讲班今晚 19:00 开课"));
        assertNotNull(driver.find("2024年5月12日"));
        assertTrue(((View) driver.find("开课提醒").getParent()).findViewById(driver.find("item_msg_status").getId()).isShown());

        driver.step("click 开课提醒");
        assertTrue(driver.top() instanceof MsgDetailActivity);
        assertTrue(sent("user/readMessage").get(0).contains("\"id\":801"));
        assertNotNull(driver.find("2024-05-12 18:00"));
        driver.step("click toolbar_right_ib");
        assertTrue(sent("user/delMessage").get(0).contains("\"id\":801"));
        assertTrue(driver.top() instanceof MyMsgActivity);

        // 全部已读 asks first: 否 sends nothing, 是 marks them all.
        driver.step("click 全部已读");
        driver.step("click 否");
        assertTrue(sent("user/readMessageAll").isEmpty());
        driver.step("click 全部已读");
        driver.step("click 是");
        assertEquals(1, sent("user/readMessageAll").size());
    }

    private List<String> sent(String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/" + path + " ")).collect(Collectors.toList());
    }
}
