package com.sollavo.yunduoketang.ydappstatistics.data;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public class YDWebSocketConfig {

    public static final int HEART_TIME = 20;

    public static final int RECONNECT_SPACETIME = 10;
    public static final int MAX_HEAT_LOST = 5;

    public static String getSocketUrl() {
        if (CheckUtil.isNotEmpty(Setting.getInstance().getNettyDomain())) {
            return "ws://" + Setting.getInstance().getNettyDomain();
        }
        // Returns an empty string when no domain is set.
        return "";
    }

}
