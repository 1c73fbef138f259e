/*
 * Carries the same batch-topic pairing as TikuUserBatchTopic, with the same names and types for
 * id, batchId, topicId and syncFlag, plus remoteId, clientId and isNet. No method reads or
 * combines fields, and each getter returns what the matching setter or constructor stored.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 批次里的题目，服务端同步下来的或由本地转换的。
 */
public class TikuUserBatchTopicNet {

    private Long id;
    /**
     * remoteId and clientId are both Integer while id is Long, so moving a value between them
     * needs an explicit conversion.
     */
    private Integer remoteId;
    private Integer clientId;
    private Integer batchId;
    private Integer topicId;
    private Integer isNet;
    private Integer syncFlag;

    /**
     * Takes seven arguments in field order: remoteId and clientId follow id, and isNet sits just
     * before syncFlag. Every argument except id is Integer, so a misordered call still compiles.
     */
    public TikuUserBatchTopicNet(Long id, Integer remoteId, Integer clientId, Integer batchId, Integer topicId, Integer isNet, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.batchId = batchId;
        this.topicId = topicId;
        this.isNet = isNet;
        this.syncFlag = syncFlag;
    }

    /**
     * Leaves every field null, and unboxing one into an int throws NullPointerException.
     */
    public TikuUserBatchTopicNet() {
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

    public Integer getBatchId() {
        return batchId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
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
