/*
 * Checks YDZipUtil.toZipFiles against real files in a temporary folder. A file and a sub-folder
 * are packed under a root named after the archive, and an empty list or a name that does not end
 * in .zip returns false.
 */
package com.dravadex.yunduoketang.basemodule.util.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The log upload packs the day's log folder into one zip before it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YDZipUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 and returns the file; try-with-resources closes the stream before
     * the zip reads it.
     */
    private File write(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    @Test
    public void packsFilesAndFoldersUnderTheArchiveName() throws Exception {
        File logs = tmp.newFolder("logs");
        File day = new File(logs, "day");
        day.mkdirs();
        write(logs, "a.csv", "first");
        write(day, "b.csv", "second");
        // The out folder does not exist yet, so the call must create the archive's parent folders.
        File zip = new File(tmp.getRoot(), "out/log.zip");

        // listFiles returns a.csv and the day folder, and the folder is walked, so b.csv is packed
        // under its relative path.
        assertTrue(YDZipUtil.toZipFiles(Arrays.asList(logs.listFiles()), zip));

        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : Collections.list(z.entries())) names.add(e.getName());
            assertEquals("second", new String(z.getInputStream(z.getEntry("log/day/b.csv")).readAllBytes(), StandardCharsets.UTF_8));
        }
        Collections.sort(names);
        // The names are sorted because entry order is not checked. Exactly two entries means no
        // separate folder entries are written, and the log prefix is the archive name log.zip
        // without its extension.
        assertEquals(Arrays.asList("log/a.csv", "log/day/b.csv"), names);
    }

    @Test
    public void refusesNoFilesOrANameThatIsNotZip() throws Exception {
        File f = write(tmp.getRoot(), "a.csv", "x");
        assertFalse(YDZipUtil.toZipFiles(Collections.<File>emptyList(), new File(tmp.getRoot(), "a.zip")));
        assertFalse(YDZipUtil.toZipFiles(Collections.singletonList(f), new File(tmp.getRoot(), "a.tar")));
        // A refused call leaves no file behind.
        assertFalse(new File(tmp.getRoot(), "a.tar").exists());
    }
}
