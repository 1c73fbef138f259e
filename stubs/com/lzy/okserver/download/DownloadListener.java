// Stand-in for OkGo 3's okserver (com.lzy.net:okserver, not served by Maven Central): only the members this app calls.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Hears of a download task on the main thread. onProgress is also called when the task pauses.
 * A task keeps one listener per tag.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
