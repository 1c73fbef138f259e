/*
 * Stores one topic entry per row as eleven boxed fields with plain accessors and no logic of its
 * own. Unlike TikuUserWrong and the exercise beans, companyId here is a String, so copying it to
 * or from those classes needs a conversion.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 收藏的题目。
 */
public class TikuUserCollect {

    /**
     * Long local key. remoteId is a separate Integer, and nothing here keeps the two in step.
     */
    private Long id;
    private Integer remoteId;
    private Integer userId;
    private Integer topicId;
    private String topicType;
    /**
     * Long rather than Integer. The class sets no unit or default, so any value, including null,
     * is stored as given.
     */
    private Long addTime;
    /**
     * String here but Integer in the other beans, so String.equals against an Integer from those
     * classes is always false.
     */
    private String companyId;
    private Integer categoryId;
    private Integer subjectId;
    /**
     * Both flags are Integer and may be null. The class gives no meaning to particular values.
     */
    private Integer delFlag;
    private Integer syncFlag;

    /**
     * Takes eleven arguments in field order. addTime is the only Long after id, and companyId and
     * topicType are the only Strings; all the rest are Integer.
     */
    public TikuUserCollect(Long id, Integer remoteId, Integer userId, Integer topicId, String topicType, Long addTime, String companyId, Integer categoryId, Integer subjectId, Integer delFlag, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.userId = userId;
        this.topicId = topicId;
        this.topicType = topicType;
        this.addTime = addTime;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.delFlag = delFlag;
        this.syncFlag = syncFlag;
    }

    /**
     * Leaves all eleven fields null until they are set.
     */
    public TikuUserCollect() {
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

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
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
