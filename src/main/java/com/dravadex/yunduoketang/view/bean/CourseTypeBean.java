/*
 * Tree node for the course filter: a category has an id, a name, a parent id and a checked flag,
 * and it collects its sub-categories through addChild. The caller builds the tree by creating
 * nodes and adding each second-level node to its first-level parent. Nothing here checks that a
 * child's parentId matches its parent's id.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A course category (first level) or sub-category (second level) of the course filters; the
 * first level holds its sub-categories as children.
 */
public class CourseTypeBean {

    /**
     * Long rather than long, so an id or parentId may be null when built through the first
     * constructor.
     */
    private Long id;
    private String itemName;
    private Long parentId;
    private boolean checked;
    /**
     * Starts empty rather than null, so getChildren can be iterated even for a node with no
     * sub-categories.
     */
    private List<CourseTypeBean> children = new ArrayList<>();

    public CourseTypeBean(Long id, String itemName, Long parentId) {
        this.id = id;
        this.itemName = itemName;
        this.parentId = parentId;
    }

    /**
     * Boxes the primitive ids and delegates to the first constructor; through this overload the
     * ids are never null.
     */
    public CourseTypeBean(long id, String itemName, long parentId) {
        this(Long.valueOf(id), itemName, Long.valueOf(parentId));
    }

    public Long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public Long getParentId() {
        return parentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CourseTypeBean> getChildren() {
        return children;
    }

    public void addChild(CourseTypeBean child) {
        children.add(child);
    }
}
