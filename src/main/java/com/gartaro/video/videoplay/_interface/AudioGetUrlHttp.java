/*
 * Callback contract with one method that receives an audio URL string.
 */
package com.gartaro.video.videoplay._interface;

/**
 * 获取音频链接
 */

public interface AudioGetUrlHttp {

    void setUrl(String url);
}
