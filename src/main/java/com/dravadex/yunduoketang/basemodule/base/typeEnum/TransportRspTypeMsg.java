/*
 * Response message types that mirror TransportReqTypeMsg one for one, with each _REQ having a
 * matching _RSP; the type string equals the constant name.
 */
package com.dravadex.yunduoketang.basemodule.base.typeEnum;

public enum TransportRspTypeMsg {
    NETTY_OTHER("NETTY_OTHER"),

    NETTY_HEART_BEAT_RSP("NETTY_HEART_BEAT_RSP"),
    NETTY_AUTH_RSP("NETTY_AUTH_RSP"),

    NETTY_LOG_ON_RSP("NETTY_LOG_ON_RSP"),
    NETTY_LOG_OFF_RSP("NETTY_LOG_OFF_RSP"),
    NETTY_LIVE_IN_RSP("NETTY_LIVE_IN_RSP"),
    NETTY_LIVE_OUT_RSP("NETTY_LIVE_OUT_RSP"),
    NETTY_REPLAY_IN_RSP("NETTY_REPLAY_IN_RSP"),
    NETTY_REPLAY_OUT_RSP("NETTY_REPLAY_OUT_RSP"),
    NETTY_VIDEO_IN_RSP("NETTY_VIDEO_IN_RSP"),
    NETTY_VIDEO_OUT_RSP("NETTY_VIDEO_OUT_RSP"),
    NETTY_ENTER_BACK_RSP("NETTY_ENTER_BACK_RSP");

    private String type;

    public String getType() {
        return type;
    }

    TransportRspTypeMsg(String type){
        this.type = type;
    }

    /**
     * Case-insensitive lookup that falls back to NETTY_OTHER for null or unknown strings instead
     * of throwing like valueOf; "netty_heart_beat_rsp" gives NETTY_HEART_BEAT_RSP.
     */
    public static TransportRspTypeMsg getTransportRspTypeMsgByType(String typeName){
        TransportRspTypeMsg[] msgs = TransportRspTypeMsg.values();
        for(TransportRspTypeMsg msg : msgs){
            if(msg.getType().equalsIgnoreCase(typeName)){
                return msg;
            }
        }
        return TransportRspTypeMsg.NETTY_OTHER;
    }
}
