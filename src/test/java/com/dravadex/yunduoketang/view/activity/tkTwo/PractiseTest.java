package com.dravadex.yunduoketang.view.activity.tkTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.webkit.WebView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 56: a logged-in user's subject home, a chapter test set up on the option page, the answer page
 * (an H5 page of the school's site; here its side of the bridge is played by the test) and the report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PractiseTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void chapterTestIsAnsweredAndReported() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        driver.step("wait 5");
        LoggedInStart.openSubject(driver);
        assertTrue(driver.top() instanceof YdTk2SubjectDetailActivity);
        // this week's statistics of the user
        assertEquals("40", LoggedInStart.text(driver, "yd_tk2_id_question_count"));
        assertEquals("80", LoggedInStart.text(driver, "yd_tk2_id_accuracy"));
        assertEquals("25", LoggedInStart.text(driver, "yd_tk2_id_duration"));

        driver.step("click yd_tk2_id_chapter_item");
        assertTrue(driver.top() instanceof YdTk2ChapterActivity);
        assertEquals("共30题", LoggedInStart.text(driver, "tk_tk2_num"));
        // a chapter without questions is left out
        assertNull(driver.find("第二章 资产"));

        driver.step("click yd_tk2_id_edit");
        assertTrue(driver.top() instanceof YdTk2OptionConfigActivity);
        // the first type with questions is chosen, and the counts follow the chosen types
        assertEquals("全部题（20）", LoggedInStart.text(driver, "sb_category1"));
        assertFalse(driver.find("判断题").isEnabled());
        driver.step("click 单选题");
        assertEquals("题型最少选中一个", ShadowToast.getTextOfLatestToast());
        driver.step("click 多选题");
        driver.step("click sb_topicnumber2");
        driver.step("click yd_tk2_option_practice");
        List<String> requests = driver.server().requests();
        String generate = requests.stream().filter(r -> r.startsWith("POST /tiku/question/v1/exercise/chapter/exercise/generate/301/401?schoolId=1")).findFirst().orElse("");
        assertTrue(generate, generate.contains("{\"chapterId\":501,\"qsTypeRelReqList\":[{\"customTypeId\":11},{\"customTypeId\":12}],"
                + "\"exerciseQsType\":1,\"exerciseQsNum\":20,\"exerciseModeType\":1}"));

        // the answer page of the school's site, for record 9001 in practice mode
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        String url = shadowOf(LoggedInStart.answerPage(driver)).getLastLoadedUrl();
        assertEquals(driver.server().url() + "h5/#/lib/subject/appdoing/" + LoggedInStart.USER_ID + "/100/1/9001/1/exercise?appToken=sample-tiku-token", url);
        // a message the page marks as failed is only shown
        LoggedInStart.pageSends(driver, 0, "submit");
        assertEquals("答题记录不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        // the page's file input asks for a picture; closing the picker with the back key answers it with none
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebView page = LoggedInStart.answerPage(driver);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        driver.waitIdle(0);
        assertNotNull(driver.find("userInfo_take_photo_btn"));
        driver.step("back");
        assertNull(driver.find("userInfo_take_photo_btn"));
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0).length);
        LoggedInStart.pageSends(driver, 1, "submit");

        assertTrue(driver.top() instanceof YdTk2ExerciseResultActivity);
        assertEquals("50", LoggedInStart.text(driver, "yd_tk2_id_num"));
        assertEquals("正确率%", LoggedInStart.text(driver, "yd_tk2_id_num_hint"));
        assertEquals("用时：00:05:00", LoggedInStart.text(driver, "yd_tk2_id_cost_time"));
        assertEquals("练习类型：第一章 会计概述", LoggedInStart.text(driver, "yd_tk2_id_name"));
        assertNotNull(driver.find("yd_tk2_cnv"));
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/exercise/report/9001?")));

        // one answer was wrong, so the wrong-only analysis is offered; it opens the page in "wrong" mode
        driver.step("click 只看错题");
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        assertTrue(shadowOf(LoggedInStart.answerPage(driver)).getLastLoadedUrl().contains("/appdoing/" + LoggedInStart.USER_ID + "/100/1/9001/1/wrong?appToken="));

        // a report without its answer card still shows the score after handing in
        LoggedInStart.pageSends(driver, 1, "return");
        driver.step("back");
        assertTrue(driver.top() instanceof YdTk2ChapterActivity);
        LoggedInStart.write(start.dir(), "tiku/question/v1/exercise/report/9001.json", "{\"code\": 1, \"message\": \"成功\", \"data\": {\"exerciseName\": \"第一章 会计概述\","
                + " \"costTime\": 300000, \"percent\": 50.0, \"score\": 5.0, \"totalScore\": 10.0, \"submitTime\": 1700000000000}}");
        driver.step("click yd_tk2_id_edit");
        driver.step("click yd_tk2_option_practice");
        LoggedInStart.pageSends(driver, 1, "submit");
        assertTrue(driver.top() instanceof YdTk2ExerciseResultActivity);
        assertEquals("50", LoggedInStart.text(driver, "yd_tk2_id_num"));
        assertEquals("用时：00:05:00", LoggedInStart.text(driver, "yd_tk2_id_cost_time"));
        assertFalse(LoggedInStart.toastShown("网络异常，请检查网络连接"));
    }
}
