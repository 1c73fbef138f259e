package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Job 31: in a bought course's 资料 section a PDF material is asked for by its file id, downloaded
 * and opened in FileDisplayActivity's file view, whose 学习完成 submits it; a format the app can't
 * show is refused first.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseMaterialTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class", "course-materials");

    @Test
    public void aPdfMaterialOpensInTheFileView() throws Exception {
        LoggedInStart.switchOn(start.dir(), "allowThirdPartyOpen");
        AppDriver driver = LiveLessons.openCourse(start.driver());

        // An audio file is not a material format: refused before asking the server.
        LiveLessons.tap(driver, "课堂录音");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_material_invalidate), ShadowToast.getTextOfLatestToast());
        assertTrue(LiveLessons.sent(driver, "course/getCourseVideoPath").isEmpty());

        LiveLessons.tap(driver, "第1章 人力资源规划讲义");
        List<String> path = LiveLessons.sent(driver, "course/getCourseVideoPath");
        assertEquals(1, path.size());
        for (String part : new String[]{"\"fileId\":7001", "\"lessonData\":1", "\"userId\":501"}) {
            assertTrue(path.get(0), path.get(0).contains(part));
        }
        assertTrue(driver.top() instanceof FileDisplayActivity);
        FileDisplayActivity display = (FileDisplayActivity) driver.top();
        assertTrue(new String(Files.readAllBytes(display.currentFile.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));
        assertEquals(View.VISIBLE, display.findViewById(R.id.mSuperFileView).getVisibility());
        // The school lets the file go to another app from the toolbar's menu; none is installed here.
        // back closes only the menu; the file stays open
        driver.step("click toolbar_right_ib");
        driver.step("back");
        assertTrue(driver.top() instanceof FileDisplayActivity && driver.find("text_dimss") == null);
        driver.step("click toolbar_right_ib");
        driver.step("click 用其他应用打开");
        assertTrue(LoggedInStart.toastShown("没有匹配的程序"));
        driver.step("click 学习完成");
        assertTrue(LiveLessons.sent(driver, "course/updateStatus").get(0).contains("\"studyStatus\":\"3\""));
        assertTrue(LoggedInStart.toastShown("提交成功"));
    }
}
