/*
 * Mutable bean for one chat message: message id, plain text, rich-text form, sender name and id,
 * and a time value. PublicChatManager.remove matches on the id together with the sender id, and
 * PrivateChatMessage extends this class with a receiver.
 */
package com.gensee.rtdemo.chat;

/**
 * 一条公聊消息（收到的私聊消息也以它的子类存进公聊列表）。
 */
public class PublicChatMessage {

    private String id;
    private String text;
    private String rich;
    private String sendUserName;
    private long sendUserId;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
