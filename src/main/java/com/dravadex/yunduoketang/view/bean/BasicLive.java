/*
 * Declares what a live-class object exposes: room number, mode, user limit, password, lesson
 * identity and name, and whether playback may be watched. It also exposes separate parameter
 * objects returned by getGartaroSdkBean, getBlvsParam, getCCCloudClassParams and getBjy.
 * Implementations decide every value.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.GartaroBjy;
import com.dravadex.yunduoketang.net.response.bean.GartaroBlvsParam;
import com.dravadex.yunduoketang.net.response.bean.GartaroCCCloudClassParams;
import com.dravadex.yunduoketang.net.response.bean.GartaroSdkBean;

public interface BasicLive {
    String getLiveroomNo();

    int getModetype();


    int getMaxUsers();

    String getServiceType();

    String getCustomer();

    String getWatchPassword();

    GartaroSdkBean getGartaroSdkBean();

    String getClassType();

    String getLiveCompanyType();

    String getClassLessonId();

    String getAddress();

    String getLessonName();

    boolean allowWatchPlayback();


    GartaroBlvsParam getBlvsParam();

    GartaroCCCloudClassParams getCCCloudClassParams();

    GartaroBjy getBjy();

    boolean isMeet();
}
