package com.gartaro.video.videoplay.cc_config;

/**
 * CC 视频的账号配置和下载目录，启动时由 CommonUtil.initCCConfig 按机构的设置填入。
 */
public class ConfigUtil {

    public static String USERID = "";

    public static String API_KEY = "";

    /**
     * CC 视频下载文件存放的目录
     */
    public static String DOWNLOAD_DIR = "";
}
