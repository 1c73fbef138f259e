package com.dravadex.yunduoketang.net.response.bean;

/**
 * A course category shown in the home page subject section.
 */
public class CourseItemListBean {

    private Long id;
    private String itemName;
    private Long parentId;

    public Long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public Long getParentId() {
        return parentId;
    }
}
