/*
 * Holds one download's URL, the local path that DownloadManager assigns when the task is started,
 * and three caller-set values (tikuId, topicNum, timestamp) that the download code never reads.
 * The constructor does not store the context argument.
 */
package com.dravadex.yunduoketang.util.download;

import android.content.Context;

/**
 * 一个下载任务：下载地址、保存路径（由 DownloadManager 设定）及题库信息
 */
public class DownloadTaskInfo {
    private final String url;
    private String path;
    private int tikuId;
    private int topicNum;
    private long timestamp;

    public DownloadTaskInfo(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 下载到的本地文件路径
     */
    public String getPath() {
        return path;
    }

    /**
     * Package-private, so only code in this package, such as DownloadManager.start, sets it.
     * getPath returns null until start has run for this task.
     */
    void setPath(String path) {
        this.path = path;
    }

    public int getTikuId() {
        return tikuId;
    }

    public void setTikuId(int tikuId) {
        this.tikuId = tikuId;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
