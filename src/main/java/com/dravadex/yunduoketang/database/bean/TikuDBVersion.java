/*
 * Pairs an id with three facts about one downloaded question bank and exposes them through getters
 * and setters. Nothing is computed here.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 本地题库文件：科目、解压后的路径和服务端版本时间戳。
 */
public class TikuDBVersion {

    private Long id;
    /**
     * Primitive int, unlike the boxed id, so it defaults to 0.
     */
    private int subjectId;
    private String path;
    /**
     * Primitive long, so a record never given a timestamp reads 0 rather than null.
     */
    private long createTime;

    public TikuDBVersion(Long id, int subjectId, String path, long createTime) {
        this.id = id;
        this.subjectId = subjectId;
        this.path = path;
        this.createTime = createTime;
    }

    public TikuDBVersion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
