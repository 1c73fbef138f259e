package com.dravadex.yunduoketang.view.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.gensee.rtdemo.MutiVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 34: a Gensee lesson opens the app's own room screen with the room, the user's name and the
 * keys the server gave; the Gensee SDK (a stand-in here) can't reach its server and the room says so.
 */
@RunWith(RobolectricTestRunner.class)
public class GenseeRoomTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("live-class");

    @Test
    public void theRoomOpensWithTheServersKeysAndReportsTheTimeOut() throws Exception {
        AppDriver driver = LiveLessons.openCourse(start.driver());
        LiveLessons.tap(driver, "第3讲 培训与开发");
        List<String> check = LiveLessons.sent(driver, "course/checkLivePermission");
        assertEquals(1, check.size());
        assertTrue(check.get(0), check.get(0).contains("\"url\":\"gs3003\"") && check.get(0).contains("\"lessonId\":\"3003\""));
        driver.step("click confirm_dialog_configm");

        assertTrue(driver.top() instanceof MutiVideoActivity);
        Intent room = driver.top().getIntent();
        assertEquals("gensee.example", room.getStringExtra("address"));
        assertEquals("gs3003", room.getStringExtra("liveromm"));
        assertEquals("training", room.getStringExtra("type"));
        assertEquals("333", room.getStringExtra("passWord"));
        assertEquals("学员501", room.getStringExtra("nick"));
        assertEquals("1000501", room.getStringExtra("uid"));
        assertEquals("sample-zs-k", room.getStringExtra("k"));
        assertEquals(501L, room.getLongExtra("user_id", 0));
        // The tab titles stand out from the white page, and the send button shows its word.
        assertNotEquals(Color.WHITE, ((TextView) driver.find("聊天")).getCurrentTextColor());
        assertTrue(driver.find("发送") != null);
        // The SDK reports a time-out: the waiting dialog goes and the room says so.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("连接超时，请重试", text(ShadowToast.getLatestToast().getView()));
    }

    /** The text of a toast drawn from its own view. */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
