/*
 * Mutable holder for one CC video download task, which CCDownloadHelper stores and reads back with
 * title as the row key. Setters for the fields that change return the object, so updates can be
 * chained, as in setStatus(...).setStart(...).
 */
package com.gartaro.video.videoplay.cc_config;

import java.util.Date;

/**
 * 一个 CC 视频下载任务：视频 id、文件标题、状态（100 等待、200 下载中、300 暂停、400 完成）、
 * 已下载和总字节数、清晰度、创建时间。
 */
public class DownloadInfo {

    private String videoId;
    private String title;
    private int status;
    private long start;
    private long end;
    /**
     * The constructor does not set this, so it stays 0 until setDefinition is called.
     */
    private int definition;
    /**
     * May be null; CCDownloadHelper stores a null value as 0.
     */
    private Date createTime;

    public DownloadInfo(String videoId, String title, int status, long start, long end, Date createTime) {
        this.videoId = videoId;
        this.title = title;
        this.status = status;
        this.start = start;
        this.end = end;
        this.createTime = createTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public DownloadInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public long getStart() {
        return start;
    }

    public DownloadInfo setStart(long start) {
        this.start = start;
        return this;
    }

    public long getEnd() {
        return end;
    }

    public DownloadInfo setEnd(long end) {
        this.end = end;
        return this;
    }

    public int getDefinition() {
        return definition;
    }

    public DownloadInfo setDefinition(int definition) {
        this.definition = definition;
        return this;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
