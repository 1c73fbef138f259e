// Stand-in for the CC (bokecc) live demo module (not served by Maven Central): only the members this app calls.
// Plain stand-in: the replay package server can't be reached, so every started download is kept
// as a task in the failed status (5) and reported so.
package com.bokecc.dwlivedemo.download;

import android.os.Handler;
import android.os.Looper;

public class DownLoadManager {
    private static final int STATUS_PAUSED = 3;
    private static final int STATUS_FAILED = 5;
    private static final TasksManagerDBController DB_CONTROLLER = new TasksManagerDBController();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownLoadTaskListener listener;
    private int querySize = 1;

    public static TasksManagerDBController getTasksManagerDBController() {
        return DB_CONTROLLER;
    }

    public void setDownLoaddingQuerySize(int size) {
        querySize = size;
    }

    public DownLoadTaskListener getDownLoadTaskListener() {
        return listener;
    }

    public void setDownLoadTaskListener(DownLoadTaskListener listener) {
        this.listener = listener;
    }

    public void start(DownLoadBean bean) {
        changeStatus(bean, STATUS_FAILED);
    }

    public void reStart(DownLoadBean bean) {
        changeStatus(bean, STATUS_FAILED);
    }

    public void reDownload(DownLoadBean bean) {
        changeStatus(bean, STATUS_FAILED);
    }

    public void pause(DownLoadBean bean) {
        changeStatus(bean, STATUS_PAUSED);
    }

    public void delete(DownLoadBean bean) {
        if (bean != null) {
            DB_CONTROLLER.remove(bean);
        }
    }

    private void changeStatus(DownLoadBean bean, int status) {
        if (bean == null) {
            return;
        }
        bean.setTaskStatus(status);
        DB_CONTROLLER.save(bean);
        if (listener != null) {
            DownLoadTaskListener l = listener;
            handler.post(() -> l.statusChange(status, bean));
        }
    }
}
