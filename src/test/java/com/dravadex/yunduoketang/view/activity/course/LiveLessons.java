package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Jobs 32-34 start alike: a logged-in user, who allowed storage, microphone and camera, opens the
 * bought live course 102 (src/test/resources/live-class) and taps a lesson of its live list.
 */
final class LiveLessons {
    private LiveLessons() {
    }

    static AppDriver openCourse(AppDriver driver) throws Exception {
        LoggedInStart.store();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        driver.launch();
        // A course card opens the detail page so.
        ModeController.startCourseDetailActivity(driver.top(), 102);
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MeetCourseDetail2Activity);
        return driver;
    }

    /** Taps the lesson's row (the row, not its title, takes the tap). */
    static void tap(AppDriver driver, String lesson) {
        View title = driver.find(lesson);
        assertNotNull(lesson, title);
        ((View) title.getParent()).performClick();
        driver.waitIdle(0);
    }

    static List<String> sent(AppDriver driver, String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/" + path + " ")).collect(Collectors.toList());
    }
}
