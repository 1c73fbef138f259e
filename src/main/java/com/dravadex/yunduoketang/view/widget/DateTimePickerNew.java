/*
 * Bottom wheel date-time picker built on WheelPicker. Setters only store modes, labels, ranges and
 * a starting selection; makeCenterView builds the wheels the two modes call for and fills them in
 * cascade, years then months then days, and hours then minutes. Each fill rebuilds its list inside
 * the configured range for the current higher selection, clamps the selected value into it and
 * refills the level below. Each wheel listener stores its value, notifies the optional
 * OnWheelListener and refills the lower level. onSubmit formats the selections as text and calls
 * whichever of the three pick listener types was set.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.addapp.pickers.picker.WheelPicker;
import cn.addapp.pickers.widget.WheelView;

/**
 * 日期时间选择器（底部弹出滚轮）。日期部分：年-月-日、年-月或月-日；时间部分：时:分（24 小时）或不显示。
 * 日期、时间都可限定范围，月、日随上一级的选择变化。确定时按模式回调选中的各项（两位数字的文字）。
 */
public class DateTimePickerNew extends WheelPicker {

    /** 日期模式 */
    public static final int YEAR_MONTH_DAY = 0;
    /**
     * YEAR_MONTH leaves out the day wheel and MONTH_DAY the year wheel; the date and time modes
     * are separate constructor arguments, so equal values between them do not clash.
     */
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    /** 时间模式：不显示时、分 */
    public static final int TIME_NONE = 1;
    /** 时间模式：24 小时制的时、分 */
    public static final int HOUR_24 = 3;

    /**
     * Each callback gives the wheel's index into its current item list and the text at that index.
     */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }

    /**
     * Common parent so one setter accepts any of the three pick listeners; onSubmit tells them
     * apart with instanceof.
     */
    protected interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public interface OnYearMonthTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String hour, String minute);
    }

    public interface OnMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String month, String day, String hour, String minute);
    }

    /**
     * Both modes are fixed at construction and decide which wheels exist and which setter
     * overloads mean what.
     */
    private final int dateMode;
    private final int timeMode;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日", hourLabel = "时", minuteLabel = "分";
    private String titleText = "";
    private boolean actionButtonTop = true;
    private boolean weightEnable = false;

    /**
     * Ranges are inclusive at both ends; with a year wheel the month and day bounds only bite in
     * the first and last year.
     */
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;

    /**
     * Lists backing the wheels; years hold plain numbers, the other lists two-digit text such as
     * 05.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();
    private final List<String> hours = new ArrayList<>();
    private final List<String> minutes = new ArrayList<>();
    /**
     * Seeded from the current time and clamped into range whenever the wheels are filled.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;

    /**
     * A wheel stays null when the modes leave it out; the fill and listener code checks for that.
     */
    private WheelView yearView, monthView, dayView, hourView, minuteView;
    private OnWheelListener onWheelListener;
    private OnDateTimePickListener onDateTimePickListener;

    public DateTimePickerNew(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    /**
     * Calendar months count from 0, hence the +1 so selectedMonth runs 1-12.
     */
    public DateTimePickerNew(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    /** 按钮栏放在滚轮上方（此选择器的按钮栏总在上方，false 时也如此）。 */
    public void setActionButtonTop(boolean actionButtonTop) {
        this.actionButtonTop = actionButtonTop;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText == null ? "" : titleText;
    }

    /** true 时各滚轮平分宽度。 */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    /** 各滚轮后面的单位文字，null 或空串不显示。 */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        // A null or empty label makes addWheel skip that unit's text view.
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
        hourLabel = hour;
        minuteLabel = minute;
    }

    /**
     * Like the other range and selection setters, this only stores values; wheels already shown
     * change only when a later fill reads them.
     */
    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** 年-月模式时为 (年, 月)，月-日模式时为 (月, 日)。 */
    public void setDateRangeStart(int first, int second) {
        // Any mode other than MONTH_DAY, including YEAR_MONTH_DAY, reads the pair as year and
        // month.
        if (dateMode == MONTH_DAY) {
            startMonth = first;
            startDay = second;
        } else {
            startYear = first;
            startMonth = second;
        }
    }

    public void setDateRangeEnd(int first, int second) {
        if (dateMode == MONTH_DAY) {
            endMonth = first;
            endDay = second;
        } else {
            endYear = first;
            endMonth = second;
        }
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /**
     * No checking here; the fills clamp these values into range, so a date outside the range lands
     * on its nearest bound.
     */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    /** 年-月模式时为 (年, 月, 时, 分)，月-日模式时为 (月, 日, 时, 分)。 */
    public void setSelectedItem(int first, int second, int hour, int minute) {
        if (dateMode == MONTH_DAY) {
            selectedMonth = first;
            selectedDay = second;
        } else {
            selectedYear = first;
            selectedMonth = second;
        }
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    @Nullable
    @Override
    protected View makeHeaderView() {
        // Sets the title only when the base header is a ViewGroup whose second child is a
        // TextView; any other header is returned untouched.
        View header = super.makeHeaderView();
        if (header instanceof ViewGroup && ((ViewGroup) header).getChildCount() > 1
                && ((ViewGroup) header).getChildAt(1) instanceof TextView) {
            ((TextView) ((ViewGroup) header).getChildAt(1)).setText(titleText);
        }
        return header;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        // Wheels are added left to right in year, month, day, hour, minute order, each followed by
        // its label when one is set.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        if (dateMode != MONTH_DAY) {
            yearView = addWheel(layout, yearLabel);
        }
        monthView = addWheel(layout, monthLabel);
        if (dateMode != YEAR_MONTH) {
            dayView = addWheel(layout, dayLabel);
        }
        if (timeMode == HOUR_24) {
            hourView = addWheel(layout, hourLabel);
            minuteView = addWheel(layout, minuteLabel);
        }
        // Runs even without a year wheel, since it cascades into fillMonths and fillDays.
        fillYears();
        if (yearView != null) {
            yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // The wheel's text is parsed back into the field; years are plain numbers and
                    // two-digit text such as 08 parses as 8.
                    selectedYear = Integer.parseInt(years.get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onYearWheeled(index, years.get(index));
                    }
                    // Changing the year can change the allowed months, which in turn refills the
                    // days.
                    fillMonths();
                }
            });
        }
        monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedMonth = Integer.parseInt(months.get(index));
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(index, months.get(index));
                }
                // A new month can change the day count, for example from 31 to 28.
                fillDays();
            }
        });
        if (dayView != null) {
            dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedDay = Integer.parseInt(days.get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onDayWheeled(index, days.get(index));
                    }
                }
            });
        }
        if (hourView != null) {
            // Hours and minutes are filled only when the time wheels exist.
            fillHours();
            hourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedHour = Integer.parseInt(hours.get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onHourWheeled(index, hours.get(index));
                    }
                    fillMinutes();
                }
            });
            minuteView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedMinute = Integer.parseInt(minutes.get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onMinuteWheeled(index, minutes.get(index));
                    }
                }
            });
        }
        return layout;
    }

    private WheelView addWheel(LinearLayout layout, String label) {
        WheelView wheelView = createWheelView();
        // With weight enabled each wheel gets zero width and weight 1, so the wheels share the row
        // width equally; otherwise each wraps its content.
        LinearLayout.LayoutParams params = weightEnable
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(wheelView, params);
        if (!TextUtils.isEmpty(label)) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setTextSize(16);
            layout.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return wheelView;
    }

    private static String two(int value) {
        // Pads to two digits: 7 gives 07.
        return String.format(Locale.getDefault(), "%02d", value);
    }

    /**
     * Clears and refills inclusively; from 3 to 5 gives 03, 04, 05.
     */
    private static void fill(List<String> list, int from, int to) {
        list.clear();
        for (int i = from; i <= to; i++) {
            list.add(two(i));
        }
    }

    private static int indexOf(List<String> list, int value) {
        // A value missing from the list falls back to the first item rather than -1.
        int index = list.indexOf(two(value));
        return index < 0 ? 0 : index;
    }

    private void fillYears() {
        if (yearView != null) {
            years.clear();
            for (int y = startYear; y <= endYear; y++) {
                years.add(String.valueOf(y));
            }
            // A preset year outside the range is pulled in: 2035 with the default 2010-2030
            // becomes 2030.
            selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
            yearView.setItems(years, years.indexOf(String.valueOf(selectedYear)));
        }
        fillMonths();
    }

    private void fillMonths() {
        boolean hasYear = dateMode != MONTH_DAY;
        // With a year, months are cut only in the boundary years: for 2019-03-15 to 2021-10-20,
        // 2019 offers 03-12, 2020 offers 01-12 and 2021 offers 01-10. Without a year, startMonth
        // to endMonth applies.
        int from = hasYear && selectedYear == startYear ? startMonth : (hasYear ? 1 : startMonth);
        int to = hasYear && selectedYear == endYear ? endMonth : (hasYear ? 12 : endMonth);
        // If the end is below the start the list still gets the single start value instead of
        // going empty.
        fill(months, from, Math.max(from, to));
        // Keeps the selection inside the new list: month 1 in a 03-12 list becomes 3.
        selectedMonth = Math.max(from, Math.min(to, selectedMonth));
        monthView.setItems(months, indexOf(months, selectedMonth));
        fillDays();
    }

    private void fillDays() {
        if (dayView == null) {
            return;
        }
        // clear resets all fields so only the year and month set below count toward the month
        // length.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // MONTH_DAY has no year, so leap year 2000 is used and February always offers 29 days.
        calendar.set(dateMode == MONTH_DAY ? 2000 : selectedYear, selectedMonth - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean hasYear = dateMode != MONTH_DAY;
        // Day limits apply only in the exact start or end month (and year when there is one); for
        // a 2019-03-15 start, March 2019 offers 15-31.
        boolean atStart = selectedMonth == startMonth && (!hasYear || selectedYear == startYear);
        boolean atEnd = selectedMonth == endMonth && (!hasYear || selectedYear == endYear);
        // Bounds are capped at the month's length, so an end day of 31 in a 30-day month ends at
        // 30.
        int from = atStart ? Math.min(startDay, max) : 1;
        int to = atEnd ? Math.min(endDay, max) : max;
        fill(days, from, Math.max(from, to));
        // A selected 31 becomes 30 after switching to a 30-day month.
        selectedDay = Math.max(from, Math.min(to, selectedDay));
        dayView.setItems(days, indexOf(days, selectedDay));
    }

    private void fillHours() {
        // Hours run from startHour to endHour, or only startHour if the end is lower.
        fill(hours, startHour, Math.max(startHour, endHour));
        selectedHour = Math.max(startHour, Math.min(endHour, selectedHour));
        hourView.setItems(hours, indexOf(hours, selectedHour));
        fillMinutes();
    }

    private void fillMinutes() {
        // Minutes are cut only in the start and end hours: for 08:30-17:45, hour 8 offers 30-59
        // and hour 17 offers 00-45.
        int from = selectedHour == startHour ? startMinute : 0;
        int to = selectedHour == endHour ? endMinute : 59;
        fill(minutes, from, Math.max(from, to));
        selectedMinute = Math.max(from, Math.min(to, selectedMinute));
        minuteView.setItems(minutes, indexOf(minutes, selectedMinute));
    }

    @Override
    protected void onSubmit() {
        // Without a pick listener the submit ends here.
        if (onDateTimePickListener == null) {
            return;
        }
        // The year is not padded; hour and minute are empty strings when the time wheels are
        // hidden.
        String year = String.valueOf(selectedYear);
        String month = two(selectedMonth);
        String day = two(selectedDay);
        String hour = timeMode == HOUR_24 ? two(selectedHour) : "";
        String minute = timeMode == HOUR_24 ? two(selectedMinute) : "";
        // The callback is chosen by listener type, not by dateMode, and the year-month-day type is
        // tried first when several match.
        if (onDateTimePickListener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(year, month, day, hour, minute);
        } else if (onDateTimePickListener instanceof OnYearMonthTimePickListener) {
            ((OnYearMonthTimePickListener) onDateTimePickListener).onDateTimePicked(year, month, hour, minute);
        } else if (onDateTimePickListener instanceof OnMonthDayTimePickListener) {
            ((OnMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(month, day, hour, minute);
        }
    }
}
