/*
 * A public chat message that also carries a receiver user id; it inherits every other field.
 */
package com.gensee.rtdemo.chat;

/**
 * 一条私聊消息：比公聊多一个接收人。
 */
public class PrivateChatMessage extends PublicChatMessage {

    private long receiveUserId;

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}
