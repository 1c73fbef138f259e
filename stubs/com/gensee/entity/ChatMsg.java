// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.entity;

public class ChatMsg {
    private String id;
    private String content;
    private String richText;
    private String sender;
    private long senderId;
    private int senderRole;
    private long receiverId;
    /** 0 public chat, 2 private chat. */
    private int chatMsgType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public String getSender() {
        return sender;
    }

    public long getSenderId() {
        return senderId;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public int getChatMsgType() {
        return chatMsgType;
    }
}
