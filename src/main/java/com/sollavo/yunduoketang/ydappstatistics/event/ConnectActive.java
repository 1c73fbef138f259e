/*
 * Event posted when the socket opens, carrying the client that SocketClient sends through.
 */
package com.sollavo.yunduoketang.ydappstatistics.event;

import org.java_websocket.client.WebSocketClient;

public class ConnectActive {
    public WebSocketClient client;

    public ConnectActive(WebSocketClient mClient) {
        this.client = mClient;
    }
}
