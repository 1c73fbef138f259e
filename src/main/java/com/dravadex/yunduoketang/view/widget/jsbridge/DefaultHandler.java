/*
 * Answers any message that has no handler name with an empty-string reply, so the page's callback,
 * if any, still fires.
 */
package com.dravadex.yunduoketang.view.widget.jsbridge;

/**
 * 没有指定处理名的消息：只回一个空回复，告诉网页已收到。
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
