/*
 * Request message types, each carrying a string equal to its constant name;
 * getTransportReqTypeMsgByType maps an incoming type string back to a constant.
 */
package com.dravadex.yunduoketang.basemodule.base.typeEnum;

public enum TransportReqTypeMsg {
    NETTY_OTHER("NETTY_OTHER"),

    NETTY_HEART_BEAT_REQ("NETTY_HEART_BEAT_REQ"),
    NETTY_AUTH_REQ("NETTY_AUTH_REQ"),

    NETTY_LOG_ON_REQ("NETTY_LOG_ON_REQ"),
    NETTY_LOG_OFF_REQ("NETTY_LOG_OFF_REQ"),
    NETTY_LIVE_IN_REQ("NETTY_LIVE_IN_REQ"),
    NETTY_LIVE_OUT_REQ("NETTY_LIVE_OUT_REQ"),
    NETTY_REPLAY_IN_REQ("NETTY_REPLAY_IN_REQ"),
    NETTY_REPLAY_OUT_REQ("NETTY_REPLAY_OUT_REQ"),
    NETTY_VIDEO_IN_REQ("NETTY_VIDEO_IN_REQ"),
    NETTY_VIDEO_OUT_REQ("NETTY_VIDEO_OUT_REQ"),
    NETTY_ENTER_BACK_REQ("NETTY_ENTER_BACK_REQ");

    private String type;

    public String getType() {
        return type;
    }

    TransportReqTypeMsg(String type){
        this.type = type;
    }

    /**
     * Unlike valueOf, this ignores case and never throws. "netty_auth_req" gives NETTY_AUTH_REQ,
     * while an unknown or null string gives NETTY_OTHER.
     */
    public static TransportReqTypeMsg getTransportReqTypeMsgByType(String typeName){
        TransportReqTypeMsg[] msgs = TransportReqTypeMsg.values();
        for(TransportReqTypeMsg msg : msgs){
            if(msg.getType().equalsIgnoreCase(typeName)){
                return msg;
            }
        }
        return TransportReqTypeMsg.NETTY_OTHER;
    }
}
