/*
 * Formats, parses and compares dates, with helpers that move between Beijing clock values and real
 * instants. Most parsing helpers catch failures and return null, the input string or 0, but
 * getDateByYMD and getBJDataByYBJMDHMS throw ParseException. The Calendar helpers and most
 * formatters use the default zone and locale, so day, week and month boundaries follow the device.
 * Only getBJStringYMDByTimeZone and getGlobalTime format or parse in the Beijing zone.
 */
package com.dravadex.yunduoketang.basemodule.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 * <p>
 * 服务器的课程时间是北京时间。"BJ" 日期是把北京时间的钟面值放在本地时区里的 Date（便于与北京时间字符串比较）；
 * "Global" 日期是真实时刻，按本地时区显示。
 */
public class DateUtil {
    /**
     * Shared formatter instances, whereas the other methods create a new SimpleDateFormat on each
     * call.
     */
    public static final SimpleDateFormat FORMATOR_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat FORMATDIAN = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat FORMATOR_MONTH_PUBLIC_DATE = new SimpleDateFormat("MM月dd日");
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD = "yyyy-MM-dd";
    /**
     * Asia/Shanghai is the IANA zone for Beijing time, UTC+8 with no daylight saving.
     */
    private static final TimeZone BJ_ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Returns the same value as getGlobalNow: the current instant, with no shift to Beijing time.
     */
    public static Date getNow() {
        return new Date();
    }

    public static Date getGlobalNow() {
        return new Date();
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getString(long time) {
        return new SimpleDateFormat(YMDHMS).format(new Date(time));
    }

    public static String getString(Date date) {
        return new SimpleDateFormat(YMDHMS).format(date);
    }

    public static String getString(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转 Date，解析不了返回 null
     */
    public static Date getDate(String time) {
        try {
            // SimpleDateFormat.parse(String) needs only a matching prefix, so text after the
            // seconds is ignored. A null input, or a shorter one such as yyyy-MM-dd, lands in the
            // catch and yields null.
            return new SimpleDateFormat(YMDHMS).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike getDate, a bad string here propagates ParseException to the caller.
     */
    public static Date getDateByYMD(String time) throws ParseException {
        return new SimpleDateFormat(YMD).parse(time);
    }

    /**
     * yyyy-MM-dd HH:mm 转 Date，解析不了返回 null
     */
    public static Date getYMDHMFromDate(String time) {
        try {
            // Parses with the shared formatter in the default zone. A string that has seconds
            // still parses, because only the prefix must match, and the seconds are dropped.
            return FORMATOR_HM.parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringYMD(Date date) {
        return new SimpleDateFormat(YMD).format(date);
    }

    public static String getStringYMDfromDate(Date date) {
        return new SimpleDateFormat(YMD).format(date);
    }

    public static String getYearMonthDay(long time) {
        return new SimpleDateFormat(YMD).format(new Date(time));
    }

    public static String getHourMinute(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /**
     * 星期几，如 "周三"
     */
    public static String getWeekOfYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a Wednesday (4) maps to WEEKS[3].
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * yyyy-MM-dd 转成 MM-dd，解析不了原样返回
     */
    public static String getMonthDateString(String date) {
        return getMonthDateString(date, new SimpleDateFormat("MM-dd"));
    }

    public static String getMonthDateString(String date, SimpleDateFormat format) {
        try {
            return format.format(new SimpleDateFormat(YMD).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = calendar(d1);
        Calendar c2 = calendar(d2);
        // Comparing the year as well as the day of the year keeps the same date in different years
        // from matching. Both days are taken in the default zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Date d1, Date d2) {
        Calendar c1 = calendar(d1);
        Calendar c2 = calendar(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static boolean isSameYear(Date d1, Date d2) {
        return calendar(d1).get(Calendar.YEAR) == calendar(d2).get(Calendar.YEAR);
    }

    /**
     * 分数显示：最多两位小数，去掉末尾的 0，如 85.0 为 "85"，85.50 为 "85.5"
     */
    public static String getScoreFormat(double score) {
        // DecimalFormat rounds HALF_EVEN by default, so 85.125 shows as 85.12. The decimal
        // separator follows the default locale.
        return new DecimalFormat("0.##").format(score);
    }

    /**
     * 用时（毫秒）显示为 HH:mm:ss
     */
    public static String getCostTime(long millis) {
        // Integer division drops leftover milliseconds, and hours are not capped at 24. For
        // example, 3725999 ms is 3725 s, which shows as 01:02:05.
        long seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 播放时长（毫秒）转 HH:mm:ss
     */
    public static String getMediaPlayerDuration(int millis) {
        return getCostTime(millis);
    }

    /**
     * HH:mm:ss（或 mm:ss）转毫秒，格式不对返回 0
     */
    public static long getMilliSecondFromHms(String hms) {
        if (hms == null) {
            return 0;
        }
        long seconds = 0;
        try {
            // Each field multiplies the running total by 60 before adding, so 01:02:05 gives
            // (1*60+2)*60+5 = 3725 seconds and 02:05 gives 125. A single number is read as
            // seconds, and an empty or non-numeric field returns 0.
            for (String part : hms.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }

    /**
     * 秒数显示为 mm:ss
     */
    public static String formatMinuteSecond(long seconds) {
        // Minutes are not wrapped at 60, so 3725 seconds shows as 62:05.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 本周一 00:00
     */
    public static Date getFirstDayOfCurrentWeek(Date date) {
        Calendar calendar = startOfDay(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts SUNDAY as 1 and MONDAY as 2. Sunday therefore steps back six days to the
        // Monday before, and any other day steps back dayOfWeek - 2 days; Thursday (5), for
        // example, moves back 3.
        calendar.add(Calendar.DATE, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return calendar.getTime();
    }

    /**
     * 本周日 00:00
     */
    public static Date getEndDayOfCurrentWeek(Date date) {
        Calendar calendar = calendar(getFirstDayOfCurrentWeek(date));
        // Monday plus six days, still at 00:00, so the result is the start of Sunday rather than
        // its end.
        calendar.add(Calendar.DATE, 6);
        return calendar.getTime();
    }

    /**
     * 上个月的第一天
     */
    public static Date getPreMonth(Date date) {
        Calendar calendar = startOfDay(date);
        // Moves to day 1 at 00:00 and then back one month, so any day maps to the first day of the
        // previous month, and January goes to December of the year before.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    /**
     * 下个月的最后一天
     */
    public static Date getNetMonth(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Moving to day 1 first keeps add(MONTH, 1) from clamping, for example from the 31st into
        // a 30-day month. getActualMaximum then picks that month's last day, so any January date
        // gives the last day of February, the 28th or 29th.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * yyyy-MM-dd HH:mm:ss 取日期部分（当天 00:00），不换算时区，解析不了返回 null
     */
    public static Date convertYMDHMS2Date(String time) {
        Date date = getYMDHMFromDate(time);
        // getYMDHMFromDate reads only yyyy-MM-dd HH:mm, so the seconds are ignored, and startOfDay
        // then clears the time in the default zone.
        return date == null ? null : startOfDay(date).getTime();
    }

    /**
     * 北京时间 yyyy-MM-dd HH:mm:ss 换算到本地时区后取日期部分（当天 00:00），解析不了返回 null
     */
    public static Date globalConvertYMDHMS2Date(String time) {
        Date date = getGlobalTime(time);
        // getGlobalTime reads the string as Beijing time, so the day taken here is the local date
        // of that instant. On a device at UTC, Beijing 07:00 falls on the previous local day.
        return date == null ? null : startOfDay(date).getTime();
    }

    public static String getCurrentTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * 本地时刻换成北京时间的钟面值
     */
    public static Date getBJDataByTimeZone(Date date) {
        long time = date.getTime();
        // Adds the difference between the Beijing and device offsets at that instant. For example,
        // on a device at UTC+1, 10:00 local becomes a Date that shows 17:00 locally, which is the
        // Beijing clock time.
        return new Date(time + BJ_ZONE.getOffset(time) - TimeZone.getDefault().getOffset(time));
    }

    /**
     * 北京时间钟面值换回真实时刻
     */
    public static Date getGlobalDataByBJ(Date bjDate) {
        long time = bjDate.getTime();
        // Inverse of getBJDataByTimeZone: subtracts the same offset difference to get back the
        // real instant.
        return new Date(time - BJ_ZONE.getOffset(time) + TimeZone.getDefault().getOffset(time));
    }

    /**
     * 北京时间字符串（yyyy-MM-dd HH:mm[:ss]）按钟面值解析
     */
    public static Date getBJDataByYBJMDHMS(String time) throws ParseException {
        // Uses the shared formatter in the default zone, so the result is the clock value, not the
        // real instant. Seconds, if present, are ignored.
        return FORMATOR_HM.parse(time);
    }

    /**
     * yyyy-MM-dd 为北京时间日期，按北京时间格式化
     */
    public static String getBJStringYMDByTimeZone(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(YMD);
        // Formatting in the Beijing zone gives the Beijing calendar date of the instant, whatever
        // the device zone.
        format.setTimeZone(BJ_ZONE);
        return format.format(date);
    }

    /**
     * 北京时间字符串（yyyy-MM-dd HH:mm[:ss]）转成真实时刻，解析不了返回 null
     */
    public static Date getGlobalTime(String time) {
        try {
            // A new formatter per call, set to Beijing time, converts the parsed wall time to the
            // real instant; for example, 08:00 in Beijing is 00:00 UTC. Seconds after the minutes
            // are ignored.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setTimeZone(BJ_ZONE);
            return format.parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date getGlobalDateByByTime(String time) {
        return getGlobalTime(time);
    }

    /**
     * 北京时间字符串转本地时区的 HH:mm，解析不了返回空串
     */
    public static String getGlobalHMFromDateStr(String time) {
        Date date = getGlobalTime(time);
        // Formatted in the default zone, so Beijing 20:00 shows as 13:00 on a device at UTC+1.
        return date == null ? "" : new SimpleDateFormat("HH:mm").format(date);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static Calendar startOfDay(Date date) {
        // Clears every field below the day in the default zone. The caller's Date is not changed,
        // because Calendar.setTime only copies its time value.
        Calendar calendar = calendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
