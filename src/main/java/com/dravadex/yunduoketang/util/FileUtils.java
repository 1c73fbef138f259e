/*
 * Stores and reads small UTF-8 text files by name in the question-bank directory that
 * DeviceInfoManager gives for the application context. Writes replace the whole file. Reads return
 * "" instead of null, so callers cannot tell a missing file from an empty one.
 */
package com.dravadex.yunduoketang.util;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 未登录做题记录的本地文件：以记录 id 为文件名存放在题库目录下。
 */
public class FileUtils {

    private static File getFile(String name) {
        // name is used as a child path of that directory; the directory is not created here, so a
        // missing directory makes writes fail and only log.
        return new File(DeviceInfoManager.getInstance(YunApplation.context).getTiKuDierctory(), name);
    }

    /**
     * 覆盖写入；失败时只打印日志
     */
    public static void writeFile(String name, String content) {
        try (OutputStream out = new FileOutputStream(getFile(name))) {
            // null content writes an empty file, which getFileContent reads back as "".
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 文件内容；文件不存在或读取失败时为空串
     */
    public static String getFileContent(String name) {
        File file = getFile(name);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(). The loop repeats because one read may return
            // fewer bytes, and stops at end of stream, decoding only the offset bytes actually
            // read.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int len;
            while (offset < data.length && (len = in.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
