/*
 * Drives the question-bank search from the 题库 tab. The server's categories answer is written
 * first, and the search screen is opened from the toolbar. An empty search must only raise a
 * toast. A typed word must send a suggestion request with three subjects per bank, and then a full
 * search with up to 99. Finally a listed subject opens its home page. Every request check reads
 * driver.server()'s log, so it has to follow the step that sent the request.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 55 by search: an empty search is refused; a word lists the matching banks with their subjects; a subject opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SubjectSearchTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void aWordFindsTheBankAndItsSubjects() throws Exception {
        AppDriver driver = start.driver();
        // a search answers the banks with their subjects
        LoggedInStart.write(start.dir(), "tiku/question/v1/question/front/categories.json", "{\"code\":1,\"message\":\"成功\",\"data\":{\"total\":1,\"records\":["
                + "{\"id\":301,\"kbName\":\"会计实务题库\",\"subjectCount\":2,\"subjects\":["
                + "{\"id\":401,\"categoryId\":301,\"subjectName\":\"初级会计实务\"},{\"id\":402,\"categoryId\":301,\"subjectName\":\"经济法基础\"}]}]}}");
        // The answer is written before launching, so the categories requests below get bank 301
        // with its subjects 401 and 402.
        LoggedInStart.launch(driver, false);
        driver.step("wait 5");
        driver.step("click 题库");
        // the search icon on the right of the tab's title bar
        ((ViewGroup) driver.find("toolbar")).getChildAt(2).performClick();
        driver.step("wait");
        assertTrue(driver.top() instanceof YdTk2SubjectSearchActivity);

        driver.step("click yd_tiku2_id_search_icon");
        // With the box still empty, the search icon must not search; the toast is the only effect
        // checked.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        driver.step("type yd_search_edit 会计");
        // suggestions while typing: banks and at most three subjects each
        assertNotNull(driver.find("yd_tiku2_id_name1"));
        // Typing alone has already sent a categories request; subjectPageSize=3 tells this
        // suggestion request apart from the full search below.
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.contains("/front/categories?") && r.contains("subjectPageSize=3")));
        driver.step("click yd_tiku2_id_search_icon");
        List<String> requests = driver.server().requests();
        // anyMatch runs over the whole log, since the suggestion request is in it too;
        // subjectPageSize=99 and the URL-encoded keyword mark the full search.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/front/categories?") && r.contains("subjectPageSize=99")
                && r.contains("keyword=%E4%BC%9A%E8%AE%A1")));
        assertNotNull(driver.find("会计实务题库"));

        // The result list's item view is present before a subject in it is clicked.
        assertNotNull(driver.find("yd_tiku2_id_item_flt"));
        driver.step("click 初级会计实务");
        assertTrue(driver.top() instanceof YdTk2SubjectDetailActivity);
    }
}
