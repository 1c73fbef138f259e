/*
 * Int course kinds, 0 for open and 1 for live; the annotation is discarded after compiling.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 0为公开课，1为直播课
 */
@Retention(RetentionPolicy.SOURCE)
public @interface YDClassType {
    int OpenCourse = 0;
    int LiveCourse = 1;
}
