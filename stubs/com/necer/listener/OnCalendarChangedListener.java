// Stand-in for NCalendar's OnCalendarChangedListener (not served by Maven Central): only the members this app calls.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {

    /**
     * The selected day or the page changed. year and month (1–12) are the page's; localDate is
     * the selected day, or null when the page has none.
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
