/*
 * Mirrors TikuUserExercise field for field with the same names and types, adding remoteId and
 * clientId after id and isNet before syncFlag, twenty-three fields in all. Nothing here links the
 * values. useTime is not derived from startTime and endTime, the three topic counters are not
 * checked against each other, and isNet is only stored. Code that builds one from a
 * TikuUserExercise has to copy each shared field and set the three extra ones itself.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 练习记录，服务端同步下来的 (isNet 1) 或由本地记录转换的 (isNet 0)。
 */
public class TikuUserExerciseNet {

    /**
     * Long local key. remoteId and clientId are separate Integer keys, and none is derived from
     * another.
     */
    private Long id;
    private Integer remoteId;
    private Integer clientId;
    private Integer exerciseId;
    private String exerciseType;
    private String exerciseName;
    private Integer userId;
    private Integer companyId;
    private Integer categoryId;
    private Integer subjectId;
    private Integer chapterId;
    /**
     * Long while chapterId is Integer, the same as in TikuUserExercise, so these values copy
     * across without conversion.
     */
    private Long sectionId;
    private Integer topicMode;
    private String status;
    /**
     * The timestamps are Long and useTime is Integer. For example, setting endTime leaves useTime
     * as it was.
     */
    private Long startTime;
    private Long endTime;
    private Integer useTime;
    /**
     * Independent counters; nothing checks correctTopic plus errorTopic against totalTopic.
     */
    private Integer totalTopic;
    private Integer correctTopic;
    private Integer errorTopic;
    private Double exerciseScore;
    /**
     * Integer, so it may be null as well as hold a set value. Unboxing null throws
     * NullPointerException.
     */
    private Integer isNet;
    private Integer syncFlag;

    /**
     * Takes twenty-three arguments in field order. Against the TikuUserExercise constructor, two
     * Integers are inserted after id and one before syncFlag, so every position from exerciseId
     * onward shifts by two.
     */
    public TikuUserExerciseNet(Long id, Integer remoteId, Integer clientId, Integer exerciseId, String exerciseType, String exerciseName, Integer userId, Integer companyId, Integer categoryId, Integer subjectId, Integer chapterId, Long sectionId, Integer topicMode, String status, Long startTime, Long endTime, Integer useTime, Integer totalTopic, Integer correctTopic, Integer errorTopic, Double exerciseScore, Integer isNet, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.exerciseId = exerciseId;
        this.exerciseType = exerciseType;
        this.exerciseName = exerciseName;
        this.userId = userId;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.topicMode = topicMode;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.useTime = useTime;
        this.totalTopic = totalTopic;
        this.correctTopic = correctTopic;
        this.errorTopic = errorTopic;
        this.exerciseScore = exerciseScore;
        this.isNet = isNet;
        this.syncFlag = syncFlag;
    }

    /**
     * Leaves all twenty-three fields null.
     */
    public TikuUserExerciseNet() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getTopicMode() {
        return topicMode;
    }

    public void setTopicMode(Integer topicMode) {
        this.topicMode = topicMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getUseTime() {
        return useTime;
    }

    public void setUseTime(Integer useTime) {
        this.useTime = useTime;
    }

    public Integer getTotalTopic() {
        return totalTopic;
    }

    public void setTotalTopic(Integer totalTopic) {
        this.totalTopic = totalTopic;
    }

    public Integer getCorrectTopic() {
        return correctTopic;
    }

    public void setCorrectTopic(Integer correctTopic) {
        this.correctTopic = correctTopic;
    }

    public Integer getErrorTopic() {
        return errorTopic;
    }

    public void setErrorTopic(Integer errorTopic) {
        this.errorTopic = errorTopic;
    }

    public Double getExerciseScore() {
        return exerciseScore;
    }

    public void setExerciseScore(Double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public Integer getIsNet() {
        return isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }
}
