package com.dravadex.yunduoketang.view.activity.tkOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.TopicFragmentStatePagerAdapter;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Job 54: on a school with the old question bank, the 题库 tab lists the banks; a subject downloads
 * its question DB (src/test/resources/old-tiku/tiku/db/subject41.zip: three chapters, the third
 * without questions; a single choice, a multiple choice and a true/false question in the first),
 * and a chapter is practised, handed in, scored and listed in the history. The question page runs
 * no script here: the test replies to the app's GETANSWER as the page does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OldTikuPractiseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    /** The shown question's page has loaded: its bridge sends what the app queued. */
    private WebView pageLoaded() {
        ViewPager pager = (ViewPager) driver.find("topic_view_pager");
        View shown = ((TopicFragmentStatePagerAdapter) pager.getAdapter()).getItemFragment(pager.getCurrentItem()).getView();
        WebView page = (WebView) ((BridgeWebView) shown.findViewById(R.id.webview)).getView();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return page;
    }

    /** The page's reply to the app's last message, a GETANSWER: the option the user chose. */
    private void pageAnswers(WebView page, String answer) throws Exception {
        String sent = shadowOf(page).getLastLoadedUrl();
        assertTrue(sent, sent.contains("GETANSWER"));
        Matcher id = Pattern.compile("callbackId\\\\\":\\\\\"([^\\\\]+)").matcher(sent);
        assertTrue(sent, id.find());
        JSONObject reply = new JSONObject().put("responseId", id.group(1))
                .put("responseData", "{\"type\":\"GETANSWER\",\"data\":{\"answer\":\"" + answer + "\"}}");
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidJsBridge");
        bridge.getClass().getMethod("send", String.class).invoke(bridge, reply.toString());
        driver.step("wait");
    }

    /** The texts of the views with this id name in the top window, in order. */
    private static List<String> texts(String id) {
        List<String> found = new ArrayList<>();
        List<View> windows = AppDriver.windows();
        collect(windows.get(windows.size() - 1), id, found);
        return found;
    }

    private static void collect(View v, String id, List<String> found) {
        if (v.getId() != View.NO_ID && v instanceof TextView && id.equals(v.getResources().getResourceEntryName(v.getId()))) {
            found.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private String text(String id) {
        return String.valueOf(((TextView) driver.find(id)).getText());
    }

    @Test
    public void chapterIsPractisedHandedInAndScored() throws Exception {
        LoggedInStart.store();
        driver = new AppDriver(LoggedInStart.data(tmp.getRoot(), "old-tiku"), System.out);
        driver.launch();
        driver.step("wait 5");
        driver.step("click 题库");

        // a bank the user may not use
        driver.step("click 经济法基础");
        assertEquals("您没有做题权限", text("exam_dialog_content"));
        driver.step("click exam_dialog_button");
        assertTrue(driver.top() instanceof MainActivity);

        driver.step("click 会计基础");
        assertTrue(driver.top() instanceof SubjectPaperTypeOneActivity);
        assertEquals("题库有新版本,是否更新", text("exam_dialog_content"));
        driver.step("click 更新");
        // the DB is read on a thread that first sleeps a second
        driver.step("wait 3");
        driver.step("wait 1");
        List<String> requests = driver.server().requests();
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/tiku/checkTikuVersion") && r.contains("\"subjectId\":41")));
        assertTrue(requests.contains("GET /tiku/db/subject41.zip"));
        assertEquals("共计3题", text("item_subject_v_count"));
        assertEquals(driver.top().getColor(R.color.subject_unselect_tab_color), ((TextView) driver.find("快速练习")).getCurrentTextColor());
        // a chapter without questions is left out of the list
        assertNull(driver.find("第三章 会计科目"));

        driver.step("click 第一章 总论");
        assertTrue(driver.top() instanceof TopicOptionConfigActivity);
        driver.step("click 多选题");
        driver.step("click 判断题");
        assertEquals("全部题（3）", text("sb_category1"));
        driver.step("scroll img_lx");
        driver.step("click 练习模式");
        assertTrue(driver.top() instanceof TopicActivity);
        assertEquals("1/3", text("topic_progress_text"));

        // the single choice is answered right, the multiple choice (A,B) wrong; the third is left
        WebView first = pageLoaded();
        driver.step("click next_topic");
        pageAnswers(first, "A");
        WebView second = pageLoaded();
        driver.step("click next_topic");
        pageAnswers(second, "A");
        assertEquals("3/3", text("topic_progress_text"));

        driver.step("click topic_answer_card");
        assertTrue(driver.top() instanceof AnswerCardActivity);
        assertEquals("[单选题, 多选题, 判断题]", texts("answer_title_tv").toString());
        driver.step("scroll rv_list");
        driver.step("click answer_card_hand_btn");
        assertEquals("您只完成了3道试题中的2道，\n确定交卷吗？", text("exam_dialog_content"));
        driver.step("click exam_dialog_right");
        assertTrue(driver.top() instanceof ExamResultActivity);
        assertEquals("第一章 总论", text("title"));
        assertNull(driver.find("bt_again"));
        // right and wrong per type, from the stored answers (the unanswered one counts as not right)
        assertEquals("[单选题, 多选题, 判断题]", texts("item_exam_result_type").toString());
        assertEquals("[1, 0, 0]", texts("item_exam_result_right_count").toString());
        assertEquals("[0, 1, 1]", texts("item_exam_result_wrong_count").toString());

        driver.step("back");
        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof SubjectHistoryActivity);
        assertEquals("第一章 总论", text("item_subject_history_name"));
        assertEquals("已完成 答对1/3 查看解析", text("item_subject_history_state"));
    }
}
