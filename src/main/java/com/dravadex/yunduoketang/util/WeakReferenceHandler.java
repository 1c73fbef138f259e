/*
 * Handles messages on the main thread's looper for a host held weakly, so queued messages do not
 * keep the host reachable. Subclasses implement the two-argument handleMessage, which is skipped
 * once the host has been collected.
 */
package com.dravadex.yunduoketang.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，弱引用持有宿主；宿主已回收时消息被丢弃
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> reference;

    public WeakReferenceHandler(T reference) {
        super(Looper.getMainLooper());
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T host = reference.get();
        if (host != null) {
            handleMessage(msg, host);
        }
    }

    protected abstract void handleMessage(Message msg, T reference);
}
