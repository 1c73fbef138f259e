package com.dravadex.yunduoketang.start;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The stored state of a user who has agreed, seen the guide, chosen school 100 and logged in (as
 * the login code stores it), and the server's data folder with a job's own answers laid over it.
 */
public final class LoggedInStart {
    public static final long USER_ID = 501;

    private LoggedInStart() {
    }

    /** Stores what SplashActivity, GuideActivity and the login leave behind. */
    public static void store() {
        Setting setting = Setting.getInstance();
        setting.setAgreePrivacyagreement(true);
        setting.setFirst();
        setting.setCompanyId(100);
        setting.setPhoneNum("13800000000");
        setting.setUserId(USER_ID);
        setting.setTokenSign("sample-sign");
        setting.setStuId(USER_ID);
    }

    /**
     * Copies stubs/server/data into {@code into}, then each src/test/resources/{@code job} over it
     * in turn, so a job can answer a path differently without changing the shared files.
     */
    public static File data(File into, String... jobs) throws IOException {
        copy(new File("stubs/server/data").toPath(), into.toPath());
        for (String job : jobs) {
            File own = new File("src/test/resources/" + job);
            if (own.isDirectory()) copy(own.toPath(), into.toPath());
        }
        return into;
    }

    private static void copy(Path from, Path to) throws IOException {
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
}
