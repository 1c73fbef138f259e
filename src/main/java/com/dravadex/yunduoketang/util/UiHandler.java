/*
 * Main-thread Handler that refers to its target weakly. Subclasses implement the two-argument
 * handleMessage, which runs only while the target is still reachable and, for an Activity, is
 * neither finishing nor destroyed.
 */
package com.dravadex.yunduoketang.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，弱引用持有界面；界面已回收、正在关闭或已销毁时消息被丢弃
 */
public abstract class UiHandler<T> extends Handler {
    private final WeakReference<T> reference;

    public UiHandler(T target) {
        // Bound to the main looper, so messages can be sent from any thread and are handled on the
        // UI thread.
        super(Looper.getMainLooper());
        reference = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        T target = reference.get();
        // For a target that is not an Activity, only the null check below applies.
        if (target instanceof Activity && (((Activity) target).isFinishing() || ((Activity) target).isDestroyed())) {
            return;
        }
        if (target != null) {
            handleMessage(msg, target);
        }
    }

    public abstract void handleMessage(Message msg, T target);
}
