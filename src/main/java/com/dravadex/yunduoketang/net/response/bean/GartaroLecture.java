/*
 * Describes one lecture row of a course catalogue. Server fields say which file it plays and where
 * that file is stored, study fields carry the user's progress, exercise and homework fields say
 * what follows the lecture, and a few client fields track the row while the list is shown. The
 * class is the item of a BRVAH multi-type adapter, which is why it reports an item type. It is
 * also Serializable, so a whole lecture can be written through Java serialization.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.io.Serializable;

/**
 * One lecture (lesson) of a course chapter: a video, audio, document, flash or test, with the
 * player ids of its storage, the user's study state and its exercises.
 */
public class GartaroLecture implements MultiItemEntity, Serializable {

    private long id;
    private String lectureName;
    private String fileType;
    private String storageType;
    private int fileId;
    private String videoCcId;
    private String webVideoId;
    private String webVideoDomain;
    private String privateDomain;
    private String bjyToken;
    private int bitrate;
    private double vodeoSize;
    private String videoTime;
    private long updateTime;
    private long sort;
    private int freeFlag;
    private long classTypeId;
    /**
     * Unlike the int fields, this Integer can be null, and unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer supplyCompanyId;
    private int studyStatus;
    private int studyLength;
    private String videoLeanPercent;
    private int passFlag;
    private int minutePer;
    private int topicNumPer;
    private long categoryId;
    private long subjectId;
    private long chapterId;
    private int hasCoursePractice;
    private int hasCourseExercise;
    private int hasHomework;
    private int homeworkId;
    private int homeworkType;
    /**
     * Both of these can be null. Java serialization of this lecture only succeeds if
     * CourseExerciseBean and FaceAuthenticationRules are Serializable as well, or if the fields
     * are null.
     */
    private CourseExerciseBean courseExercise;
    private FaceAuthenticationRules faceAuthenticationRules;
    // Set on the client while the catalogue is built or played.
    private int moduleId;
    private int parentPosition;
    private boolean showBottomLine;
    /**
     * These client fields are not transient, so they are written out along with the lecture when
     * it is serialized.
     */
    private boolean playing;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * 是否音频课时
     */
    public boolean isAudio() {
        // Returns true only when the lookup of fileType yields exactly the FILE_TYPE_AUDIO
        // constant. Enum constants are compared by identity, and any other result gives false.
        return VideoFileTypeEnum.FILE_TYPE_AUDIO == VideoFileTypeEnum.getTypeEnumByName(fileType);
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getVideoCcId() {
        return videoCcId;
    }

    public void setVideoCcId(String videoCcId) {
        this.videoCcId = videoCcId;
    }

    public String getWebVideoId() {
        return webVideoId;
    }

    public String getWebVideoDomain() {
        return webVideoDomain;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getBjyToken() {
        return bjyToken;
    }

    public int getBitrate() {
        return bitrate;
    }

    public double getVodeoSize() {
        return vodeoSize;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getSort() {
        return sort;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public Integer getSupplyCompanyId() {
        return supplyCompanyId;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    /**
     * This setter and the study-state setters below change only this object. Nothing here reports
     * the new values to the server.
     */
    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public String getVideoLeanPercent() {
        return videoLeanPercent;
    }

    public void setVideoLeanPercent(String videoLeanPercent) {
        this.videoLeanPercent = videoLeanPercent;
    }

    public int getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(int passFlag) {
        this.passFlag = passFlag;
    }

    public int getMinutePer() {
        return minutePer;
    }

    public int getTopicNumPer() {
        return topicNumPer;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getHasCoursePractice() {
        return hasCoursePractice;
    }

    public int getHasCourseExercise() {
        return hasCourseExercise;
    }

    public int getHasHomework() {
        return hasHomework;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public CourseExerciseBean getCourseExercise() {
        return courseExercise;
    }

    public FaceAuthenticationRules getFaceAuthenticationRules() {
        return faceAuthenticationRules;
    }

    public void setFaceAuthenticationRules(FaceAuthenticationRules faceAuthenticationRules) {
        this.faceAuthenticationRules = faceAuthenticationRules;
    }


    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * This is a plain field with no notification, so whatever shows the row has to redraw it after
     * the value changes.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Every lecture reports type 1. A multi-type adapter that mixes lectures with other rows must
     * give those rows different numbers so it can tell them apart.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
