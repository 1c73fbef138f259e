/*
 * Empty event posted from onClose; SocketClient then stops heartbeats and drops its client.
 */
package com.sollavo.yunduoketang.ydappstatistics.event;

public class ConnectDisactive {
}
