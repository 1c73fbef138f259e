/*
 * Logger strategy that writes nothing itself: each log call becomes a Handler message with the
 * priority as what, the text as obj and any non-empty tag in the data bundle, so the handler's
 * thread does the writing in order.
 */
package com.dravadex.yunduoketang.basemodule.util.logger;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogStrategy;

public class YDDiskLogStrategy implements LogStrategy {
    @NonNull
    private final Handler handler;

    public YDDiskLogStrategy(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        Message msg = handler.obtainMessage(priority, message);
        if (!TextUtils.isEmpty(tag)) {
            msg.getData().putString("tag", tag);
        }
        handler.sendMessage(msg);
    }
}
