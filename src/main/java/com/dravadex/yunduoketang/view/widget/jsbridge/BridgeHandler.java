/*
 * Handles one message from the page; replies go through function.
 */
package com.dravadex.yunduoketang.view.widget.jsbridge;

/**
 * 处理网页发来的一条消息；function 把结果回给网页。
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
