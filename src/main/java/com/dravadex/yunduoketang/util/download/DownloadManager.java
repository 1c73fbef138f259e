/*
 * Downloads files over HTTP one at a time and reports each stage to a listener on the main thread.
 * start picks the target file, records its path on the task, posts onAdd and queues download on a
 * single-thread executor, so tasks run strictly in the order they were started. The directory and
 * listener are read when start is called, so a later getInstance or setListener affects only tasks
 * started afterwards. download streams the response body over any existing file and reports
 * failures through onError with one of the ERROR_ codes.
 */
package com.dravadex.yunduoketang.util.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：按顺序逐个下载到 getInstance 时给出的目录，状态经 DownloadListener 在主线程回调。
 */
public class DownloadManager {
    /**
     * 网络错误或服务器返回失败
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * 写文件失败
     */
    public static final int ERROR_IO = 2;

    private static DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadDir;
    private DownloadListener listener;

    private DownloadManager() {
    }

    /**
     * @param downloadDir 之后 start 的任务保存到该目录
     */
    public static synchronized DownloadManager getInstance(Context context, String downloadDir) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        // Replaces the directory even when the instance already exists; tasks that were already
        // started keep the file chosen when their start ran.
        instance.downloadDir = downloadDir;
        return instance;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start(final DownloadTaskInfo task) {
        // Example: a URL ending in "/files/a.zip" saves as "a.zip". A URL with no path segment
        // gives null, which falls back to the 32-character MD5 of the whole URL. Two URLs that end
        // in the same segment map to the same file.
        String name = Uri.parse(task.getUrl()).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = MD5Utils.getMD5(task.getUrl());
        }
        final File file = new File(downloadDir, name);
        task.setPath(file.getAbsolutePath());
        // Captured now, so a later setListener does not redirect this task's callbacks. When it is
        // null, every notice for the task is dropped.
        final DownloadListener callback = listener;
        notify(callback, new Notice() {
            @Override
            public void send(DownloadListener l) {
                l.onAdd(task);
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(task, file, callback);
            }
        });
    }

    private void download(final DownloadTaskInfo task, File file, final DownloadListener callback) {
        notify(callback, new Notice() {
            @Override
            public void send(DownloadListener l) {
                l.onStart(task);
            }
        });
        // Sent only when no file of that name exists yet. An existing file is still truncated and
        // written from byte zero, not resumed.
        if (!file.exists()) {
            notify(callback, new Notice() {
                @Override
                public void send(DownloadListener l) {
                    l.onFirstStart(task);
                }
            });
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Response response;
        try {
            // This is a blocking call on the executor thread. Any exception here, including an
            // invalid URL rejected by the request builder, is reported as ERROR_NETWORK.
            response = client.newCall(new Request.Builder().url(task.getUrl()).build()).execute();
        } catch (Exception e) {
            error(callback, task, ERROR_NETWORK);
            return;
        }
        ResponseBody body = response.body();
        // A non-2xx status or a missing body counts as a network error; the response is closed
        // before returning.
        if (!response.isSuccessful() || body == null) {
            response.close();
            error(callback, task, ERROR_NETWORK);
            return;
        }
        // OkHttp gives -1 when the length is unknown, and then no progress is posted.
        long total = body.contentLength();
        // errorCode records which side a caught IOException came from. It is ERROR_IO while
        // opening the file, writing, or closing the streams after the loop, and ERROR_NETWORK
        // while reading the body.
        int errorCode = ERROR_IO;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int len;
            errorCode = ERROR_NETWORK;
            while ((len = in.read(buffer)) != -1) {
                errorCode = ERROR_IO;
                out.write(buffer, 0, len);
                errorCode = ERROR_NETWORK;
                done += len;
                if (total > 0) {
                    // Example: 3,000 of 12,000 bytes gives 25. Because the percentage never
                    // decreases, each whole value is posted once.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notify(callback, new Notice() {
                            @Override
                            public void send(DownloadListener l) {
                                l.onProgressUpdate(percent, task);
                            }
                        });
                    }
                }
            }
            errorCode = ERROR_IO;
        } catch (IOException e) {
            error(callback, task, errorCode);
            return;
        } finally {
            // Runs after try-with-resources has closed both streams, on both the success and
            // failure paths.
            response.close();
        }
        notify(callback, new Notice() {
            @Override
            public void send(DownloadListener l) {
                l.onSuccess(task);
            }
        });
    }

    private void error(DownloadListener callback, final DownloadTaskInfo task, final int code) {
        notify(callback, new Notice() {
            @Override
            public void send(DownloadListener l) {
                l.onError(task, code);
            }
        });
    }

    /**
     * The notice is posted to the main looper, so callbacks arrive on the main thread in the order
     * they were posted.
     */
    private void notify(final DownloadListener callback, final Notice notice) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notice.send(callback);
            }
        });
    }

    private interface Notice {
        void send(DownloadListener listener);
    }
}
