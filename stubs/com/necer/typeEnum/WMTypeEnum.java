// Stand-in for NCalendar's WMTypeEnum (not served by Maven Central): only the members this app calls.
package com.necer.typeEnum;

/**
 * What a calendar is used for: TYPE_MONTH_MEET books lessons (only listed days can be picked),
 * TYPE_WEEK_TIME and TYPE_MONTH_WEEK_TIME show a week or month/week timetable.
 */
public enum WMTypeEnum {
    TYPE_MONTH_MEET,
    TYPE_WEEK_TIME,
    TYPE_MONTH_WEEK_TIME
}
