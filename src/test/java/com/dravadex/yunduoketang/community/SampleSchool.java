package com.dravadex.yunduoketang.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Set-up shared by the community job tests: the sample school's data folder with some answers
 * swapped, and the stored state of a returning (optionally logged-in) user, so that the start goes
 * Splash -> Show -> Main without the consent, guide and school screens.
 */
public final class SampleSchool {
    public static final long USER_ID = 9100;

    private SampleSchool() {
    }

    /** Copies stubs/server/data into dir, then writes each (path, json) pair over it. */
    public static File data(File dir, String... pathsAndJson) throws IOException {
        Path from = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dir.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        for (int i = 0; i + 1 < pathsAndJson.length; i += 2) {
            Path to = dir.toPath().resolve(pathsAndJson[i]);
            Files.createDirectories(to.getParent());
            Files.write(to, pathsAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    /**
     * Taps the text the way a finger does: the touch goes to the nearest view under it that
     * listens for clicks (a list row, a card), not only to the text itself.
     */
    public static void tap(AppDriver driver, String text) {
        View v = driver.find(text);
        if (v == null) throw new AssertionError("no visible view " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        driver.waitIdle(0);
    }

    /**
     * The view under root showing the text, wherever it is scrolled to: a pager under Robolectric
     * never finishes its smooth scroll to a newly chosen page, so that page stays off screen.
     */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the app as a returning user of school 100; logged in as the login code stores it. */
    public static void launch(AppDriver driver, boolean loggedIn) {
        Setting s = Setting.getInstance();
        s.setAgreePrivacyagreement(true);
        s.setFirst();
        s.setCompanyId(100);
        s.setSchoolUrl("school.example");
        if (loggedIn) {
            s.setPhoneNum("13800000000");
            s.setUserId(USER_ID);
            s.setTokenSign("sample-sign");
            s.setStuId(USER_ID);
        }
        driver.launch();
    }
}
