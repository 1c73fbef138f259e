/*
 * Describes one practice batch: its name and type; the user, company, category and subject it
 * belongs to; how many topics it holds; and a sync flag. Every field except the strings is boxed,
 * so a partly filled batch keeps nulls rather than zeros. The class only stores these values and
 * computes none of them.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 本地生成的做题批次。
 */
public class TikuUserBatch {

    private Long id;
    private String batchName;
    private String batchType;
    private Integer userId;
    private Integer companyId;
    private Integer categoryId;
    private Integer subjectId;
    /**
     * Set as given. The class does not count topics, so this value can differ from the topics
     * actually in the batch.
     */
    private Integer totalTopic;
    /**
     * Integer flag, for which null and 0 are distinct values, so compare it after a null check
     * rather than by unboxing.
     */
    private Integer syncFlag;

    /**
     * Six adjacent Integer parameters, userId through syncFlag, mean a misplaced one still
     * compiles.
     */
    public TikuUserBatch(Long id, String batchName, String batchType, Integer userId, Integer companyId, Integer categoryId, Integer subjectId, Integer totalTopic, Integer syncFlag) {
        this.id = id;
        this.batchName = batchName;
        this.batchType = batchType;
        this.userId = userId;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.totalTopic = totalTopic;
        this.syncFlag = syncFlag;
    }

    public TikuUserBatch() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchType() {
        return batchType;
    }

    public void setBatchType(String batchType) {
        this.batchType = batchType;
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

    public Integer getTotalTopic() {
        return totalTopic;
    }

    public void setTotalTopic(Integer totalTopic) {
        this.totalTopic = totalTopic;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }
}
