// Stand-in for OkGo 3's okserver (com.lzy.net:okserver, not served by Maven Central): only the members this app calls.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

/**
 * One download: its request, its file (folder plus file name, else the URL's last segment) and
 * its progress. start queues it on OkDownload's pool; a paused or failed task goes on from the
 * bytes it already has when the server answers the range with 206. Listeners hear of it on the
 * main thread.
 */
public class DownloadTask {

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private volatile Runner runner;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /**
     * Here the priority is only stored: OkDownload's pool takes waiting tasks first in, first out,
     * unlike okserver, whose queue starts waiting tasks by priority.
     */
    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Keeps the task's record in DownloadManager, so that OkDownload.restore finds it. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    /** Queues the task unless it is queued or running; a finished task whose file is there just reports onFinish. */
    public synchronized void start() {
        // In this stub a task starts without save() having been called first, unlike okserver,
        // where start() throws IllegalStateException when the task has no saved record.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        // A finished task whose file is gone is downloaded again here, unlike okserver, which
        // reports it through onError instead of restarting it.
        if (progress.status == Progress.FINISH && progress.filePath != null) {
            final File file = new File(progress.filePath);
            if (file.exists()) {
                post(listener -> listener.onFinish(file, progress));
                return;
            }
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(listener -> listener.onStart(progress));
        runner = new Runner();
        OkDownload.getInstance().getThreadPool().execute(runner);
    }

    /** Stops a queued or running task; listeners hear of it through onProgress. */
    public void pause() {
        if (stop()) {
            post(listener -> listener.onProgress(progress));
        }
    }

    /** Stops the task and forgets it and its record; with isDeleteFile its file is deleted too. */
    public void remove(boolean isDeleteFile) {
        stop();
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        post(listener -> {
            listener.onRemove(progress);
            listeners.remove(listener.tag);
        });
    }

    private synchronized boolean stop() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(runner);
        } else if (progress.status != Progress.LOADING) {
            return false;
        }
        progress.status = Progress.PAUSE;
        progress.speed = 0;
        runner = null;
        return true;
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void post(final Event event) {
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener listener : listeners.values()) {
                event.on(listener);
            }
        });
    }

    private class Runner implements Runnable {

        /** False once this run has been paused, removed or replaced by a newer start. */
        private boolean current() {
            return runner == this && progress.status == Progress.LOADING;
        }

        @Override
        public void run() {
            File file;
            long start;
            synchronized (DownloadTask.this) {
                if (runner != this || progress.status != Progress.WAITING) {
                    return;
                }
                progress.status = Progress.LOADING;
                file = progress.filePath != null ? new File(progress.filePath)
                        : progress.fileName != null ? new File(progress.folder, progress.fileName) : null;
                start = file != null && progress.currentSize > 0 && file.length() == progress.currentSize
                        ? progress.currentSize : 0;
            }
            okhttp3.Response response = null;
            try {
                response = progress.request.headers("Range", "bytes=" + start + "-").execute();
                if (!response.isSuccessful()) {
                    throw new IOException("network error! http response code is " + response.code());
                }
                ResponseBody body = response.body();
                boolean append = start > 0 && response.code() == 206;
                if (file == null) {
                    List<String> segments = response.request().url().pathSegments();
                    String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
                    file = new File(progress.folder, name.isEmpty() ? "download_" + System.currentTimeMillis() : name);
                }
                file.getParentFile().mkdirs();
                synchronized (DownloadTask.this) {
                    if (!current()) {
                        return;
                    }
                    progress.filePath = file.getAbsolutePath();
                    progress.currentSize = 0;
                    progress.totalSize = body.contentLength() < 0 ? -1 : (append ? start : 0) + body.contentLength();
                    progress.add(append ? start : 0);
                }
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        synchronized (DownloadTask.this) {
                            if (!current()) {
                                return;
                            }
                            out.write(buffer, 0, len);
                            progress.add(len);
                        }
                        if (progress.refresh(false)) {
                            post(listener -> listener.onProgress(progress));
                        }
                    }
                }
                final File done = file;
                synchronized (DownloadTask.this) {
                    if (!current()) {
                        return;
                    }
                    progress.status = Progress.FINISH;
                    progress.totalSize = progress.currentSize;
                    progress.fraction = 1;
                    progress.speed = 0;
                    runner = null;
                }
                post(listener -> listener.onFinish(done, progress));
            } catch (Throwable e) {
                synchronized (DownloadTask.this) {
                    if (!current()) {
                        return;
                    }
                    progress.status = Progress.ERROR;
                    progress.exception = e;
                    progress.speed = 0;
                    runner = null;
                }
                post(listener -> listener.onError(progress));
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        }
    }
}
