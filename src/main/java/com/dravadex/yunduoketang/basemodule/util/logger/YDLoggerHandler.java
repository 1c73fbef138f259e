/*
 * One Handler that puts all log disk work in a single queue. Plain messages from YDDiskLogStrategy
 * are appended to dated, size-capped text files under loggerFolder, while two private codes drive
 * the upload. sendZipAction sets the object name and queues a zip step that packs recent day
 * folders into LoggerZipFolder; on success that step queues an upload step using OssUploadUtils,
 * and result_ossUpload toasts the outcome, deletes the zip and clears isUploading. getInstance
 * must run before sendZipAction, which sends through INSTANCE, and setLoggerZipFolder must run or
 * upload requests are ignored.
 */
package com.dravadex.yunduoketang.basemodule.util.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 日志写入处理器
 * <p>
 * 日志写入磁盘采用对队列方式，进行有序化的写入操作
 *
 */

public class YDLoggerHandler extends Handler {
    /**
     * Set when an upload starts and cleared when the zip step finds no folders or when
     * result_ossUpload runs, so a request made while one is in flight is dropped.
     */
    private static boolean isUploading;
    private static final int ZipAction = 110001;
    private static final int OssUploadAction = 110002;
    private final String loggerFolder;
    private final int maxFileSize;
    private static YDLoggerHandler INSTANCE;
    public static String LoggerZipFolder;

    /**
     * Only the first call's arguments take effect; later calls return the same instance whatever
     * they pass.
     */
    public static YDLoggerHandler getInstance(Looper looper, String loggerFolder, int maxFileSize) {
        if (INSTANCE == null)
            INSTANCE = new YDLoggerHandler(looper, loggerFolder, maxFileSize);
        return INSTANCE;
    }

    private YDLoggerHandler(Looper looper, String loggerFolder, int maxFileSize) {
        super(looper);
        this.loggerFolder = loggerFolder;
        this.maxFileSize = maxFileSize;
    }

    public static void setLoggerZipFolder(String cacheFolder) {
        LoggerZipFolder = cacheFolder + "/yunduoketang/";
    }

    public static void sendZipAction() {
        // Requests are dropped while an upload runs, when AntiShakeUtils reports a repeat click,
        // or before a zip folder is set.
        if (isUploading || AntiShakeUtils.isDoubleClick() || LoggerZipFolder == null) {
            return;
        }
        isUploading = true;
        // objectName is set before queuing because the zip, upload, delete and log steps all read
        // it from this static field.
        OssUploadUtils.objectName = "android-" + Setting.getInstance().getCompanyId() + "-" + OssUploadUtils.getSingleUploadName() + ".zip";
        Message message = Message.obtain();
        message.what = ZipAction;
        INSTANCE.sendMessage(message);
    }

    private static void sendOssUploadAction() {
        Message message = Message.obtain();
        message.what = OssUploadAction;
        INSTANCE.sendMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == ZipAction) {
            handleZipAction(message);
        } else if (message.what == OssUploadAction) {
            handleOssUploadAction();
        } else {
            handleWriteLog(message);
        }
    }

    /**
     * 当前时间前几天的日志文件压缩
     */
    private void handleZipAction(Message message) {
        long timeFilter = 0;
        long thresholdMilSeconds = System.currentTimeMillis();
        // arg1 picks the window: 0, which sendZipAction sends since Message.obtain leaves arg1 at
        // 0, keeps folders modified in the last 3 days (259,200,000 ms); 2 keeps 5 days; any other
        // value leaves the limit at 0 and accepts every folder.
        if (message.arg1 == 0) {
            timeFilter = 259200000; // 三天
            timeFilter = thresholdMilSeconds - timeFilter;
        } else if (message.arg1 == 2) {
            timeFilter = 432000000; // 五天
            timeFilter = thresholdMilSeconds - timeFilter;
        }
        final long limitTimeMs = timeFilter;
        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Only directories pass, matching the per-day folders made by getLogFile; loose
                // files in loggerFolder are never packed.
                return file.isDirectory() && file.lastModified() >= limitTimeMs;
            }
        };
        File[] files = new File(this.loggerFolder).listFiles(fileFilter);
        if (null == files || files.length == 0) {
            isUploading = false;
            return;
        }

        if (YDZipUtil.toZipFiles(Arrays.asList(files), new File(LoggerZipFolder, OssUploadUtils.objectName))) {
            sendOssUploadAction();
        } else {
            result_ossUpload("文件压缩失败");
        }
    }

    private void handleOssUploadAction() {
        // This runs on the same looper as the write and zip steps, one message at a time, so log
        // writes and the upload never overlap.
        String msg = OssUploadUtils.doUploadFile(BaseModuleApplication.getInstance().getApplication(), new File(LoggerZipFolder, OssUploadUtils.objectName));
        result_ossUpload(msg);
    }

    private void result_ossUpload(String msg) {
        // doUploadFile returns null on success, so any non-empty text is an error message.
        if (!TextUtils.isEmpty(msg)) {
            YDToastUtil.show("日志上传失败，错误信息 = " + msg);
            YDZipUtil.logd("日志上传失败，错误信息 = " + msg);
        } else {
            YDToastUtil.show("日志上传成功", Toast.LENGTH_LONG);
            YDZipUtil.logd("日志上传成功：" + OssUploadUtils.Endpoint + "/" + OssUploadUtils.BucketName + "/" + OssUploadUtils.objectName);
        }
        //删除本地压缩包：
        try {
            // The zip is removed after success and after failure alike; a failed delete is
            // ignored.
            new File(LoggerZipFolder, OssUploadUtils.objectName).delete();
        } catch (Exception ignore) {
        }
        isUploading = false;
    }

    /**
     * 写入日志
     */
    private void handleWriteLog(Message message) {
        FileWriter fileWriter = null;
        // obj holds the text from YDDiskLogStrategy; the tag stored in the data bundle is not read
        // here.
        String log = (String) message.obj;
        try {
            //写入文件内容
            log = log.replaceAll("<br>", "\r\n"); // 替换换行符为真正的换行
            // An empty prefix is passed, so file names are just day and index, such as "5_0.txt"
            // on the 5th.
            File logFile = getLogFile("");
            //文件方式打开
            fileWriter = new FileWriter(logFile, true);
            writeLog(fileWriter, log);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fileWriter) {
                try {
                    fileWriter.flush();
                } catch (IOException e) {
                }
                try {
                    fileWriter.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 写入日志到文件
     */
    private void writeLog(FileWriter fileWriter, String log) throws IOException {
        fileWriter.append(log);
    }

    /**
     * 获取日志文件
     *
     * @param tag 标签
     * @return 根据日志大小，返回记录日志的文件
     */
    private File getLogFile(String tag) {
        // Files go in a folder named year-month-day under loggerFolder, with the month made
        // 1-based and no zero padding.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 按日期分文件夹
        String dirPath = loggerFolder + "/" + year + "-" + month + "-" + day;
        int index = 0; // 默认第一个
        File logFile = new File(dirPath, String.format("%s%s_%s.txt", tag, day, index));
        if (!logFile.getParentFile().exists()) logFile.getParentFile().mkdirs();
        // Starting at index 0, the first existing file below maxFileSize is returned for
        // appending, and full ones move the index on; with maxFileSize 1000, if 5_0.txt holds 1200
        // bytes and 5_1.txt holds 300, 5_1.txt is used, and if both are full, a new 5_2.txt.
        while (logFile.exists()) {
            if (logFile.length() < maxFileSize) {
                return logFile;
            } else {
                index++;
                logFile = new File(dirPath, String.format("%s%s_%s.txt", tag, day, index));
            }
        }
        return logFile;
    }

    /**
     * 格式化日志标签
     */
    private String formatTag(String tag) {
        // Keeps the second dash-separated part plus "_", so "A-Main-x" gives "Main_"; a null tag
        // or one with no dash gives "".
        String simpleClassName = "";
        if (tag != null) {
            String[] splitTag = tag.split("-");
            simpleClassName = splitTag.length > 1 ? (splitTag[1] + "_") : "";
        }
        return simpleClassName;
    }
}
