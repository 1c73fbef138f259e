/*
 * Opens a sign-up form from the profile's exam-info list and submits it. Each tap on submit is
 * refused with a toast naming the first empty required field, first the name and then the level.
 * Only when both are filled is signup/save posted, with the form's id and both values. The second
 * half rewrites the page answer to twenty forms to test paging. A pull-to-refresh asks for page 1
 * and a scroll asks for page 2; an empty page afterwards stops further loads while the list stays
 * on screen.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Job 24: profile › 报考信息 › a sign-up form: required fields first, then 提交. */
@RunWith(RobolectricTestRunner.class)
public class ExamSignUpFormTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("examsignup");

    @Test
    public void signUpFormIsFilledAndSent() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click user_login_layout");
        assertTrue(driver.top() instanceof ModifyUserInfoActivity);
        driver.step("scroll userInfo_modify_logo_layout");
        driver.step("click userInfo_exam_info_layout");
        assertTrue(driver.top() instanceof ExaminationInfoListActivity);
        assertNotNull(driver.find("代报考未完成"));
        assertNotNull(driver.find("查看详情"));

        LoggedInStart.tapHolder(driver, "填写资料", 1);
        assertTrue(driver.top() instanceof ExaminationInfoActivity);
        driver.step("click 提交");
        // Required fields are reported one at a time in order: the name first, and the level only
        // once the name is filled.
        assertEquals("请填写必填项：姓名", ShadowToast.getTextOfLatestToast());
        driver.step("type per_info_et_content 林晓");
        driver.step("click 提交");
        assertEquals("请填写必填项：报考级别", ShadowToast.getTextOfLatestToast());
        // Neither refused submit posted anything.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/signup/save")));

        LoggedInStart.tapHolder(driver, "请选择", 2);
        // Confirming the level chooser fills the level field, shown afterwards as the chosen level
        // text.
        driver.step("click 确定");
        assertNotNull(driver.find("初级"));
        driver.step("click 提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ExaminationInfoListActivity);
        String save = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/signup/save")).findFirst().get();
        // The body must carry form id 61 and both typed values; the submit also returns to the
        // list page.
        assertTrue(save, save.contains("\"signUpUserId\":61") && save.contains("\"fieldValue\":\"林晓\"") && save.contains("\"fieldValue\":\"初级\""));

        // With a full page of 20 forms, pulling down reloads page 1 and the next page after it is page 2
        // (the stand-in answers every page in full).
        StringBuilder rows = new StringBuilder();
        // Twenty rows with ids 100 to 119. The first row gets no leading comma, so the JSON array
        // stays valid.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"signUpUserId\": ").append(100 + i)
                    .append(", \"signUpName\": \"报考").append(i).append("\", \"signUpType\": 1, \"signUpFlag\": 0, \"infoFlag\": 0}");
        }
        LoggedInStart.write(start.dir(), "appApi/signup/page.json", "{\"flag\": 0, \"msg\": \"成功\", \"data\": {\"data\": [" + rows + "]}}");
        // before counts the page posts already made, so the checks below look only at those this
        // section causes.
        int before = LoggedInStart.posts(driver, "/appApi/signup/page").size();
        ((SmartRefreshLayout) driver.find("swipeToLoadLayout")).autoRefresh();
        driver.waitIdle(2);
        driver.step("scroll examination_rl_list");
        List<String> pages = LoggedInStart.posts(driver, "/appApi/signup/page");
        // The regex keeps only the page number of each body, so a body containing "page":2 becomes
        // 2.
        List<String> asked = pages.stream().map(r -> r.replaceAll(".*\"page\":(\\d+).*", "$1")).collect(Collectors.toList());
        // The two requests right after before are the refresh's page 1 and the scroll's page 2.
        assertEquals(pages.toString(), List.of("1", "2"), asked.subList(before, before + 2));

        // An empty page after full ones ends the loading and keeps the forms shown.
        LoggedInStart.write(start.dir(), "appApi/signup/page.json", "{\"flag\": 0, \"msg\": \"成功\", \"data\": {\"data\": []}}");
        driver.step("scroll examination_rl_list");
        // Exactly one more request than before plus the two paging ones: the empty page is asked
        // for once.
        assertEquals(before + 3, LoggedInStart.posts(driver, "/appApi/signup/page").size());
        assertNotNull(driver.find("examination_rl_list"));
        // The empty-state view stays hidden because the forms already loaded are kept.
        assertNull(driver.find("my_course_empty"));
    }
}
