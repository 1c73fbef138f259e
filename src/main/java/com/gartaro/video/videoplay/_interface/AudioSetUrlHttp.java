/*
 * Callback contract that receives an HTTP audio URL together with its vid.
 */
package com.gartaro.video.videoplay._interface;

/**
 * 设置音频走http 链接地址
 */

public interface AudioSetUrlHttp {

    void setHttpUrl(String url,String vid);

}
