package com.dravadex.yunduoketang.start;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/** A copy of stubs/server/data in a test's own folder, with some answers changed or removed. */
public class ServerDataCopy {
    /**
     * Copies the shared data into {@code dir}, then for each pair (path, text) writes the text
     * into that file, or deletes the file when the text is null.
     */
    public static File of(File dir, String... pathsAndTexts) throws IOException {
        Path from = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dir.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to);
            }
        }
        for (int i = 0; i < pathsAndTexts.length; i += 2) {
            Path p = dir.toPath().resolve(pathsAndTexts[i]);
            if (pathsAndTexts[i + 1] == null) {
                Files.delete(p);
            } else {
                Files.createDirectories(p.getParent());
                Files.write(p, pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return dir;
    }
}
