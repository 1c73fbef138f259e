/*
 * String helpers: number parsing with fallback values, byte counts shown as megabytes,
 * milliseconds shown as clock text, and dp converted to pixels.
 */
package com.gartaro.video.videoplay.cc_config;

import android.content.Context;

public class ParamsUtil {

    public static final int INVALID = -1;

    public static int getInt(String value) {
        // Unparseable or null input returns INVALID (-1), so a literal "-1" looks the same as a
        // failure.
        int result = INVALID;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static long getLong(String value) {
        // Unlike getInt, a failed parse yields 0, not INVALID.
        long result = 0;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static String byteToM(long size) {
        // For example, 1572864 bytes gives "1.50". The decimal separator follows the default
        // locale because no Locale is passed.
        return String.format("%.2f", size / 1024d / 1024d); // M

    }

    /**
     * 3725000 gives "01:02:05"; hours of 100 or more print in full.
     */
    public static String millsecondsToStr(int millis) {
        // Integer division drops leftover milliseconds, so 3725999 still gives "01:02:05".
        int seconds = millis / 1000;
        int hour = seconds / 3600;
        int minute = (seconds - hour * 3600) / 60;
        seconds = seconds - hour * 3600 - minute * 60;

        String result = "";

        if (hour < 10) {
            result = "0" + hour + ":";
        } else {
            result = "" + hour + ":";
        }

        if (minute < 10) {
            result += "0" + minute + ":";
        } else {
            result += minute + ":";
        }

        if (seconds < 10) {
            result += "0" + seconds;
        } else {
            result += seconds;
        }

        return result;

    }

    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, for
        // example 10 dp at density 1.5 gives 15.
        return (int) (dp * scale + 0.5f);
    }
}
