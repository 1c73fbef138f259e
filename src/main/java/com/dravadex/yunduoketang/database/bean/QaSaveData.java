/*
 * A draft record filled from the constructor or setters and read back field by field. The class
 * itself enforces none of the type or target rules given in its class comment.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 问答草稿：提问或回复时未发布就退出所存的内容。
 * type 与 QaReplyActivity 的 TYPE 相同（1 回复，2 课程提问，3 首页提问）；
 * targetId 为回复的问题 id 或提问的课程 id（首页提问为 0）；imgPaths 为本地图片路径，以逗号分隔。
 */
public class QaSaveData {
    private Long id;
    private int type;
    /**
     * Primitive long, so a home-page question stores 0 rather than null.
     */
    private long targetId;
    private String title;
    private String content;
    /**
     * For two images the value looks like "/a.jpg,/b.jpg", which splits on the comma into two
     * paths.
     */
    private String imgPaths;

    /**
     * Argument order follows the fields. title, content and imgPaths are all strings, so a swapped
     * argument compiles.
     */
    public QaSaveData(Long id, int type, long targetId, String title, String content, String imgPaths) {
        this.id = id;
        this.type = type;
        this.targetId = targetId;
        this.title = title;
        this.content = content;
        this.imgPaths = imgPaths;
    }

    public QaSaveData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }
}
