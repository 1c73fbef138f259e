/*
 * Runs a whole homework hand-in from Mine as one scenario whose steps build on each other's state.
 * The homework list survives a recreate, with each of its three lists asking for its own status,
 * and a failed load-more retries the same page. A homework is then submitted with text and the two
 * pictures from the photo store. The fixtures then switch to a submitted state for the read-only
 * preview, and back again with the blvs provider taken out of the detail, so that a picked video
 * reaches the video validation request.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.obnolia.imagepicker.activity.ImagePickerActivity;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Job 59: Mine › 我的作业 (its lists keep their status when the phone turns) › a homework › text plus
 * two pictures, one looked at and back › 提交.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitHomeworkTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("homework");

    @Test
    public void textAndTwoPicturesAreSubmitted() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.signIn();
        // Two blank PNGs, one landscape at 1200×900 and one portrait at 900×1200, go into the
        // photo store the picker reads from.
        File picture = new File(start.dir(), "answer.png");
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", picture);
        File second = new File(start.dir(), "answer2.png");
        ImageIO.write(new BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB), "png", second);
        LoggedInStart.photoStore(picture, second);

        driver.launch();
        LoggedInStart.openMine(driver);
        LoggedInStart.tapHolder(driver, "我的作业", 1);
        assertTrue(driver.top() instanceof MyWorkActivity);
        assertNotNull(driver.find("第一讲 会计要素"));
        // The phone turns: the system makes the three lists anew, and each asks for its own status.
        int before = LoggedInStart.posts(driver, "/appApi/wapHomewrok/getMyHomewordList").size();
        // recreate() on the top activity stands in for the phone turning, and waitIdle lets the
        // new lists send their requests.
        driver.top().recreate();
        driver.waitIdle(0);
        assertTrue(driver.top() instanceof MyWorkActivity);
        List<String> lists = LoggedInStart.posts(driver, "/appApi/wapHomewrok/getMyHomewordList");
        Set<String> statuses = new HashSet<>();
        // Only requests made after the recreate are checked, counted from the size taken before
        // it.
        for (String list : lists.subList(before, lists.size())) {
            // The status is a quoted word or null, and the first match in each body is taken. The
            // set must equal exactly "10", "1" and "3", so a missing list or a null status fails.
            Matcher status = Pattern.compile("\"status\":(\"\\w*\"|null)").matcher(list);
            assertTrue(list, status.find());
            statuses.add(status.group(1));
        }
        assertEquals(new HashSet<>(Arrays.asList("\"10\"", "\"1\"", "\"3\"")), statuses);
        // The old lists' answers come after their views are gone, and say nothing.
        assertFalse(LoggedInStart.toastShown("网络异常，请检查网络连接"));

        // A load-more that gets no answer takes its page back: the next one asks for page 2 again.
        String list = "appApi/wapHomewrok/getMyHomewordList.json";
        // The answer is kept so that it can be written back between the failed scroll and the
        // retry.
        String answer = LoggedInStart.read(start.dir(), list);
        LoggedInStart.write(start.dir(), list, null);
        driver.step("scroll my_work_rv");
        LoggedInStart.write(start.dir(), list, answer);
        driver.step("scroll my_work_rv");
        lists = LoggedInStart.posts(driver, "/appApi/wapHomewrok/getMyHomewordList");
        // The whole request list is the message, so a failure shows every page that was asked for.
        assertTrue(lists.toString(), lists.get(lists.size() - 1).contains("\"page\":\"2\""));
        LoggedInStart.tapHolder(driver, "第一章课后作业", 1);
        assertTrue(driver.top() instanceof MyHomeWorkDetailActivity);
        assertNotNull(driver.find("作业要求.pdf"));
        assertNotNull(driver.find("提交作业："));

        // Text alone is not enough: the page asks for a material first and sends nothing.
        driver.step("type my_homework_content_et 会计要素分为资产、负债、所有者权益、收入、费用和利润。");
        driver.step("scroll my_homework_content_et");
        driver.step("click my_home_work_submit_btn");
        assertEquals("请选择至少一种作业素材", ShadowToast.getTextOfLatestToast());

        driver.step("click my_homework_source_material");
        driver.step("click activity_my_home_work_enclosure_picture");
        assertTrue(driver.top() instanceof ImagePickerActivity);
        // Each image is clicked through its parent cell, so both pictures are picked.
        for (View image : LoggedInStart.all(driver, "iv_picker_image")) ((View) image.getParent()).performClick();
        driver.step("click tv_picker_commit");
        assertTrue(driver.top() instanceof MyHomeWorkDetailActivity);
        // Each picture is uploaded once, which makes two upload requests.
        assertEquals(2, LoggedInStart.posts(driver, "/appApi/wapHomewrok/uplaodHomeworkImg").size());

        // A picture opens its preview (after a moment's progress); back hands the pictures back and the form keeps both.
        driver.step("click my_homework_material_item_edit_iv");
        driver.step("wait 1");
        assertTrue(driver.top() instanceof MyHomeWorkImagePreActivity);
        driver.step("back");
        assertTrue(driver.top() instanceof MyHomeWorkDetailActivity);
        // Both pictures are still in the form after the preview, with one edit icon each.
        assertEquals(2, LoggedInStart.all(driver, "my_homework_material_item_edit_iv").size());

        driver.step("scroll my_homework_content_et");
        driver.step("click my_home_work_submit_btn");
        assertEquals("作业已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof MyWorkActivity);
        // findFirst().get() throws when no save was posted, which stops the test at this line.
        String save = driver.server().requests().stream().filter(r -> r.startsWith("POST /appApi/wapHomewrok/saveHomework")).findFirst().get();
        // Both pictures carry resourceId 7001 because each upload gets the same fixture answer,
        // and sort numbers them 0 and 1 in the order they were picked.
        assertTrue(save, save.contains("\"id\":\"8501\"") && save.contains("\"content\":\"会计要素分为资产、负债、所有者权益、收入、费用和利润。\"")
                && save.contains("\"videoFlag\":\"3\"")
                && save.contains("\"imgArrStr\":[{\"resourceId\":\"7001\",\"sort\":\"0\"},{\"resourceId\":\"7001\",\"sort\":\"1\"}]"));

        // Handed in, the homework lists the submission; its picture opens in the read-only
        // preview, which has no delete button.
        LoggedInStart.data(start.dir(), "homework", "homework-submitted");
        // The switch to the homework-submitted fixtures comes before the tap, so the detail opened
        // now lists the submission.
        LoggedInStart.tapHolder(driver, "第一章课后作业", 1);
        assertNotNull(driver.find("第1次提交"));
        LoggedInStart.tapHolder(driver, "yd_item_my_home_work_item_image", 1);
        assertTrue(driver.top() instanceof MyHomeWorkImagePreActivity);
        // 1/1 shows that the preview holds only the one submitted picture.
        assertNotNull(driver.find("1/1"));
        assertNull(driver.find("toolbar_right_ib"));

        // A school whose config names only the video service: a picked video goes to its upload.
        driver.step("back");
        driver.step("back");
        assertTrue(driver.top() instanceof MyWorkActivity);
        // The plain homework fixtures are restored before the detail is opened for a new hand-in.
        LoggedInStart.data(start.dir(), "homework");
        String detail = "appApi/wapHomewrok/queryMyHomeworkDetail.json";
        // The regex removes the liveServiceProvider key together with its trailing comma and
        // whitespace, so the detail JSON stays well formed.
        LoggedInStart.write(start.dir(), detail, LoggedInStart.read(start.dir(), detail).replaceAll("\"liveServiceProvider\": \"blvs\",\\s*", ""));
        File video = new File(start.dir(), "answer.mp4");
        // The file is 2048 zero bytes, and that size is what the validation request must report.
        Files.write(video.toPath(), new byte[2048]);
        LoggedInStart.photoStore(video);
        LoggedInStart.tapHolder(driver, "第一章课后作业", 1);
        driver.step("type my_homework_content_et 见视频。");
        driver.step("scroll my_homework_content_et");
        driver.step("click my_homework_source_material");
        driver.step("click activity_my_home_work_enclosure_video");
        assertTrue(driver.top() instanceof ImagePickerActivity);
        ((View) LoggedInStart.all(driver, "iv_picker_image").get(0).getParent()).performClick();
        driver.step("click tv_picker_commit");
        assertTrue(driver.top() instanceof MyHomeWorkDetailActivity);
        driver.step("scroll my_homework_content_et");
        driver.step("click my_home_work_submit_btn");
        // The detail page stays on top after this submit, unlike the picture hand-in, which
        // returned to the list.
        assertTrue(driver.top() instanceof MyHomeWorkDetailActivity);
        String validate = LoggedInStart.posts(driver, "/appApi/uploadVideo/validateBLVS").get(0);
        // The file name and byte size come from the picked file, answer.mp4 with 2048 bytes, and
        // are sent as strings.
        assertTrue(validate, validate.contains("\"fileName\":\"answer.mp4\"") && validate.contains("\"fileSize\":\"2048\""));
    }
}
