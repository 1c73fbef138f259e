/*
 * Number parsing with fallbacks, plus formatting of byte counts as megabytes, milliseconds as
 * clock text, and dp as pixels.
 */
package com.dravadex.yunduoketang.view.activity.newCache.cc;

import android.content.Context;

public class ParamsUtil {
    public static final int INVALID = -1;

    public ParamsUtil() {
    }

    /**
     * Unparseable input, including null, gives INVALID.
     */
    public static int getInt(String s) {
        // INVALID is -1, so the input "-1" cannot be told apart from a parse failure.
        int ret;
        try {
            ret = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            ret = INVALID;
        }

        return ret;
    }

    /**
     * Falls back to 0 rather than INVALID; null also gives 0 because Long.parseLong throws
     * NumberFormatException for it.
     */
    public static long getLong(String s) {
        long ret;
        try {
            ret = Long.parseLong(s);
        } catch (NumberFormatException e) {
            ret = 0L;
        }

        return ret;
    }

    public static String byteToM(long bytes) {
        // 1572864 bytes gives "1.50". Formatting uses the default locale, so the decimal mark may
        // be a comma.
        return String.format("%.2f", bytes / 1024.0 / 1024.0);
    }

    /**
     * Example: 3725000 ms gives 3725 s, then hour 1, 125 s left, minute 2, second 5, so
     * "01:02:05". Hours are not capped, so 100 hours prints three digits.
     */
    public static String millsecondsToStr(int milliseconds) {
        int seconds = milliseconds / 1000;
        int hour = seconds / 3600;
        seconds -= hour * 3600;
        int minute = seconds / 60;
        seconds -= minute * 60;
        String str = "";
        if (hour < 10) {
            str = str + "0" + hour + ":";
        } else {
            str = str + hour + ":";
        }

        if (minute < 10) {
            str = str + "0" + minute + ":";
        } else {
            str = str + minute + ":";
        }

        if (seconds < 10) {
            str = str + "0" + seconds;
        } else {
            str = str + seconds;
        }

        return str;
    }

    public static int dpToPx(Context context,int dp){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp*scale+0.5f);
    }
}
