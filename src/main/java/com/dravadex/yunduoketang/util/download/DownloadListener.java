/*
 * Callbacks for the stages of a download task. DownloadManager posts its calls to the main thread
 * in this order: add, start, first start when no local file exists, progress, and finally error or
 * success.
 */
package com.dravadex.yunduoketang.util.download;

/**
 * 下载状态回调（主线程）
 */
public interface DownloadListener {

    /**
     * 开始下载
     */
    void onStart(DownloadTaskInfo task);

    /**
     * 本地没有该文件，从头开始下载
     */
    void onFirstStart(DownloadTaskInfo task);

    /**
     * @param progress 进度百分比 0-100
     */
    void onProgressUpdate(Integer progress, DownloadTaskInfo task);

    /**
     * 任务加入
     */
    void onAdd(DownloadTaskInfo task);

    /**
     * 已有任务在下载，新任务排队等待
     */
    void onAddWait(DownloadTaskInfo task);

    /**
     * 任务已在队列或下载中，没有重复加入
     */
    void onAdded(DownloadTaskInfo task);

    void onPause(DownloadTaskInfo task);

    /**
     * @param errorCode DownloadManager.ERROR_*
     */
    void onError(DownloadTaskInfo task, int errorCode);

    void onSuccess(DownloadTaskInfo task);
}
