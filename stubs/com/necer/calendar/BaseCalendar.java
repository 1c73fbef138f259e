// Stand-in for NCalendar's BaseCalendar (not served by Maven Central): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.typeEnum.WMTypeEnum;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar page of Sunday-to-Saturday weeks: six weeks around a month, or one week. A tap picks
 * a day, a sideways fling or toLastPager/toNextPager turns the page within the date interval. On
 * a page turn the calendar picks today if the page has it, else the page's first day that can be
 * picked (none in multiple-selection mode). Each change is reported with the page's year and month
 * and the selected day. With an enable list of type TYPE_MONTH_MEET only listed days can be picked.
 * The days are drawn by the InnerPainter.
 */
public abstract class BaseCalendar extends View {

    private final InnerPainter painter;
    private final GestureDetector gestureDetector;
    private final float rowHeight;
    private final RectF cellRect = new RectF();

    private boolean monthMode;
    private LocalDate pageDate;
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private final List<LocalDate> selectedDates = new ArrayList<>();
    private boolean multipleSelect;
    private List<LocalDate> enableSelectList;
    private WMTypeEnum enableSelectType;
    private OnCalendarChangedListener onCalendarChangedListener;

    BaseCalendar(Context context, AttributeSet attrs, boolean monthMode) {
        super(context, attrs);
        this.monthMode = monthMode;
        painter = new InnerPainter(context);
        rowHeight = 48 * context.getResources().getDisplayMetrics().density;
        LocalDate today = new LocalDate();
        selectedDates.add(today);
        pageDate = pageStart(today);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onDayTapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        toNextPager();
                    } else {
                        toLastPager();
                    }
                } else {
                    onVerticalFling(velocityY > 0);
                }
                return true;
            }
        });
    }

    /** A fling up or down; Miui9Calendar folds and unfolds on it. */
    void onVerticalFling(boolean down) {
    }

    /** Switches between a month page and a week page around the selected (or page) day. */
    void setMonthMode(boolean monthMode) {
        if (this.monthMode == monthMode) {
            return;
        }
        this.monthMode = monthMode;
        pageDate = pageStart(selectedDates.isEmpty() ? pageDate : selectedDates.get(selectedDates.size() - 1));
        requestLayout();
        invalidate();
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setMultipleSelset(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    /** Limits the days that can be shown and picked; dates as yyyy-M-d. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = parse(startFormatDate);
        endDate = parse(endFormatDate);
        List<LocalDate> inRange = new ArrayList<>();
        for (LocalDate date : selectedDates) {
            if (isInInterval(date)) {
                inRange.add(date);
            }
        }
        selectedDates.clear();
        selectedDates.addAll(inRange);
        LocalDate shown = selectedDates.isEmpty() ? pageDate : selectedDates.get(selectedDates.size() - 1);
        if (shown.isBefore(startDate)) {
            shown = startDate;
        } else if (shown.isAfter(endDate)) {
            shown = endDate;
        }
        pageDate = pageStart(shown);
        invalidate();
    }

    /** Only the listed days can be picked when type is TYPE_MONTH_MEET. */
    public void setmEnableSelectListAndType(List<LocalDate> enableSelectList, WMTypeEnum type) {
        this.enableSelectList = enableSelectList;
        this.enableSelectType = type;
        invalidate();
    }

    /** Replaces the selection and shows the page of its last day, without reporting a change. */
    public void exchangeSelectDateList(List<LocalDate> dates) {
        selectedDates.clear();
        if (dates != null) {
            selectedDates.addAll(dates);
        }
        if (!selectedDates.isEmpty()) {
            pageDate = pageStart(selectedDates.get(selectedDates.size() - 1));
        }
        invalidate();
    }

    /** Selects the day (yyyy-M-d), shows its page and reports the change. */
    public void jumpDate(String formatDate) {
        LocalDate date = parse(formatDate);
        selectedDates.clear();
        selectedDates.add(date);
        pageDate = pageStart(date);
        invalidate();
        notifyChanged();
    }

    public void toLastPager() {
        turnPage(-1);
    }

    public void toNextPager() {
        turnPage(1);
    }

    /** Redraws after the painter's settings changed. */
    public void notifyCalendar() {
        invalidate();
    }

    private void turnPage(int direction) {
        LocalDate page = monthMode ? pageDate.plusMonths(direction) : pageDate.plusWeeks(direction);
        LocalDate pageEnd = monthMode ? page.plusMonths(1).minusDays(1) : page.plusDays(6);
        if (pageEnd.isBefore(startDate) || page.isAfter(endDate)) {
            return;
        }
        pageDate = page;
        if (!multipleSelect) {
            selectedDates.clear();
            LocalDate today = new LocalDate();
            if (!today.isBefore(page) && !today.isAfter(pageEnd) && isSelectable(today)) {
                selectedDates.add(today);
            } else {
                for (LocalDate date = page; !date.isAfter(pageEnd); date = date.plusDays(1)) {
                    if (isSelectable(date)) {
                        selectedDates.add(date);
                        break;
                    }
                }
            }
        }
        invalidate();
        notifyChanged();
    }

    private void onDayTapped(float x, float y) {
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / rowHeight);
        if (column < 0 || column > 6 || row < 0 || row >= rowCount()) {
            return;
        }
        LocalDate date = gridStart().plusDays(row * 7 + column);
        if (!isSelectable(date)) {
            return;
        }
        if (multipleSelect) {
            if (!selectedDates.remove(date)) {
                selectedDates.add(date);
            }
        } else {
            selectedDates.clear();
            selectedDates.add(date);
        }
        if (monthMode && !isInPage(date)) {
            pageDate = pageStart(date);
        }
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (onCalendarChangedListener == null) {
            return;
        }
        LocalDate selected = null;
        for (LocalDate date : selectedDates) {
            if (isInPage(date)) {
                selected = date;
            }
        }
        LocalDate yearMonth = monthMode || selected == null ? pageDate : selected;
        onCalendarChangedListener.onCalendarChange(this, yearMonth.getYear(), yearMonth.getMonthOfYear(), selected);
    }

    private boolean isInInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private boolean isSelectable(LocalDate date) {
        if (!isInInterval(date)) {
            return false;
        }
        return enableSelectType != WMTypeEnum.TYPE_MONTH_MEET || enableSelectList == null || enableSelectList.contains(date);
    }

    private boolean isInPage(LocalDate date) {
        if (monthMode) {
            return date.getYear() == pageDate.getYear() && date.getMonthOfYear() == pageDate.getMonthOfYear();
        }
        return !date.isBefore(pageDate) && date.isBefore(pageDate.plusWeeks(1));
    }

    /** First day of the month, or the Sunday of the week, that holds date. */
    private LocalDate pageStart(LocalDate date) {
        return monthMode ? date.withDayOfMonth(1) : sundayOf(date);
    }

    private static LocalDate sundayOf(LocalDate date) {
        // Joda numbers Monday 1 to Sunday 7.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    private LocalDate gridStart() {
        return sundayOf(pageDate);
    }

    private int rowCount() {
        return monthMode ? 6 : 1;
    }

    private static LocalDate parse(String formatDate) {
        String[] parts = formatDate.trim().split("-");
        return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rowHeight * rowCount()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        LocalDate date = gridStart();
        for (int row = 0; row < rowCount(); row++) {
            for (int column = 0; column < 7; column++) {
                cellRect.set(column * cellWidth, row * rowHeight, (column + 1) * cellWidth, (row + 1) * rowHeight);
                painter.onDrawDay(canvas, cellRect, date, !monthMode || isInPage(date), isSelectable(date), selectedDates.contains(date));
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
