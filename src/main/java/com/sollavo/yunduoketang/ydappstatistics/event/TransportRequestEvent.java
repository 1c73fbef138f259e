/*
 * Event asking SocketClient to send a request of the given type, with optional string parameters
 * that TransportRequestMsg.createInstance reads.
 */
package com.sollavo.yunduoketang.ydappstatistics.event;

import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;

import java.util.HashMap;
import java.util.Map;

public class TransportRequestEvent {

    TransportReqTypeMsg reqTypeMsg;

    Map<String, String> param = new HashMap<>();

    public TransportRequestEvent(TransportReqTypeMsg reqTypeMsg) {
        this.reqTypeMsg = reqTypeMsg;
    }

    public TransportRequestEvent(TransportReqTypeMsg reqTypeMsg, Map<String, String> params) {
        this.reqTypeMsg = reqTypeMsg;
        // Keeps the caller's map itself instead of the default empty one, so later changes by the
        // caller show up when the message is built.
        this.param = params;
    }

    public TransportReqTypeMsg getReqTypeMsg() {
        return reqTypeMsg;
    }

    public Map<String, String> getParam() {
        return param;
    }
}
