/*
 * Keeps one long-lived socket.io connection whose URL is the stored base URL plus a query string
 * built from device and account settings. Callers set the base URL and call
 * initSocketServiceParamMap before startSocket, because startSocket builds the URL from both.
 * startSocket always tears down the previous socket first, so the new one is created with the new
 * URL. The only handler that acts is the one for the server's "front_logout" event, which opens
 * the app's exit dialog; the others only log.
 */
package com.dravadex.yunduoketang.service;

import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Map;

/**
 *   长链接
 */
public class GartaroSocketService {
    String socket_server_base_url="";

    private static GartaroSocketService instance;
    private Socket mSocket;


    String SOCKET_SERVER_URL = "";
    /**
     * Filled by initSocketServiceParamMap and read by getSocketServerUrl, which turns each entry
     * into one query parameter.
     */
    Map<String,String> paramMap = new HashMap<>();

    public void setSocket_server_base_url(String socket_server_base_url) {
        this.socket_server_base_url = socket_server_base_url;

    }
    public void initSocketServiceParamMap() {
        // Clearing first means a second call replaces every value instead of mixing in entries
        // from an earlier login.
        paramMap.clear();
        String deviceId = DeviceInfoManager.getInstance(YunApplation.context).getUUID();
        String schoolUrl = Setting.getInstance().getSchoolUrl();
        paramMap.put("yunId", deviceId);
        paramMap.put("additional", "5");
        paramMap.put("domain",schoolUrl);
        paramMap.put("sessionid",deviceId);
        paramMap.put("platform","app");

        String companyId = "" + Setting.getInstance().getCompanyId();
        paramMap.put("companyId",companyId);
        paramMap.put("schoolId",""+Setting.getInstance().getSchoolId());
        long userId = Setting.getInstance().getUserId();
        // A missing or negative user id is sent as 0, so -1 becomes "userId=0".
        if(userId<=0){
            userId = 0;
        }
        paramMap.put("userId",""+userId);
    }
    /**
     * Keys and values are joined as they are, in HashMap iteration order, so the parameter order
     * is not fixed: base B with entries a=1 and b=2 gives "B?a=1&b=2" or "B?b=2&a=1". An empty map
     * gives "B?".
     */
    private String getSocketServerUrl(){
        StringBuffer url = new StringBuffer(socket_server_base_url+"?");
        int position =0;
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            if(position!=0){
                url.append("&");
            }
            url.append(stringStringEntry.getKey()+"="+stringStringEntry.getValue());
            position++;

        }
        return url.toString();

    }

    public static GartaroSocketService getInstance() {
        if (CheckUtil.isEmpty(instance)) {
            instance = new GartaroSocketService();
        }
        return instance;
    }

    /**
     * Creates the socket on first use from SOCKET_SERVER_URL. If IO.socket throws, the error is
     * logged and null is returned, which toOn checks for.
     */
    private Socket getmSocket() {
        if (CheckUtil.isEmpty(mSocket)) {
            try {
                mSocket = IO.socket(SOCKET_SERVER_URL);
            }catch (Exception e){
                Logger.t("SocketClient").e(e, "长链接创建失败");
            }
        }
        return mSocket;
    }

    public void startSocket() {
        //先将mSocket置空
        endSocket();
        SOCKET_SERVER_URL=getSocketServerUrl();
        //启动socket
        toOn();
    }

    public void endSocket() {
        toOff();
        SOCKET_SERVER_URL = "";
        mSocket = null;
    }

    private void toOn() {
        if (getmSocket() == null) {
            return;
        }
        getmSocket().on(Socket.EVENT_CONNECT, onConnect);
        getmSocket().on(Socket.EVENT_DISCONNECT, onDisconnect);
        getmSocket().on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        // The timeout event shares the error listener, so toOff must remove it with the same
        // listener.
        getmSocket().on("connect_timeout", onConnectError);//连接超时
        getmSocket().on(KEY_EXIT, exitListener);
        getmSocket().connect();
    }

    /**
     * Removes exactly the five listener pairs that toOn adds; a listener added in toOn and missing
     * here stays attached to the disconnected socket.
     */
    private void toOff() {
        if (CheckUtil.isNotEmpty(mSocket)) {
            mSocket.disconnect();
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off("connect_timeout", onConnectError);
            mSocket.off(KEY_EXIT, exitListener);
        }
    }




    //连接
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.t("SocketClient").d("长链接onConnect");
        }
    };
    //断开链接
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.t("SocketClient").d("长链接onDisconnect");
        }
    };
    //连接错误
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.t("SocketClient").d("长链接onConnectError");
        }
    };

    //返回通知调用退出登录
    private static final String KEY_EXIT = "front_logout";

    private Emitter.Listener exitListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Triggered when the server emits "front_logout".
            toLoginAgain();
        }
    };

    private void toLoginAgain() {
        YunApplation.showExitDialog(0);//进入退出程序
    }


}
