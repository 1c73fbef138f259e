/*
 * Follows the 题库 tab from the bank list to a subject's home page as a guest, then tests paging on
 * a bank's subject list. It checks the categories and subjects requests in the server log. It also
 * checks that a server refusal shows a dialog and keeps the page, and that a guest sees only the
 * login link instead of statistics. Finally subjects.json is rewritten to a full page of 16 and
 * then to an empty page. Page 2 must be asked for once and not again. Each rewrite goes through
 * start.dir() before the refresh or scroll that should read it.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectDetailActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectItemActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** Job 55: the 题库 tab lists the school's banks; a bank lists its subjects; a subject opens its home page, unless
 * the server refuses it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class FindSubjectTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void bankThenSubjectOpensTheSubjectHome() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, false);
        driver.step("wait 5");
        driver.step("click 题库");
        assertEquals("共1个题库", LoggedInStart.text(driver, "yd_subject_num"));
        List<String> requests = driver.server().requests();
        // The bank list's first request asks for page 1 with 16 banks per page.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/front/categories?")
                && r.contains("page=1") && r.contains("pageSize=16")));

        driver.step("click 会计实务题库");
        assertTrue(driver.top() instanceof YdTk2SubjectItemActivity);
        assertEquals("会计实务题库", LoggedInStart.text(driver, "yd_tiku_name"));
        assertNotNull(driver.find("经济法基础"));
        requests = driver.server().requests();
        // Opening bank 301 asks for its subjects by categoryId and the school's companyId 100.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/front/subjects?")
                && r.contains("categoryId=301") && r.contains("companyId=100")));

        // the server's access check refuses a subject: its message, and the page stays
        driver.step("click 经济法基础");
        // The refusal arrives as a dialog's text. It is dismissed before the next subject is
        // clicked.
        assertEquals("该科目暂未开放，请联系网校", LoggedInStart.text(driver, "exam_dialog_content"));
        assertTrue(driver.top() instanceof YdTk2SubjectItemActivity);
        driver.step("click exam_dialog_button");

        driver.step("click 初级会计实务");
        assertTrue(driver.top() instanceof YdTk2SubjectDetailActivity);
        assertEquals("会计实务题库", LoggedInStart.text(driver, "title"));
        // The view's text ends with three spaces after the subject name, so the expected value
        // keeps them.
        assertEquals("初级会计实务   ", LoggedInStart.text(driver, "yd_tiku2_tk_name"));
        // a guest sees the module names but gets no statistics: only the login link
        assertEquals("登录/注册", LoggedInStart.text(driver, "yd_tiku2_tv_dataSet"));
        requests = driver.server().requests();
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/front/subjects/401?") && r.contains("categoryId=301")));
        // noneMatch runs over the whole log, so no weekly statistics request has gone out for the
        // guest.
        assertTrue(requests.stream().noneMatch(r -> r.contains("/statistics/weeks")));

        // A full first page of 16 subjects, then an empty next page: the loaded subjects stay, and the
        // empty page is not asked for again. Back closes the subject home's guide, then the subject home.
        driver.step("back");
        driver.step("back");
        assertTrue(driver.top() instanceof YdTk2SubjectItemActivity);
        StringBuilder rows = new StringBuilder();
        // Builds 16 rows with ids 401 to 416 and names 科目0 to 科目15. For example, i=0 gives id 401
        // and name 科目0 with no leading comma, and i=1 gives ",{" with id 402.
        for (int i = 0; i < 16; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\": ").append(401 + i)
                    .append(", \"categoryId\": 301, \"subjectName\": \"科目").append(i).append("\", \"templateId\": 1}");
        }
        String subjects = "tiku/question/v1/question/front/subjects.json";
        // The answer has 16 records and a total of 16, a full first page.
        LoggedInStart.write(start.dir(), subjects, "{\"code\": 1, \"message\": \"成功\", \"data\": {\"total\": 16, \"records\": [" + rows + "]}}");
        ((SmartRefreshLayout) driver.find("swipeToLoadLayout")).autoRefresh();
        // The refresh reloads page 1 from the rewritten file; waitIdle(2) lets it land before 科目0
        // is looked up.
        driver.waitIdle(2);
        assertNotNull(driver.find("科目0"));
        // Written before the scroll, so the page-2 request is answered with no records while total
        // stays 16.
        LoggedInStart.write(start.dir(), subjects, "{\"code\": 1, \"message\": \"成功\", \"data\": {\"total\": 16, \"records\": []}}");
        driver.step("scroll swipe_target");
        List<String> pages = driver.server().requests().stream()
                .filter(r -> r.startsWith("GET /tiku/question/v1/question/front/subjects?")).collect(Collectors.toList());
        // The newest subjects request in the log is the load-more for page 2.
        assertTrue(pages.toString(), pages.get(pages.size() - 1).contains("page=2"));
        // The empty page leaves the 16 loaded rows in place.
        assertNotNull(driver.find("科目15"));
        driver.step("scroll swipe_target");
        // A second scroll sends no subjects request: the count matches the one taken before it.
        assertEquals(pages.size(), driver.server().requests().stream()
                .filter(r -> r.startsWith("GET /tiku/question/v1/question/front/subjects?")).count());
    }
}
