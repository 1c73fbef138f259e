// Stand-in for NCalendar's InnerPainter (not served by Maven Central): only the members this app calls.
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.necer.typeEnum.WMTypeEnum;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws one day cell of a calendar: the day number, a filled circle when selected (theme colour
 * for today, the no-today colour for other days), a dot under days in the point list, today's
 * number in the theme colour, days of the neighbouring months in the month-week-pre colour and
 * days that cannot be picked in grey. For TYPE_MONTH_MEET the bookable days of the enable list
 * are drawn in the theme colour.
 */
public class InnerPainter {

    private static final int DISABLED_COLOR = 0xFFCCCCCC;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pointRadius;

    private WMTypeEnum wmTypeEnum = WMTypeEnum.TYPE_MONTH_WEEK_TIME;
    private int themeColor = 0xFF2196F3;
    private int noTodayColor;
    private boolean hasNoTodayColor;
    private int monthWeekPreColor = 0xFFBBBBBB;
    private int textColor = 0xFF333333;
    private LocalDate nowLocalDate = new LocalDate();
    private final Set<String> pointList = new HashSet<>();
    private List<LocalDate> enableSelectList = new ArrayList<>();

    public InnerPainter(Context context) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        pointRadius = 2.5f * context.getResources().getDisplayMetrics().density;
    }

    public void setWmTypeEnum(WMTypeEnum wmTypeEnum) {
        this.wmTypeEnum = wmTypeEnum;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    /** Fill of a selected day that is not today. */
    public void setNoTodayColor(int noTodayColor) {
        this.noTodayColor = noTodayColor;
        this.hasNoTodayColor = true;
    }

    /** Colour of the days of the previous and next month. */
    public void setMonthWeekPreColor(int monthWeekPreColor) {
        this.monthWeekPreColor = monthWeekPreColor;
    }

    /** The day drawn as today. */
    public void setNowLocalDate(LocalDate nowLocalDate) {
        this.nowLocalDate = nowLocalDate;
    }

    /** Days, as yyyy-MM-dd, that get a dot. */
    public void setPointList(List<String> points) {
        pointList.clear();
        if (points != null) {
            pointList.addAll(points);
        }
    }

    /** Bookable days, for TYPE_MONTH_MEET. */
    public void setmEnableSelectList(List<LocalDate> enableSelectList) {
        this.enableSelectList = enableSelectList == null ? new ArrayList<LocalDate>() : enableSelectList;
    }

    /**
     * inPage is false for days of a neighbouring month shown in a month page; selectable is false
     * for days outside the calendar's range or not open to picking.
     */
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selectable, boolean selected) {
        boolean isToday = date.equals(nowLocalDate);
        float cx = rect.centerX();
        float cy = rect.centerY();
        int color;
        if (selected) {
            circlePaint.setColor(isToday || !hasNoTodayColor ? themeColor : noTodayColor);
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) * 0.38f, circlePaint);
            color = 0xFFFFFFFF;
        } else if (!inPage) {
            color = monthWeekPreColor;
        } else if (!selectable) {
            color = DISABLED_COLOR;
        } else if (isToday || (wmTypeEnum == WMTypeEnum.TYPE_MONTH_MEET && enableSelectList.contains(date))) {
            color = themeColor;
        } else {
            color = textColor;
        }
        textPaint.setColor(color);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        if (pointList.contains(date.toString())) {
            circlePaint.setColor(selected ? 0xFFFFFFFF : themeColor);
            canvas.drawCircle(cx, rect.bottom - rect.height() * 0.18f, pointRadius, circlePaint);
        }
    }
}
