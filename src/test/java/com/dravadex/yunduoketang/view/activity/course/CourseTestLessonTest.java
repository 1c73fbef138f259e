package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 30: a course's test lesson is checked with the server; an exam is left to PC/H5, a chapter
 * test is asked of the new question bank; with the old bank the subject's question DB is checked
 * and fetched first, and when that fails the user is told.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTestLessonTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "course-lessons");

    @Test
    public void aTestLessonIsCheckedThenItsPaperAskedFor() throws Exception {
        LoggedInStart.write(start.dir(), "appApi/course/checkVideoPlayAndCourseTest.json",
                "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"allowContinue\":true,\"isExam\":1}}");
        AppDriver driver = LiveLessons.openCourse(start.driver());
        // An exam lesson is taken on PC or H5 only.
        LiveLessons.tap(driver, "1.2 章节测验");
        assertEquals("请在PC/H5端完成考试", ShadowToast.getTextOfLatestToast());
        List<String> check = LiveLessons.sent(driver, "course/checkVideoPlayAndCourseTest");
        assertEquals(1, check.size());
        assertTrue(check.get(0), check.get(0).contains("\"courseType\":1") && check.get(0).contains("\"id\":4002"));

        LoggedInStart.write(start.dir(), "appApi/course/checkVideoPlayAndCourseTest.json",
                "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"allowContinue\":true,\"isExam\":0,\"testType\":\"chapter\","
                        + "\"testScore\":60,\"testTopicNum\":5,\"bingData\":[{\"categoryId\":301,\"subjectId\":401,\"chapterId\":501,\"sectionId\":502}]}}");
        LiveLessons.tap(driver, "1.2 章节测验");
        // The new question bank makes the lesson's test from the chapter the server names.
        List<String> generate = driver.server().requests().stream()
                .filter(r -> r.startsWith("POST /tiku/question/v1/exercise/afterClassTest/generate")).collect(Collectors.toList());
        assertEquals(1, generate.size());
        for (String part : new String[]{"\"chapterId\":501", "\"sectionId\":502", "\"passScore\":60", "\"examNum\":5", "\"categoryId\":301",
                "\"subjectId\":401", "\"exerciseId\":4002", "\"testName\":\"1.2 章节测验\""}) {
            assertTrue(generate.get(0), generate.get(0).contains(part));
        }

        // The old question bank: the subject's DB was fetched before, and its version can't be
        // checked now (no answer, nothing cached). The user is told and the loading closes.
        Setting.getInstance().setUseQuestionBank(0);
        DaoInstance.getInstance().getDaoSession().getTikuDBVersionDao().insert(new TikuDBVersion(null, 401, "/nowhere/subject401.db", 1L));
        LiveLessons.tap(driver, "1.2 章节测验");
        assertEquals(1, LiveLessons.sent(driver, "tiku/checkTikuVersion").size());
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(driver.find("加载中..."));

        // A newer DB is named but won't unzip: the user is told, and no test opens on the old one.
        LoggedInStart.write(start.dir(),
                "appApi/tiku/checkTikuVersion.json", "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"url\":\"{{server}}tiku/db/subject401.zip\",\"timestamp\":1765000000000}}",
                "tiku/db/subject401.zip", "not a zip");
        LiveLessons.tap(driver, "1.2 章节测验");
        driver.waitIdle(1);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/db/subject401.zip")));
        assertEquals("测验数据有误", ShadowToast.getTextOfLatestToast());
        assertNull(driver.find("加载中..."));
        assertTrue(driver.top() instanceof MeetCourseDetail2Activity);

        // A paper test whose lesson names no paper: there is none to do, and nothing is asked.
        LoggedInStart.write(start.dir(), "appApi/course/checkVideoPlayAndCourseTest.json",
                "{\"flag\":0,\"msg\":\"成功\",\"data\":{\"allowContinue\":true,\"isExam\":0,\"testType\":\"paper\","
                        + "\"bingData\":[{\"categoryId\":301,\"subjectId\":401,\"paperId\":0}]}}");
        LiveLessons.tap(driver, "1.2 章节测验");
        assertEquals("暂无可做试卷", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LiveLessons.sent(driver, "tiku/queryDoTopicPermission").size());
    }
}
