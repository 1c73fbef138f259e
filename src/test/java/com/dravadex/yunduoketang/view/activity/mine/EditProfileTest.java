/*
 * Drives the profile editor. The avatar's album picker uploads one generated picture, a card
 * number is refused until a card type is chosen, and the basic-info region picker walks province,
 * city and district lists before saving. The helpers pick and names read the region lists through
 * their adapters by RegionBean name. They use the driver field, which the test sets first. The
 * tall screen qualifier keeps every profile row on screen for the click steps.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.base.BasicInfoActivity;
import com.dravadex.yunduoketang.view.dialog.region.RegionBean;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

/**
 * Job 19: the avatar's 相册 picks a picture and uploads it; 基本信息 › 所在地区 lists the provinces, their
 * cities and districts from region.json and saves the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1000dp") // a tall phone: the whole profile page is on screen
public class EditProfileTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("edit-profile");
    /**
     * Set at the start of the test; pick and names read it, so they only work after that.
     */
    private AppDriver driver;

    /** Taps the row of the shown region list whose name is given. */
    private void pick(String listId, String name) {
        ListView list = (ListView) driver.find(listId);
        assertNotNull(listId, list);
        // A linear scan over the adapter: the first row whose name matches is clicked, so a
        // duplicate name further down is never reached.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((RegionBean) list.getAdapter().getItem(i)).getName())) {
                // With a null view, the index serves as both position and id. waitIdle lets the
                // next list appear before the caller reads it.
                list.performItemClick(null, i, i);
                driver.waitIdle(0);
                return;
            }
        }
        // A name missing from the list fails the test here rather than silently skipping the
        // click.
        throw new AssertionError(name + " not in " + listId);
    }

    /**
     * Returns the names in adapter order. Unlike pick, it does not assert first that the list
     * exists.
     */
    private List<String> names(String listId) {
        ListView list = (ListView) driver.find(listId);
        return IntStream.range(0, list.getAdapter().getCount())
                .mapToObj(i -> ((RegionBean) list.getAdapter().getItem(i)).getName()).collect(Collectors.toList());
    }

    @Test
    public void theRegionIsSavedAndTheAvatarPickerOpens() throws Exception {
        driver = start.driver();
        LoggedInStart.signIn();
        driver.launch();
        LoggedInStart.openMine(driver);
        driver.step("click user_login_layout");
        assertTrue(driver.top() instanceof ModifyUserInfoActivity);
        // The album lists the one picture of the phone's photo store; the picked one is compressed and sent.
        File picture = new File(start.dir(), "photo.png");
        // A blank 40 by 30 RGB PNG is enough: the picker only needs one picture in the photo
        // store, and exactly one upload is expected.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        LoggedInStart.photoStore(picture);
        driver.step("click userInfo_modify_logo_layout");
        driver.step("click userInfo_chose_picture_btn");
        assertTrue(driver.top() instanceof AlbumActivity);
        driver.step("click check_box");
        driver.step("click album_menu_finish");
        assertTrue(driver.top() instanceof ModifyUserInfoActivity);
        // The trailing space in the path keeps longer paths that share the prefix from being
        // counted.
        assertEquals(1, LoggedInStart.posts(driver, "/appApi/user/modifyUserHeadPic ").size());

        // A card number needs a card type first.
        driver.step("click userInfo_cardnumber_layout");
        // The page stays put after the refusal; no card-number editor opens without a card type.
        assertTrue(LoggedInStart.toastShown("请选择证件类型"));
        assertTrue(driver.top() instanceof ModifyUserInfoActivity);

        driver.step("click userInfo_basic_info_layout");
        assertTrue(driver.top() instanceof BasicInfoActivity);
        driver.step("click basic_info_area");
        List<String> provinces = names("lv_province");
        // 34 provinces, with the capital first, in the order region.json gives them.
        assertEquals(34, provinces.size());
        assertEquals("北京市", provinces.get(0));
        pick("lv_province", "广东省");
        assertTrue(names("lv_city").contains("深圳市"));
        // The city checked for and the city tapped differ, so the saved city proves the tap and
        // not merely that the list was filled.
        pick("lv_city", "广州市");
        assertTrue(names("lv_zone").contains("越秀区"));
        pick("lv_zone", "天河区");
        List<String> save = LoggedInStart.posts(driver, "/appApi/student/info/save ");
        // Tapping the district saves at once, and exactly one save call is expected.
        assertEquals(1, save.size());
        assertTrue(save.get(0), save.get(0).contains("\"province\":\"广东省\"") && save.get(0).contains("\"city\":\"广州市\"") && save.get(0).contains("\"county\":\"天河区\""));
    }
}
