/*
 * Packs a list of files and folders into one zip archive. toZipFiles checks its inputs, recreates
 * the target file and opens the stream, then _zipFiles walks the list recursively and writes each
 * regular file under a path that starts with the zip's base name and follows the folder nesting.
 * It returns false on bad input or on any exception and true otherwise, and logs the elapsed time
 * in both cases.
 */
package com.dravadex.yunduoketang.basemodule.util.logger;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件压缩包
 */
public class YDZipUtil {

    /**
     * 文件打包
     */
    public static boolean toZipFiles(List<File> sourceFiles, File zipFile) {
        if (sourceFiles == null || sourceFiles.size() == 0) return false;
        // Only targets whose name ends in ".zip" are accepted; null or empty source lists also
        // give false.
        if (zipFile == null || !zipFile.getName().endsWith(".zip")) return false;
        long zipStartMs = System.currentTimeMillis();
        ZipOutputStream zos = null;
        try {
            if (!zipFile.getParentFile().exists()) zipFile.getParentFile().mkdirs();
            // An existing zip is deleted first, so the archive never keeps entries from an earlier
            // run.
            if (zipFile.exists()) zipFile.delete();
            zipFile.createNewFile();
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // All entries sit under a root folder named like the archive: for "a.zip", a file
            // "x.txt" inside folder "d" becomes "a/d/x.txt".
            String entryName = zipFile.getName().replace(".zip", "");
            // One 10 KB buffer is shared by every file copy in the whole recursion.
            _zipFiles(entryName, sourceFiles, new byte[1024 * 10], zos);
            // Closing here lets a write error reach the catch and return false; the close in
            // finally covers the paths that skip this line.
            zos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != zos) {
                try {
                    zos.close();
                } catch (IOException ignore) {
                }
            }
            logd("文件打包压缩结束，耗时：" + (System.currentTimeMillis() - zipStartMs) + " ms");
        }
        return true;
    }

    /**
     * 递归压缩文件夹
     */
    private static void _zipFiles(String entryName, List<File> sourceFiles, @NonNull byte[] buffer,
                                  @NonNull ZipOutputStream zos) throws Exception {
        for (File source : sourceFiles) {
            if (source.isDirectory()) {
                File[] files = source.listFiles();
                // A directory that cannot be listed is skipped; the entries after it are still
                // packed.
                if (files == null) continue;
                // Folders add no entry of their own, so an empty folder leaves no trace in the
                // archive.
                _zipFiles(entryName + "/" + source.getName(), Arrays.asList(files), buffer, zos); //递归压缩子文件
                continue;
            }
            ZipEntry entry = new ZipEntry(entryName + "/" + source.getName());
            zos.putNextEntry(entry);
            FileInputStream fis = new FileInputStream(source);
            try {
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }
            } finally {
                fis.close();
            }
            zos.closeEntry();
        }
    }

    public static void logd(String message) {
        Log.d("LoggerWriteHandler", message);
    }
}
