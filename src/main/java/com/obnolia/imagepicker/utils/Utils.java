/*
 * Static helpers for an image picker, each standing alone with no shared state. One reads the
 * screen size from the default display's metrics. Others turn a timestamp into a label relative to
 * the current time, format a millisecond duration as minutes and seconds, and report whether any
 * camera exists. Two read a media file's duration through MediaMetadataRetriever, and they differ
 * in how they handle failure.
 */
package com.obnolia.imagepicker.utils;

import java.io.IOException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class Utils {

    /**
     * 获取屏幕大小
     *
     * @param context
     * @return int[]{宽，高}
     */
    public static int[] getScreenSize(Context context) {
        // The result is width first, then height, in pixels.
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }


    public static String getImageTime(long time) {
        SimpleDateFormat dateFormat = null;

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Calendar c = Calendar.getInstance();
        long timeForMillis = time;
        c.setTimeInMillis(timeForMillis);


        // Checks run from narrowest to widest, so a time from today returns 今天 even though it also
        // falls in the same week and month. Each check also compares the year, so the same day,
        // week or month in another year does not match.
        if (now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)
                && now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            return "今天";
        } else if (now.get(Calendar.WEEK_OF_YEAR) == c.get(Calendar.WEEK_OF_YEAR)
                && now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            return "本周";
        } else if (now.get(Calendar.MONTH) == c.get(Calendar.MONTH)
                && now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            return "本月";
        }

        // Times older than the current month fall through to a year/month label: a time in March
        // of an earlier year gives the year, a slash, then 03.
        Date date = new Date(time);
        dateFormat = new SimpleDateFormat("yyyy/MM");
        return dateFormat.format(date);
    }

    public static String getVideoDuration(long time) {
        SimpleDateFormat dateFormat = null;
        // Durations under one second show as 00:01 rather than 00:00.
        if (time < 1000) {
            return "00:01";
        }
        Date date = new Date(time);
        dateFormat = new SimpleDateFormat("mm:ss");
        // UTC stops the local zone offset from shifting the minutes: 65000 ms formats as 01:05.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    public static boolean hasCamera(Context c) {
        // FEATURE_CAMERA_ANY is true for any camera, whether front, back or external.
        return c.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY);

    }


    public static int getVideoDuration(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Errors here are not caught. A bad path, or a missing duration passed to parseInt,
            // propagates to the caller after finally releases the retriever.
            mmr.setDataSource(path);
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return duration;
        } finally {
            try {
                // release declares IOException, so it is caught and printed here.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param videoUrl
     * @return 视频时长（毫秒），获取失败时返回 0
     */
    public static int getRingDuring(String videoUrl) {
        MediaMetadataRetriever mediaPlayer = new MediaMetadataRetriever();
        String duringStr = null;
        try {
            // With a null url no source is set. Whether extraction then throws or yields null,
            // duringStr stays null and the method returns 0.
            if (videoUrl != null) {
                // The fixed User-Agent header is sent with the request when the source is a
                // network URL.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mediaPlayer.setDataSource(videoUrl, headers);
            }
            duringStr = mediaPlayer.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mediaPlayer.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The value is milliseconds as text, so "5230" gives 5230.
        return duringStr == null ? 0 : Integer.parseInt(duringStr);
    }
}
