// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the Gensee server can't be reached, so every lookup ends in Callback.onErr.
package com.gensee.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;

public class RtComp {
    /** Error code the SDK reports when the connection to its server times out. */
    private static final int ERR_CONNECT_TIMEOUT = -101;

    private final Callback callback;

    public RtComp(Context context, Callback callback) {
        this.callback = callback;
    }

    /** Looks the room up; with no server there it reports a connection time-out. */
    public void initWithGensee(InitParam param) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onErr(ERR_CONNECT_TIMEOUT));
    }

    public interface Callback {
        void onInited(String rtParam);

        void onErr(int errCode);
    }
}
