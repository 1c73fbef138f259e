package com.dravadex.yunduoketang.view.activity.tkTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 57: the subject's wrong questions and favourites, by question type, each opening the answer page in its mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WrongAndFavouriteTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void wrongQuestionsAreRedoneAndFavouritesReviewed() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.launch(driver, true);
        driver.step("wait 5");
        LoggedInStart.openSubject(driver);

        driver.step("click yd_tiku2_to_collectionsWrong");
        assertTrue(driver.top() instanceof YdTk2CollectionsActivity);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/wrong/401")));
        assertEquals("3", String.valueOf(((android.widget.TextView) driver.find("yd_tik2_item_col_num")).getText()));
        // two quick taps on a row, before the first one's choice has come up, show it once; back closes it
        View row = (View) driver.find("单选题").getParent();
        row.performClick();
        row.performClick();
        driver.waitIdle(0);
        assertNotNull(driver.find("再做一次"));
        driver.step("back");
        driver.step("click 单选题");
        driver.step("click 再做一次");
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        String page = driver.server().url() + "h5/#/lib/subject/";
        // subject 401, type 11, bank 301, 3 questions
        assertEquals(page + "wrong/again/401/11/301/3?appToken=sample-tiku-token", shadowOf(LoggedInStart.answerPage(driver)).getLastLoadedUrl());
        // back closes the page's guide, then its loading notice (the page never loads here), then the page and the list
        driver.step("back");
        driver.step("back");
        driver.step("back");
        driver.step("back");

        driver.step("click yd_tiku2_to_collectionsFavor");
        assertTrue(driver.top() instanceof YdTk2CollectionsActivity);
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("GET /tiku/question/v1/question/collect/401")));
        // a favourite goes straight to its analysis
        driver.step("click 判断题");
        assertTrue(driver.top() instanceof YdTk2TopicActivity);
        assertEquals(page + "collect/look/401/13/301/2?appToken=sample-tiku-token", shadowOf(LoggedInStart.answerPage(driver)).getLastLoadedUrl());
    }
}
