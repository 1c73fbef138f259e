/*
 * A logged-in user walks from the question list to the ask screen. They pick a category on the tag
 * screen, type a title and a description, and send. The addQuestion body is then checked field by
 * field as JSON fragments. The list must be back on top and loaded a second time.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 61: a logged-in user asks a question in a category; the list is loaded again. */
@RunWith(RobolectricTestRunner.class)
public class QaAskTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void askAQuestionInACategory() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        ModeController.startQaListActivity();
        driver.waitIdle(0);
        driver.step("click toolbar_right");
        // For this user the agreement dialog comes before the ask screen opens.
        driver.step("click 同意");
        assertTrue(driver.top() instanceof QaReplyActivity);

        driver.step("click tv_tag");
        assertTrue(driver.top() instanceof QaTagActivity);
        // The category's right button returns it to the ask screen; the body later carries it as
        // classifyId 12.
        LoggedInStart.tap(driver, "会计核算");
        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof QaReplyActivity);
        driver.step("type ed_title 小规模纳税人怎么记账？");
        driver.step("type ed_content 刚转成小规模，分录有什么变化？");
        // On the ask screen the same toolbar button sends the question.
        driver.step("click toolbar_right");

        List<String> asked = posts(driver, "/appApi/qa/addQuestion");
        // Exactly one post: a single tap must send once.
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).contains("\"questionTitle\":\"小规模纳税人怎么记账？\""));
        assertTrue(asked.get(0).contains("\"questionDesc\":\"刚转成小规模，分录有什么变化？\""));
        assertTrue(asked.get(0).contains("\"courseFlag\":0"));
        assertTrue(asked.get(0).contains("\"classifyId\":12"));
        assertTrue(asked.get(0).contains("\"userId\":" + LoggedInStart.USER_ID));
        assertTrue(driver.top() instanceof QaListActivity);
        // Two loads: one when the list first opened and one after the question was sent.
        assertEquals(2, posts(driver, "/appApi/qa/loadQuestionList").size());
    }
}
