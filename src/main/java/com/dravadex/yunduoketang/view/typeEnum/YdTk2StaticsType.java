/*
 * Groups three int constants that name the kinds of statistics.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YdTk2StaticsType {
    //统计类型
    int DURATION = 1;//用时统计
    int ACCURACY = 2;//正确率统计
    int COUNT = 3;//练习数统计
}
