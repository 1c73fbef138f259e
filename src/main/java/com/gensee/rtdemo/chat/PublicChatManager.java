/*
 * Single shared list of public chat messages in arrival order. Writers append messages or remove
 * moderated ones, and readers receive a snapshot copy.
 */
package com.gensee.rtdemo.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 公聊消息仓库（全局单例），SDK 回调线程写、界面线程读，所以方法都加了锁。
 */
public class PublicChatManager {

    private static final PublicChatManager ins = new PublicChatManager();

    private final List<PublicChatMessage> msgs = new ArrayList<>();

    public static PublicChatManager getIns() {
        return ins;
    }

    public synchronized void addMsg(PublicChatMessage msg) {
        msgs.add(msg);
    }

    /**
     * 删除被审核掉的消息：发送人和消息 id 都相同的那条
     */
    public synchronized void remove(long senderId, String msgId) {
        Iterator<PublicChatMessage> iterator = msgs.iterator();
        while (iterator.hasNext()) {
            PublicChatMessage msg = iterator.next();
            // A null msgId matches nothing. Every message with the same sender and id is removed,
            // not only the first.
            if (msg.getSendUserId() == senderId && msgId != null && msgId.equals(msg.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * 当前全部消息的副本，按收到的先后排列
     */
    public synchronized List<PublicChatMessage> getMsgs() {
        return new ArrayList<>(msgs);
    }

    /**
     * Empties the shared list; otherwise the singleton keeps messages for the whole life of the
     * process.
     */
    public synchronized void clearAll() {
        msgs.clear();
    }
}
