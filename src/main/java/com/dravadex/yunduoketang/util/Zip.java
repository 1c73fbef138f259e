/*
 * Extracts every entry of a zip archive into a folder, creating the folder and any missing parent
 * directories and overwriting files of the same name. Before anything is written for an entry, its
 * canonical path is checked to lie inside the folder. An entry that resolves elsewhere, for
 * example "../x", aborts extraction with an IOException, and entries already written stay on disk.
 */
package com.dravadex.yunduoketang.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压缩
 */
public class Zip {

    /**
     * 把 zip 文件解压到 folderPath 目录（同名文件覆盖）
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                String base = folder.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator suffix stops a sibling such as "/a/bc" from passing as inside base
                // "/a/b". An entry that resolves to the folder itself is allowed.
                if (!targetPath.equals(base) && !targetPath.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // One 8 KB buffer is reused for every entry. Each output stream is closed before
                // the next entry is opened.
                try (InputStream in = zf.getInputStream(entry);
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
