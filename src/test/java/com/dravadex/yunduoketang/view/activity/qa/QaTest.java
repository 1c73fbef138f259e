/*
 * Covers the question list, its search with history, the detail screen, an answer with the
 * agreement step, and a question the server no longer has. The data files are rewritten mid-test
 * with LoggedInStart.write, so later requests get the new replies. Order matters: each step relies
 * on the screen the previous one left on top.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import static com.dravadex.yunduoketang.start.LoggedInStart.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 61: browse and search the questions, open one with its answers, answer it. */
@RunWith(RobolectricTestRunner.class)
public class QaTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void browseAQuestionAndAnswerIt() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        ModeController.startQaListActivity();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof QaListActivity);
        // The item's meta line, time plus view count, is matched as one exact string.
        assertNotNull(driver.find("2024-03-01 10:20 • 浏览12"));
        // the first tap on the field starts the search mode: its history, then the results' count
        driver.step("click ed_search");
        assertNotNull(driver.find("搜索历史"));
        driver.step("type ed_search 发票");
        driver.step("ime ed_search");
        // The count comes from the search results for 发票.
        assertNotNull(driver.find("2条相关问答"));
        // after 取消, the field shows the search as a history tag, and a tap on the tag searches again
        driver.step("click tv_search");
        driver.step("click ed_search");
        driver.step("click 发票");
        // Two keyed loads: the IME search and the tap on the history tag; the first plain list
        // load has no searchKey and is filtered out.
        assertEquals(2, posts(driver, "/appApi/qa/loadQuestionList").stream().filter(r -> r.contains("\"searchKey\":\"发票\"")).count());
        assertNotNull(driver.find("2条相关问答"));

        LoggedInStart.tap(driver, "增值税专用发票怎么认证？");
        assertTrue(driver.top() instanceof QaDetailActivity);
        assertNotNull(driver.find("问答详情"));
        assertNotNull(driver.find("2条回复"));
        assertNotNull(driver.find("登录增值税发票综合服务平台，勾选后确认即可。"));
        // The detail request names id 301, the question that was tapped.
        assertTrue(posts(driver, "/appApi/qa/queryQuestAnswerDetail").get(0).contains("\"id\":301"));

        driver.step("click btn_reply");
        assertTrue(driver.top() instanceof QaReplyActivity);
        driver.step("click toolbar_right");
        // Empty content is refused by a toast before any post, which is why only one addAnswer
        // appears later.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        driver.step("type ed_content 在电子税务局里勾选确认。");
        driver.step("click toolbar_right");
        // The agreement dialog comes after the send tap here; accepting it is what sets the flag
        // checked below.
        driver.step("click 同意");

        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Setting.getInstance().isAgreeQAProtocol());
        List<String> answers = posts(driver, "/appApi/qa/addAnswer");
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).contains("\"answerDesc\":\"在电子税务局里勾选确认。\""));
        assertTrue(answers.get(0).contains("\"questionId\":301"));
        assertTrue(answers.get(0).contains("\"answerLevel\":1"));
        assertTrue(answers.get(0).contains("\"userId\":" + LoggedInStart.USER_ID));
        assertTrue(driver.top() instanceof QaDetailActivity);
        // The answers are loaded again from the first page after the new answer.
        List<String> all = driver.server().requests();
        // indexOf finds the exact addAnswer request, so the sublist holds only what came after it.
        int sent = all.indexOf(answers.get(0));
        // The trailing comma keeps "page":1 from matching page 10 or above.
        assertTrue(all.subList(sent, all.size()).stream().anyMatch(r -> r.startsWith("POST /appApi/qa/loadFirstLevelAnswer") && r.contains("\"page\":1,")));

        // The user's own question that the server no longer has: the delete button does nothing.
        String list = LoggedInStart.read(start.dir(), "appApi/qa/loadQuestionList.json");
        // The list's author becomes the logged-in user, making the question the user's own; the
        // detail reply becomes an error with flag 1.
        LoggedInStart.write(start.dir(), "appApi/qa/loadQuestionList.json", list.replace("\"userId\": 9001", "\"userId\": " + LoggedInStart.USER_ID),
                "appApi/qa/queryQuestAnswerDetail.json", "{\"flag\":1,\"msg\":\"问答不存在\"}");
        driver.step("back");
        // This is the 取消 tap, which leaves search mode as it did earlier.
        driver.step("click tv_search");
        LoggedInStart.tap(driver, "增值税专用发票怎么认证？");
        assertTrue(driver.top() instanceof QaDetailActivity);
        assertTrue(LoggedInStart.toastShown("问答不存在"));
        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof QaDetailActivity);
        // No delete request was sent for the missing question.
        assertTrue(posts(driver, "/appApi/qa/deleteQuestionById").isEmpty());
    }
}
