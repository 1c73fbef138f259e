/*
 * Plain holder for one course category: id, display name and parent id, all nullable.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 课程分类：一级分类 parentId 为 0。
 */
public class CourseList {

    private Long id;
    private String itemName;
    /**
     * parentId is a Long. Test for the top level with Long.valueOf(0).equals(parentId), or check
     * for null first, since parentId == 0 unboxes and throws on null.
     */
    private Long parentId;

    public CourseList(Long id, String itemName, Long parentId) {
        this.id = id;
        this.itemName = itemName;
        this.parentId = parentId;
    }

    public CourseList() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
