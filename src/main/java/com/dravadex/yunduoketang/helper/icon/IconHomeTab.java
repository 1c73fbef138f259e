/*
 * Home-tab navigation keys, collected as String constants. SOURCE retention means the annotation
 * itself is dropped at compile time, so only the constants are usable at runtime.
 */
package com.dravadex.yunduoketang.helper.icon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IconHomeTab {
    String HOME = "";
    String COURSE = "home_nav_course";
    String COURSE_OPEN = "home_nav_open";
    String COURSE_PKG = "home_nav_pkg";
    String TIKU = "home_nav_tiku";
    String SYLLABUS = "home_nav_syllabus";
    String JOB = "home_nav_jobs";
    String SIT = "home_nav_site";
    String TEACHER = "home_nav_teacher";
    String QA = "home_nav_qa";
    String NEWS = "home_nav_news";
    String VIP = "home_nav_vip";

    String MINE = "home_nav_mine";
}
