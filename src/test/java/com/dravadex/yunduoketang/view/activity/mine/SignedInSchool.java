package com.dravadex.yunduoketang.view.activity.mine;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The sample school with a signed-in learner, for the jobs behind the Mine tab: the data folder,
 * the stored login, the Mine tab.
 */
public final class SignedInSchool {
    public static final long USER_ID = 2001;

    private SignedInSchool() {
    }

    /**
     * A copy of stubs/server/data in a new folder, with the files of src/test/resources/OVERLAY
     * (same paths) laid over it.
     */
    public static File data(TemporaryFolder tmp, String... overlays) throws Exception {
        Path data = tmp.newFolder("data").toPath();
        copy(new File("stubs/server/data").toPath(), data);
        for (String overlay : overlays) {
            copy(new File("src/test/resources/" + overlay).toPath(), data);
        }
        return data.toFile();
    }

    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * What the app keeps after consent, the school and a login (ControlPresenter.loginIn and
     * getUserInfo): the Setting values and the one UserInfo row; storage, camera and microphone
     * allowed.
     */
    public static void signIn() {
        Setting setting = Setting.getInstance();
        setting.setAgreePrivacyagreement(true);
        setting.setFirst();
        setting.setCompanyId(100);
        setting.setPhoneNum("13800000000");
        setting.setUserId(USER_ID);
        setting.setTokenSign("sample-sign");
        setting.setStuId(3001);
        setting.setVipFlag(0);
        UserInfo user = new UserInfo();
        user.setId(USER_ID);
        user.setUsername("13800000000");
        user.setNickName("小林");
        user.setName("林晓");
        user.setMobile("13800000000");
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().deleteAll();
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().insert(user);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Taps the 我的 tab of the main screen (the tab's clickable view holds the title). */
    public static void openMine(AppDriver driver) {
        tapHolder(driver, "我的", 2);
    }

    /** Every shown view of the top activity whose id name is the given one, in layout order. */
    public static List<View> all(AppDriver driver, String idName) {
        List<View> found = new ArrayList<>();
        collect(driver.top().getWindow().getDecorView(), idName, found);
        return found;
    }

    private static void collect(View v, String idName, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() != View.NO_ID && idName.equals(v.getResources().getResourceEntryName(v.getId()))) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), idName, found);
        }
    }

    /** Clicks the view `levels` parents above the visible text, for rows whose text is not the clickable view. */
    public static void tapHolder(AppDriver driver, String text, int levels) {
        View v = driver.find(text);
        if (v == null) throw new AssertionError("no visible view " + text);
        for (int i = 0; i < levels; i++) v = (View) v.getParent();
        v.performClick();
        driver.waitIdle(0);
    }
}
