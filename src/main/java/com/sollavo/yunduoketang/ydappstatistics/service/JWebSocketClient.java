/*
 * WebSocket client whose four callbacks only log their own names. JWebSocketClientService
 * subclasses it anonymously and calls super from onOpen, onClose and onError after its own
 * handling, but not from onMessage.
 */
package com.sollavo.yunduoketang.ydappstatistics.service;

import com.orhanobut.logger.Logger;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    /**
     * Only stores the URI; no connection is made until connect or connectBlocking is called.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Logger.e("JWebSocketClient", "onOpen()");
    }
    @Override
    public void onMessage(String message) {
        Logger.e("JWebSocketClient", "onMessage()");

    }
    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        Logger.e("JWebSocketClient", "onError()");
    }
}
