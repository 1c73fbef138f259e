package com.sollavo.yunduoketang.ydappstatistics.util;

import com.dravadex.yunduoketang.basemodule.util.MD5;
import com.sollavo.yunduoketang.ydappstatistics.bean.TransportRequestMsg;

/**
 * Token of a statistics socket message: the MD5 of the message's company, user and time.
 */
public class NettyTokenManager {

    public static String createTaken(TransportRequestMsg msg) {
        return MD5.md5(msg.getBaseInfo());
    }
}
