// Stand-in for NCalendar's Miui9Calendar (not served by Maven Central): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.InnerPainter;

/**
 * A calendar that folds from a month to the week of the selected day on an upward fling and
 * unfolds on a downward one, reporting the state (100 week, 101 month). The calendar sits on top;
 * the children given in the layout follow below it.
 */
public class Miui9Calendar extends LinearLayout {

    private static final int STATE_WEEK = 100;
    private static final int STATE_MONTH = 101;

    private final BaseCalendar calendar;
    private int calendarState = STATE_MONTH;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new MonthCalendar(context, null) {
            @Override
            void onVerticalFling(boolean down) {
                setCalendarState(down ? STATE_MONTH : STATE_WEEK);
            }
        };
        addView(calendar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setCalendarState(int state) {
        if (calendarState == state) {
            return;
        }
        calendarState = state;
        calendar.setMonthMode(state == STATE_MONTH);
        if (onCalendarStateChangedListener != null) {
            onCalendarStateChangedListener.onCalendarStateChange(state);
        }
    }

    public InnerPainter getCalendarPainter() {
        return calendar.getCalendarPainter();
    }

    public void setDateInterval(String startFormatDate, String endFormatDate) {
        calendar.setDateInterval(startFormatDate, endFormatDate);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        calendar.setOnCalendarChangedListener(listener);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        onCalendarStateChangedListener = listener;
    }

    public void toLastPager() {
        calendar.toLastPager();
    }

    public void toNextPager() {
        calendar.toNextPager();
    }

    public void notifyCalendar() {
        calendar.notifyCalendar();
    }
}
