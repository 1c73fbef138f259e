/*
 * Integer ids 1 to 4 for four ad slots; SOURCE retention keeps the annotation out of compiled
 * classes.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1:个人中心左侧广告位
 * 2:课程详情页视频上方广告位
 * 3:在线直播课程、面授直播课程列表模块
 * 4学科入口
 */
@Retention(RetentionPolicy.SOURCE)
public @interface YDADType {
    int MYINFO = 1;
    int CLASSDETAIL = 2;
    int LIVECLASSFLAG = 3;
    int SUBJECT_AD = 4;
}
