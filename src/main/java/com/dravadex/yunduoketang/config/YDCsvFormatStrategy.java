/*
 * Turns each log call into one comma-separated text record and hands it to a LogStrategy, by
 * default one that writes to disk. log() builds the record from the current time, the level name,
 * the tag and the message with its line breaks replaced, then passes the original priority and tag
 * along. Builder.build() fills in a default date format and, when no strategy was set, starts a
 * dedicated HandlerThread whose looper drives YDLoggerHandler, capped at MAX_BYTES per file.
 */
package com.dravadex.yunduoketang.config;

import android.os.Handler;
import android.os.HandlerThread;

import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.util.DeviceInfoManager;
import com.dravadex.yunduoketang.basemodule.util.logger.YDDiskLogStrategy;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLoggerHandler;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志写盘格式：每条一行 CSV（时间,级别,标签,内容），换行写成 &lt;br&gt;，由 YDLoggerHandler 按日期分文件夹写入日志目录。
 */
public class YDCsvFormatStrategy implements FormatStrategy {
    /**
     * The platform line separator, used both to find breaks inside a message and to end every
     * record.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    private static final String NEW_LINE_REPLACEMENT = "<br>";
    private static final String SEPARATOR = ",";
    /**
     * 单个日志文件上限 500K
     */
    private static final int MAX_BYTES = 500 * 1024;

    private final SimpleDateFormat dateFormat;
    private final LogStrategy logStrategy;

    private YDCsvFormatStrategy(Builder builder) {
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(dateFormat.format(new Date()));
        builder.append(SEPARATOR);
        builder.append(logLevel(priority));
        builder.append(SEPARATOR);
        builder.append(tag);
        // The message must be non-null here, while a null tag is simply appended as "null".
        // Example: tag Net, message "a" + NEW_LINE + "b" at INFO gives the formatted time, then
        // ",INFO,Net,a<br>b", then NEW_LINE.
        if (message.contains(NEW_LINE)) {
            message = message.replaceAll(NEW_LINE, NEW_LINE_REPLACEMENT);
        }
        builder.append(SEPARATOR);
        builder.append(message);
        builder.append(NEW_LINE);
        logStrategy.log(priority, tag, builder.toString());
    }

    private static String logLevel(int priority) {
        // Maps the android.util.Log priorities 2 (VERBOSE) through 7 (ASSERT) to their names. Any
        // other value is written as UNKNOWN.
        switch (priority) {
            case android.util.Log.VERBOSE:
                return "VERBOSE";
            case android.util.Log.DEBUG:
                return "DEBUG";
            case android.util.Log.INFO:
                return "INFO";
            case android.util.Log.WARN:
                return "WARN";
            case android.util.Log.ERROR:
                return "ERROR";
            case android.util.Log.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }

    public static final class Builder {
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;

        private Builder() {
        }

        public YDCsvFormatStrategy build() {
            // Defaults apply only to fields still null. The pattern gives millisecond resolution.
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.CHINA);
            }
            if (logStrategy == null) {
                String folder = DeviceInfoManager.getInstance(BaseModuleApplication.getInstance().getApplication()).getLogDierctory();
                HandlerThread thread = new HandlerThread("YDFileLogger." + folder);
                // The thread must be started before getLooper(), which waits until the running
                // thread has its looper. Each build() that reaches this branch starts a new
                // thread.
                thread.start();
                Handler handler = YDLoggerHandler.getInstance(thread.getLooper(), folder, MAX_BYTES);
                logStrategy = new YDDiskLogStrategy(handler);
            }
            return new YDCsvFormatStrategy(this);
        }
    }
}
