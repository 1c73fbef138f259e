/*
 * Holds the same batch fields as TikuUserBatch, in the same order, with remoteId and clientId
 * added after id and isNet added before syncFlag. Every value is stored and returned unchanged,
 * and the class has no conversion method, so turning a local batch into one of these means copying
 * field by field. All non-string fields are boxed, so unset ones read null.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 做题批次，服务端同步下来的 (isNet 1) 或由本地批次转换的 (isNet 0)。
 */
public class TikuUserBatchNet {

    private Long id;
    /**
     * remoteId and clientId are separate Integer fields beside the Long id; nothing here keeps the
     * three consistent with one another.
     */
    private Integer remoteId;
    private Integer clientId;
    private String batchName;
    private String batchType;
    private Integer userId;
    private Integer companyId;
    private Integer categoryId;
    private Integer subjectId;
    private Integer totalTopic;
    /**
     * Integer, so besides 1 and 0 it can be null; test it with a null check before unboxing.
     */
    private Integer isNet;
    private Integer syncFlag;

    /**
     * Twelve positional arguments, including seven adjacent Integer parameters from userId to
     * syncFlag, let a misordered call compile, so match parameters to fields when editing.
     */
    public TikuUserBatchNet(Long id, Integer remoteId, Integer clientId, String batchName, String batchType, Integer userId, Integer companyId, Integer categoryId, Integer subjectId, Integer totalTopic, Integer isNet, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.batchName = batchName;
        this.batchType = batchType;
        this.userId = userId;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.totalTopic = totalTopic;
        this.isNet = isNet;
        this.syncFlag = syncFlag;
    }

    public TikuUserBatchNet() {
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
