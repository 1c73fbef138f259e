/*
 * Checks that a guest can open the question list, but the toolbar's right button leads to the
 * login screen and no question is sent.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 61: a guest may browse the questions, but asking sends them to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class QaAskNeedsLoginTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void aGuestIsSentToLogin() throws Exception {
        AppDriver driver = start.driver();
        // false launches without a logged-in user, unlike the true passed in the other question
        // tests.
        LoggedInStart.launch(driver, false);
        ModeController.startQaListActivity();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof QaListActivity);
        driver.step("click toolbar_right");
        assertTrue(driver.top() instanceof LoginNewActivity);
        // Scans the whole request log, so an addQuestion sent at any point would fail the test.
        assertFalse(driver.server().requests().stream().anyMatch(r -> r.contains("/appApi/qa/addQuestion")));
    }
}
