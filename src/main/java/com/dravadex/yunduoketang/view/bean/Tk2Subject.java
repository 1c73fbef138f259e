/*
 * Describes one checkable subject in a list: ids, a name, a template number, a checked flag and
 * the position of its parent row. Through MultiItemEntity it gives the multi-type adapter a fixed
 * view type.
 */
package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Tk2Subject implements MultiItemEntity, Serializable {


    private long id;
    private long categoryId;
    private String subjectName;
    private int templateId;

    private int parentPosition;

    /**
     * Package-private, so classes in this package can change it directly without setChecked.
     */
    boolean checked;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public boolean isChecked() {
        return checked;
    }

    public long getId() {
        return id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    @Override
    public int getItemType() {
        // Always 1, so every subject gets the same view type and layout; other entities in a mixed
        // list need other numbers.
        return 1;
    }
}
