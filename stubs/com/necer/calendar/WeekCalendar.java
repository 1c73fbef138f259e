// Stand-in for NCalendar's WeekCalendar (not served by Maven Central): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A BaseCalendar showing a week a page. */
public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }
}
