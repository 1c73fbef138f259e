/*
 * Receives one reply's data as a string.
 */
package com.dravadex.yunduoketang.view.widget.jsbridge;

/**
 * 一次桥接调用的回复。
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
