// Stand-in for NCalendar's OnCalendarStateChangedListener (not served by Maven Central): only the members this app calls.
package com.necer.listener;

public interface OnCalendarStateChangedListener {

    /** calendarState is 100 when folded to one week, 101 when showing the month. */
    void onCalendarStateChange(int calendarState);
}
