package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2TopicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 58: Mine › 我的考试, a random exam's introduction, joining it after the notice, the answer page
 * (its side of the bridge played by the test), handing in and the report; then, with its attempts
 * used up and not passed, the exam is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OnlineExamTest {
    private static final String COUNT = "tiku/question/api/v1/front/exam/queryUserExamCount/E100/P1.json";

    @Rule
    public final LoggedInStart start = new LoggedInStart("online-exam");

    @Test
    public void examIsJoinedHandedInAndReported() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的考试", 1);
        assertTrue(driver.top() instanceof YdTk2MyExamActivity);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/api/v1/front/exam/queryMyExamList?")
                && r.contains("examState=0") && r.contains("examType=0") && r.contains("pageIndex=1") && r.contains("pageSize=16")));
        // an exam still to take shows neither time nor score; a failed one shows both
        assertEquals(1, LoggedInStart.all(driver, "yd_tk2_item_exam_time").size());
        assertEquals("考试时间：2024-05-01 09:30", LoggedInStart.text(driver, "yd_tk2_item_exam_time"));
        assertEquals("考试得分：58.5 分", LoggedInStart.text(driver, "yd_tk2_item_exam_score"));

        LoggedInStart.tap(driver, "会计基础随机考试");
        assertTrue(driver.top() instanceof YdTk2ExamIntroduceActivity);
        assertEquals("时长:90分钟   总分:100分", LoggedInStart.text(driver, "yd_tk2_text_introduce_time"));
        assertEquals("合格分:60分   最高分:96分  平均分:72.5分", LoggedInStart.text(driver, "yd_tk2_text_introduce_score"));
        assertEquals("共10道，共6分", LoggedInStart.text(driver, "共10道，共6分"));
        // one of the two attempts is used and not passed: its records are offered too
        assertTrue(driver.find("考试记录").isShown());

        takeExam(driver);
        assertTrue(LoggedInStart.posts(driver, "/tiku/question/api/v1/front/exam/joinExam").get(0)
                .endsWith("{\"examId\":\"E100\",\"examType\":2,\"paperId\":\"P1\"}"));
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        assertEquals(driver.server().url() + "h5/#/lib/subject/appdoing/" + LoggedInStart.USER_ID + "/100/1/9101/9/exam?appToken=sample-tiku-token",
                shadowOf(LoggedInStart.answerPage(driver)).getLastLoadedUrl());

        // handing in opens the exam report of record 9101
        LoggedInStart.pageSends(driver, 1, "submit");
        assertTrue(driver.top() instanceof YdTk2ExamResultActivity);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/api/v1/front/exam/handInPaper/9101?")));
        assertEquals("很遗憾未通过考试", LoggedInStart.text(driver, "yd_tk2_text_exam_result"));
        assertEquals("52", LoggedInStart.text(driver, "yd_tk2_exam_score"));
        assertEquals("平均分：72.5分", LoggedInStart.text(driver, "yd_tk2_exam_score_info"));
        assertEquals("3", LoggedInStart.text(driver, "yd_tk2_exam_number"));
        assertEquals("考试人数：40人", LoggedInStart.text(driver, "yd_tk2_exam_number_info"));
        assertEquals("00:50:00", LoggedInStart.text(driver, "yd_tk2_exam_time"));

        // with both attempts used and the exam not passed, the next try is refused
        LoggedInStart.write(start.dir(), COUNT, LoggedInStart.read(start.dir(), COUNT).replace("\"userExamCount\": 1", "\"userExamCount\": 2"));
        driver.step("click toolbar_left");
        assertTrue(driver.top() instanceof YdTk2MyExamActivity);
        LoggedInStart.tap(driver, "会计基础随机考试");
        takeExam(driver);
        assertTrue(LoggedInStart.toastShown("很抱歉，您考试次数已用完"));
        assertEquals(1, LoggedInStart.posts(driver, "/tiku/question/api/v1/front/exam/joinExam").size());
        assertTrue(driver.top() instanceof YdTk2ExamIntroduceActivity);

        // an exam answered without its details still opens, without a network error
        driver.step("click toolbar_left");
        LoggedInStart.write(start.dir(), "tiku/question/api/v1/front/exam/queryDetail/E100.json", "{\"code\": \"1\", \"message\": \"成功\", \"data\": null}");
        LoggedInStart.tap(driver, "会计基础随机考试");
        assertTrue(driver.top() instanceof YdTk2ExamIntroduceActivity);
        assertFalse(LoggedInStart.toastShown("网络异常，请检查网络连接"));
    }

    /** 参加考试, then the notice's 确定 once its countdown has run out. */
    private static void takeExam(AppDriver driver) throws Exception {
        driver.step("click 参加考试");
        driver.step("wait 5");
        assertEquals("考试次数:", LoggedInStart.text(driver, "ydTk2LlStatusTitle"));
        assertEquals("2 次", LoggedInStart.text(driver, "ydTk2LlStatusContent"));
        driver.step("click ydTk2NoticeButton");
    }
}
