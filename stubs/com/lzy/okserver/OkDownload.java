// Stand-in for OkGo 3's okserver (com.lzy.net:okserver, not served by Maven Central): only the members this app calls.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The download tasks by tag. Tasks run on a pool of three threads (core size adjustable); the
 * others wait their turn. Files go to the folder set here, unless a task names its own.
 */
public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private String folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE,
            60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task kept under tag, or a new one that will send request. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        synchronized (INSTANCE.taskMap) {
            DownloadTask task = INSTANCE.taskMap.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.folder = INSTANCE.folder;
                progress.request = request;
                task = new DownloadTask(progress);
                INSTANCE.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** Builds the tasks of saved records that have none; returns the task of every record. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (INSTANCE.taskMap) {
            for (Progress progress : progressList) {
                DownloadTask task = INSTANCE.taskMap.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    INSTANCE.taskMap.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    /** Forgets a removed task (DownloadTask.remove). */
    public void removeTask(String tag) {
        synchronized (taskMap) {
            taskMap.remove(tag);
        }
    }

    public void startAll() {
        for (DownloadTask task : allTasks()) {
            task.start();
        }
    }

    public void pauseAll() {
        for (DownloadTask task : allTasks()) {
            task.pause();
        }
    }

    /** Removes every task and its record; downloaded files stay. */
    public void removeAll() {
        for (DownloadTask task : allTasks()) {
            task.remove(false);
        }
    }

    private List<DownloadTask> allTasks() {
        synchronized (taskMap) {
            return new ArrayList<>(taskMap.values());
        }
    }
}
