/*
 * Formats a Date relative to the current time, using a shorter pattern the closer the date is to
 * today. The result is then inserted into a caller-supplied template with String.format. Only
 * format(Date, StringBuffer, FieldPosition) is overridden, so parsing still uses the fixed pattern
 * passed to super.
 */
package com.dravadex.yunduoketang.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 刷新头的更新时间：当天只显示时分，当年显示月日时分，更早显示年月日时分；结果填入构造时给的格式（含 %s）。
 */
public class DynamicTimeFormat extends SimpleDateFormat {
    /**
     * Template given to String.format with the time string as its only argument; a template
     * without %s leaves the time out.
     */
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("yyyy-MM-dd HH:mm");
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // Year is checked first because DAY_OF_YEAR alone would match the same calendar day in
        // another year; e.g. a date exactly one year back has the same DAY_OF_YEAR but a different
        // YEAR, so it gets the full pattern.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "M月d日 HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // A new formatter is built on every call; the inherited pattern and pos are not used here.
        String time = new SimpleDateFormat(pattern).format(date);
        return toAppendTo.append(String.format(mFormat, time));
    }
}
