/*
 * Process-wide store of private chat messages, grouped by the other user's id. Both methods
 * synchronize on the single static instance. Readers get a copy, so they can iterate while new
 * messages arrive.
 */
package com.gensee.rtdemo.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私聊消息仓库（全局单例）：按对方的用户 id 分组保存。
 */
public class PrivateChatManager {

    private static final PrivateChatManager ins = new PrivateChatManager();

    private final Map<Long, List<PrivateChatMessage>> msgs = new HashMap<>();

    public static PrivateChatManager getIns() {
        return ins;
    }

    public synchronized void addMsg(long userId, PrivateChatMessage msg) {
        List<PrivateChatMessage> list = msgs.get(userId);
        // A user's list is created on their first message and no method removes it.
        if (list == null) {
            list = new ArrayList<>();
            msgs.put(userId, list);
        }
        list.add(msg);
    }

    /**
     * 与 userId 的全部私聊消息的副本，没有时为空列表
     */
    public synchronized List<PrivateChatMessage> getMsgs(long userId) {
        List<PrivateChatMessage> list = msgs.get(userId);
        return list == null ? new ArrayList<PrivateChatMessage>() : new ArrayList<>(list);
    }
}
