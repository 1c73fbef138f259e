package com.dravadex.yunduoketang.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start: {@code mvn test -Dtest=StartApp [-Dsteps=FILE] [-Ddata=FOLDER]} starts the app's
 * application and launcher activity against the server stand-in and runs the steps in FILE,
 * one a line ({@code #} starts a comment):
 * {@code click ID_NAME_OR_TEXT} (a touch at its centre), {@code type ID_NAME TEXT},
 * {@code scroll ID_NAME} (drags a list or scroll view, or the one around it, to its end), {@code ime ID_NAME} (the keyboard's
 * action key in a field), {@code grant} (allows the permissions the app asks for), {@code back},
 * {@code wait [SECONDS]}, {@code print}, {@code screenshot FILE.png}, {@code requests}.
 * Not a test of its own: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        File data = new File(System.getProperty("data", "stubs/server/data"));
        File steps = new File(System.getProperty("steps", "src/test/resources/start/steps.txt"));
        AppDriver driver = new AppDriver(data, System.out);
        System.out.println("server: " + driver.server().url() + " serving " + data);
        try {
            driver.launch();
            for (String line : Files.readAllLines(steps.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
                System.out.println("> " + line.trim());
                if (!driver.step(line)) System.out.println("unknown step: " + line);
            }
            System.out.println("== requests the server got:");
            for (String r : driver.server().requests()) System.out.println("  " + r);
        } finally {
            driver.close();
        }
    }
}
