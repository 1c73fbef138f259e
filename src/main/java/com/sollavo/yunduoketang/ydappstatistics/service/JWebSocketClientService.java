/*
 * Foreground Android service that owns the single WebSocket connection. Each start command
 * registers the service on EventBus, rebuilds the client from the configured URL and connects it
 * on a background thread. The client's callbacks turn socket events into EventBus posts
 * (ConnectActive, ConnectDisactive, TransportResponseMsg, ReConnectEvent), which SocketClient
 * consumes. Reconnecting is a loop: a ReConnectEvent queues a delayed handler message, and that
 * message checks the network and then calls initSocketClient or posts another ReConnectEvent. The
 * client field and the isConneting flag are shared between the main thread, the connect thread and
 * the socket library's callback thread.
 */
package com.sollavo.yunduoketang.ydappstatistics.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.sollavo.yunduoketang.ydappstatistics.bean.TransportResponseMsg;
import com.sollavo.yunduoketang.ydappstatistics.data.YDWebSocketConfig;
import com.sollavo.yunduoketang.ydappstatistics.event.CloseConnectEvent;
import com.sollavo.yunduoketang.ydappstatistics.event.ConnectActive;
import com.sollavo.yunduoketang.ydappstatistics.event.ConnectDisactive;
import com.sollavo.yunduoketang.ydappstatistics.event.ReConnectEvent;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClientService extends Service {

    /**
     * What code of the delayed reconnect message sent to handler.
     */
    private static final int MSG_RECONNECT = 100;

    /**
     * Replaced on each initSocketClient and cleared by closeConnect. The anonymous onClose
     * compares it with itself to tell the current client from a discarded one.
     */
    public JWebSocketClient client;
    /**
     * Volatile because it is set on the main thread, cleared on the connect thread or in onOpen,
     * and read again on the main thread. It stops a second connect thread from starting while one
     * is still pending.
     */
    private volatile boolean isConneting;



    /**
     * On API 26 and later a background caller must use startForegroundService, and the service
     * must then call startForeground promptly, which onCreate and onStartCommand both do.
     */
    public static void startJWebSocketClientService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, JWebSocketClientService.class);
            context.startForegroundService(intent);
        } else {
            Intent intent = new Intent(context, JWebSocketClientService.class);
            context.startService(intent);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated here because onCreate runs only once, while each startForegroundService call
        // arrives through onStartCommand.
        startForegroundNotification();
        // onStartCommand can run many times, and EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every start command tears down any existing client and connects again from scratch.
        initSocketClient();
        // START_STICKY lets the system recreate the service after killing it, with a null intent,
        // which this method never reads.
        return START_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // EventBus is unregistered first, so the close below cannot schedule a new reconnect.
        // closeConnect nulls client, so the old client's onClose fails the client == this check.
        closeConnect();
        // Drops a reconnect already queued, which would otherwise run initSocketClient after
        // destruction.
        handler.removeMessages(MSG_RECONNECT);
        super.onDestroy();
    }

    private void startForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取一个Notification构造器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "YUN_CHANNEL_ONE_ID2";
            String NOTIFICATION_CHANNEL_NAME = "YUN_CHANNEL_ONE_NAME2";
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // startForeground needs a non-zero notification id; reusing the same id updates the one
        // notification instead of adding another.
        startForeground(1002, builder.build()); // 开始前台服务
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECONNECT) {
                if (!NetworkUtils.isConnected(JWebSocketClientService.this)) {
                    Logger.t(SocketClient.Tag).d("没有网络，稍候重试重连");
                    // Without network, this posts a ReConnectEvent that schedules the next check
                    // ten seconds later. The loop repeats until the network returns or the service
                    // is destroyed.
                    EventBus.getDefault().post(new ReConnectEvent());
                    return;
                }
                Logger.t(SocketClient.Tag).d("重连信息校验 - initSocketClient");
                initSocketClient();
            }
        }
    };


    private void initSocketClient() {
        // Closing first leaves client null before a new one is built below. It also makes the old
        // client's onClose skip posting a reconnect.
        closeConnect();

        if (CheckUtil.isEmpty(YDWebSocketConfig.getSocketUrl())) {
            // With no domain configured this returns without scheduling a retry, so the service
            // stays idle until the next start command.
            return;
        }

        URI uri;
        try {
            // URI.create throws IllegalArgumentException for a malformed domain, which is handled
            // like an empty URL.
            uri = URI.create(YDWebSocketConfig.getSocketUrl());// 远程或者本地的websocket接口
        } catch (Exception e) {
            return;
        }

        if (CheckUtil.isEmpty(client)) {
            client = new JWebSocketClient(uri) {

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    EventBus.getDefault().post(new ConnectDisactive());
                    // Only the current client triggers a reconnect. A client replaced or cleared
                    // by closeConnect still posts ConnectDisactive but no ReConnectEvent.
                    if (client == this) {
                        EventBus.getDefault().post(new ReConnectEvent());
                    }
                    super.onClose(code, reason, remote);
                }

                @Override
                public void onMessage(String message) {
                    Logger.t(SocketClient.Tag).d("接收到信息：" + message);
                    // Runs on the socket library's thread. The parsed response is posted to
                    // EventBus, and SocketClient.onCmdRecieved receives it on the main thread.
                    TransportResponseMsg cmdResp = JsonUtil.json2Bean(message, new TypeToken<TransportResponseMsg>() {
                    });
                    EventBus.getDefault().post(cmdResp);
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Cleared before posting, so a later connect() is not blocked by a stale flag.
                    isConneting = false;
                    EventBus.getDefault().post(new ConnectActive(client));
                    super.onOpen(handshakedata);
                }

            };

        }

        // Called whether the client was just built or already existed; connect() itself checks the
        // flag and the client.
        connect();

    }


    private void connect() {
        // The flag is set on the main thread before the thread starts, so a second call made
        // before the handshake ends does nothing.
        if (!isConneting && !CheckUtil.isEmpty(client)) {
            isConneting = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Logger.t(SocketClient.Tag).d("连接WebSocket");
                        // Blocks only this worker thread until the handshake finishes or fails, so
                        // the main thread keeps running. On success the flag is cleared in onOpen.
                        client.connectBlocking();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clearing the flag here lets a later initSocketClient or reconnect try
                        // again.
                        isConneting = false;
                    }
                }
            }.start();
        }
    }

    /**
     * Exceptions from close() are printed and swallowed. The finally block resets client and
     * isConneting anyway, so the next initSocketClient starts fresh.
     */
    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
            isConneting = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseConnectEvent(CloseConnectEvent event) {
        // Stopping the service leads to onDestroy, which does the unregistering, closing and
        // cancelling.
        stopSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCmdRecieved(ReConnectEvent msg) {
        // Removing first collapses a burst of ReConnectEvents into one pending attempt. The delay
        // is 10 * 1000 = 10000 ms after the latest event.
        handler.removeMessages(MSG_RECONNECT);
        handler.sendEmptyMessageDelayed(MSG_RECONNECT, YDWebSocketConfig.RECONNECT_SPACETIME * 1000);
    }
}
