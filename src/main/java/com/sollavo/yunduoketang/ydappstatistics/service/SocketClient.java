/*
 * Process-wide singleton, created by initClient, that turns EventBus events into WebSocket
 * traffic. When ConnectActive arrives it stores the client and asks for authentication. A
 * successful NETTY_AUTH_RSP starts a heartbeat that repeats every 20 seconds, and ConnectDisactive
 * stops the heartbeat and forgets the client. Every TransportRequestEvent becomes a
 * TransportRequestMsg, serialized to JSON and sent only while the connection is open. All
 * subscribers and the heartbeat handler run on the main thread.
 */
package com.sollavo.yunduoketang.ydappstatistics.service;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.logger.Logger;
import com.sollavo.yunduoketang.ydappstatistics.bean.TransportRequestMsg;
import com.sollavo.yunduoketang.ydappstatistics.bean.TransportResponseMsg;
import com.sollavo.yunduoketang.ydappstatistics.data.YDWebSocketConfig;
import com.sollavo.yunduoketang.ydappstatistics.event.ConnectActive;
import com.sollavo.yunduoketang.ydappstatistics.event.ConnectDisactive;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportRspTypeMsg;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;

public class SocketClient {
    /**
     * Also used as the log tag by JWebSocketClientService.
     */
    public static final String Tag = "SocketClient";

    /**
     * What code of the heartbeat tick message sent to mHandler.
     */
    private static final int CMD_HEARTBEAT = 100;

    /**
     * Set only by onConnectActive and cleared by onConnectDisactive; while it is null, every send
     * is dropped.
     */
    private WebSocketClient client;
    private static SocketClient instance;
    private Application mContext;
    /**
     * Only startHeartBeat(true) resets it, so it counts heartbeats sent since the last successful
     * auth. For example, it reads 3 after three 20-second ticks.
     */
    private int lostHeart = 0;

    private SocketClient(Application context) {
        // The instance registers on EventBus here and never unregisters, so it keeps receiving
        // events for the life of the process.
        EventBus.getDefault().register(this);
        mContext = context;
    }

    /**
     * Later calls keep the first instance and ignore their context argument.
     */
    public static void initClient(Application context) {
        Logger.t(Tag).e("初始化SocketClient");
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient(context);
                }
            }
        }
    }


    private void sendMsg(TransportRequestMsg msg) {
        if (client != null) {
            String jsonMsg = JsonUtil.bean2Json(msg);
            Logger.t(Tag).e("发送的消息：" + jsonMsg);
            WebSocket connection = client.getConnection();
            // A request is dropped, not queued, when the connection is missing or not open.
            if (CheckUtil.isNotEmpty(connection) && connection.isOpen()) {
                client.send(jsonMsg);
            }
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CMD_HEARTBEAT) {
                // Each tick calls startHeartBeat(false), which schedules the next tick, forming a
                // repeating loop.
                startHeartBeat(false);
            }
        }
    };

    /**
     * 开启心跳
     */
    private void startHeartBeat(boolean resetCount) {
        // Holds the lock while it updates the counter and reschedules the handler.
        synchronized (mHandler) {
            if (resetCount) {
                lostHeart = 0;
            } else {
                lostHeart++;
            }
            Logger.t(Tag).d("第" + lostHeart + "次心跳");

            // The heartbeat goes through EventBus to onCmmSend. Posting from the main thread to a
            // MAIN subscriber calls it directly, before the rescheduling below.
            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_HEART_BEAT_REQ));
            // Removing first keeps only one tick pending. After auth succeeds, beat 0 is sent at
            // once and beat 1 follows 20 seconds later.
            mHandler.removeMessages(CMD_HEARTBEAT);
            mHandler.sendEmptyMessageDelayed(CMD_HEARTBEAT, YDWebSocketConfig.HEART_TIME * 1000);
        }
    }

    public void stopHeartBeat() {
        if (mHandler != null) {
            // Passing null removes all pending messages, so no tick survives.
            mHandler.removeCallbacksAndMessages(null);
            Logger.t(Tag).d("停止心跳");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectActive(ConnectActive active) {
        Logger.t(Tag).d("WebSocket连接成功 - 开始校验Token");
        client = active.client;
        // Authentication comes first, and the heartbeat starts only when its response reports
        // success.
        EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_AUTH_REQ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectDisactive(ConnectDisactive disactive) {
        Logger.t(Tag).e("网络断开");
        stopHeartBeat();
        // Clearing client makes sendMsg drop all requests until the next ConnectActive.
        client = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCmmSend(TransportRequestEvent event) {
        TransportReqTypeMsg reqTypeMsg = event.getReqTypeMsg();
        // Every request type, heartbeat included, is built and sent the same way.
        switch (reqTypeMsg) {
            case NETTY_HEART_BEAT_REQ:
                sendMsg(TransportRequestMsg.createInstance(mContext, event));
                break;
            default:
                sendMsg(TransportRequestMsg.createInstance(mContext, event));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCmdRecieved(TransportResponseMsg msg) {
        TransportRspTypeMsg rspType = TransportRspTypeMsg.getTransportRspTypeMsgByType(msg.getType());
        switch (rspType) {
            case NETTY_AUTH_RSP:
                if (msg.isSuccess()) {
                    Logger.t(Tag).d("校验Token成功，发起心跳");
                    // true resets the counter and sends the first heartbeat immediately. A failed
                    // auth leaves the connection open with no heartbeat and no retry from here.
                    startHeartBeat(true);
                } else {
                    Logger.t(Tag).d("校验Token失败");
                }
                break;
            // Other response types need no action in this class.
            default:
                break;
        }

    }
}
