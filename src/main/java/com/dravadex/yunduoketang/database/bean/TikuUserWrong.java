/*
 * Holds one wrong-answer entry per row: the topic and its parent, the user's answer, when it was
 * added, and user, company, category and subject tags, with delFlag and syncFlag as plain
 * Integers. It has fourteen boxed fields and direct accessors only, so no state is shared and
 * calls may come in any order. companyId is Integer here, unlike the String in TikuUserCollect.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 错题本。
 */
public class TikuUserWrong {

    /**
     * Long local key alongside the Integer remoteId and clientId, and none is derived from
     * another.
     */
    private Long id;
    private Integer remoteId;
    private Integer clientId;
    private Integer userId;
    private Integer topicId;
    private Integer parentId;
    private String topicType;
    /**
     * Stored unchanged; nothing here checks it against the topic.
     */
    private String userAnswer;
    /**
     * Long, like id, with no default, so it stays null unless set.
     */
    private Long addTime;
    private Integer companyId;
    private Integer categoryId;
    private Integer subjectId;
    /**
     * Only stored; setting delFlag changes no other field and triggers nothing.
     */
    private Integer delFlag;
    private Integer syncFlag;

    /**
     * Takes fourteen arguments in field order. Only id and addTime are Long and only topicType and
     * userAnswer are String, so the ten Integer parameters can be swapped without a compile error.
     */
    public TikuUserWrong(Long id, Integer remoteId, Integer clientId, Integer userId, Integer topicId, Integer parentId, String topicType, String userAnswer, Long addTime, Integer companyId, Integer categoryId, Integer subjectId, Integer delFlag, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.userId = userId;
        this.topicId = topicId;
        this.parentId = parentId;
        this.topicType = topicType;
        this.userAnswer = userAnswer;
        this.addTime = addTime;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.delFlag = delFlag;
        this.syncFlag = syncFlag;
    }

    /**
     * Leaves all fourteen fields null.
     */
    public TikuUserWrong() {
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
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

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }
}
