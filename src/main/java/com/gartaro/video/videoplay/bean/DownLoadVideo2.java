/*
 * Serializable record of one downloaded lesson. It holds the video id, lesson, course and chapter
 * data, storage state, and the downloaded file's type, id and URL. Its only logic beyond accessors
 * is isAudio, which classifies the lesson from fileType.
 */
package com.gartaro.video.videoplay.bean;

import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.io.Serializable;

/**
 * The download service's copy of a downloaded lecture (database DownLoadVideo). The two are
 * converted into each other through JSON, so this class keeps every field of DownLoadVideo under
 * the same name.
 */
public class DownLoadVideo2 implements Serializable {

    /**
     * Wrapper-typed fields such as this one stay null when unset, while primitive fields such as
     * moduleId, fileId and downFlag default to 0.
     */
    private Long id;
    private String vid;
    private Long lessonId;
    private String state;
    private Integer bitrate;
    private String storageType;
    private Long createdate;
    private String videoName;
    private Long companyId;
    private Long userId;
    private Long courseId;
    private String courseName;
    private String cover;
    private Boolean selected;
    private long moduleId;
    private String fileType;
    private int fileId;
    private String fileUrl;
    private int downFlag;
    private long updateTime;
    private Long sort;
    private String chapterName;
    private long chapterUpdateTime;
    private long chapterID;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setCreatedate(Long createdate) {
        this.createdate = createdate;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * 是否音频课时
     */
    public boolean isAudio() {
        // True only when VideoFileTypeEnum's lookup of fileType returns the FILE_TYPE_AUDIO
        // constant. Comparing by identity works because each enum constant is a single instance.
        return VideoFileTypeEnum.FILE_TYPE_AUDIO == VideoFileTypeEnum.getTypeEnumByName(fileType);
    }
}
