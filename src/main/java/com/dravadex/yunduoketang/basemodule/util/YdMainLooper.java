/*
 * A lazily created singleton Handler bound to the main looper, used to run work on the UI thread.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class YdMainLooper extends Handler {
    private static volatile YdMainLooper instance;

    private YdMainLooper() {
        super(Looper.getMainLooper());
    }

    public static YdMainLooper getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads without locking on every call.
        if (instance == null) {
            synchronized (YdMainLooper.class) {
                if (instance == null) {
                    instance = new YdMainLooper();
                }
            }
        }
        return instance;
    }

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this method returns. From any other thread,
        // including one with no looper, it is queued and the caller continues at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getInstance().post(runnable);
        }
    }
}
