package com.sollavo.yunduoketang.ydappstatistics.event;

//关闭连接事件
public class CloseConnectEvent {
}
