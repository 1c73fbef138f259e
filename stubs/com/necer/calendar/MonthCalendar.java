// Stand-in for NCalendar's MonthCalendar (not served by Maven Central): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A BaseCalendar showing a month a page. */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
