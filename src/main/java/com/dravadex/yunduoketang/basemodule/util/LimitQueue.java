/*
 * Keeps at most limit elements, in insertion order. getArrayList returns the live list itself, not
 * a copy.
 */
package com.dravadex.yunduoketang.basemodule.util;

import java.util.ArrayList;

/**
 * 定长队列：超过上限时丢弃最早加入的元素
 */
public class LimitQueue<E> {
    private final int limit;
    private final ArrayList<E> queue = new ArrayList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    /**
     * 入队，队列已满时先移除队头
     */
    public void offer(E e) {
        // With limit 3 and contents a, b, c, offering d removes a and leaves b, c, d.
        if (queue.size() >= limit) {
            queue.remove(0);
        }
        queue.add(e);
    }

    public ArrayList<E> getArrayList() {
        return queue;
    }
}
