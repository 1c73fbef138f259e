/*
 * Holds one row pairing a batch with a topic as plain mutable state. Nothing here validates or
 * derives values, so callers own the consistency of every field.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 本地批次里的题目。
 */
public class TikuUserBatchTopic {

    /**
     * Long, unlike the Integer ids beside it. It stays null until assigned, as does every boxed
     * field after the no-arg constructor.
     */
    private Long id;
    private Integer batchId;
    private Integer topicId;
    private Integer syncFlag;

    /**
     * Assigns the arguments by position in declaration order. Three Integer parameters sit in a
     * row, so a swapped pair still compiles.
     */
    public TikuUserBatchTopic(Long id, Integer batchId, Integer topicId, Integer syncFlag) {
        this.id = id;
        this.batchId = batchId;
        this.topicId = topicId;
        this.syncFlag = syncFlag;
    }

    public TikuUserBatchTopic() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }
}
