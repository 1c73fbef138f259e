// Stand-in for NCalendar's LunarUtil (not served by Maven Central): only the members this app calls.
package com.necer.utils;

import java.util.Calendar;
import java.util.Date;

public class LunarUtil {

    /** Whether both days lie in the same Sunday-to-Saturday week, as the calendars show weeks. */
    public static boolean isSameWeek(Date date1, Date date2) {
        return weekStart(date1) == weekStart(date2);
    }

    private static long weekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTimeInMillis();
    }
}
