/*
 * Deletes the files directly inside one directory whose names start with a given prefix;
 * subdirectories are skipped.
 */
package com.dravadex.yunduoketang.util;

import java.io.File;

/**
 * 删除文件
 */
public class DeleteFileUtil {

    /**
     * 删除目录下（不含子目录）文件名以 prefix 开头的文件
     */
    public static void deleteFileInDirectoryWithPrefix(String dirPath, String prefix) {
        File[] files = new File(dirPath).listFiles();
        // listFiles gives null when the path is missing or is not a directory; in that case
        // nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }
}
