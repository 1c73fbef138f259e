/*
 * Base icon names for the main bottom navigation. IconMainNavEntity adds a "_selected" or
 * "_unselected" suffix to these names before resolving them to resources.
 */
package com.dravadex.yunduoketang.helper.icon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IconMainNav {
    String HOME = "main_home";
    String COURSE = "main_kech";
    String COURSE_OPEN = "bottom_opencourese";
    String COURSE_PKG = "bottom_pkg";
    String TIKU = "bottom_tiku";
    String SYLLABUS = "main_kechbiao";
    String NEWS = "bottom_news";
    String QA = "bottom_qa";
    String VIP = "bottom_vip";
    String MINE = "main_mine";
}
