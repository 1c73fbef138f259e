// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A main-thread Handler that holds its owner weakly and drops messages once it is gone. */
public abstract class ZSWeakReferenceHandler extends Handler {
    private final WeakReference<Object> owner;

    public ZSWeakReferenceHandler(Object owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        Object o = owner.get();
        if (o != null) {
            handleMessage(msg, o);
        }
    }

    protected abstract void handleMessage(Message msg, Object owner);
}
