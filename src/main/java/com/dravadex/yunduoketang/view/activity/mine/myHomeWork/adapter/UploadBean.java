/*
 * Holds one homework answer material as plain fields, read and written through accessors. It is
 * Serializable, so it can travel in a Bundle or an Intent, and all its fields are strings or an
 * int. The path constructor fills only uploadFilePath and leaves the other string fields null.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import java.io.Serializable;

/**
 * A material of a homework answer: a picture (local path or uploaded resource), a video or a
 * voice record.
 */
public class UploadBean implements Serializable {

    private String id;
    /**
     * This is a primitive int, so a bean built from just a path reports 0 here rather than null.
     */
    private int resourceId;
    private String uploadFilePath;
    private String videoId;
    private String videoName;
    private String storageType;

    public UploadBean() {
    }

    public UploadBean(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
}
