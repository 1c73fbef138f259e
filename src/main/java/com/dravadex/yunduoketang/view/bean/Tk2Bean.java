/*
 * Top-level entry for an expandable list whose children are Tk2Subject items, and also
 * Java-serializable. It carries identity, naming, icon, status and count fields plus an arrow int
 * and a subjects list, all behind plain accessors. View type and level are fixed at 0, so every
 * instance is treated as the same top-level row. The subjects field is a separate list from the
 * expandable base class's own sub-items.
 */
package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class Tk2Bean extends AbstractExpandableItem<Tk2Subject> implements Serializable, MultiItemEntity {

    private String companyId;
    private String iconUrl;
    private String kbName;
    private String schoolId;
    /**
     * Plain int with a getter and setter. Nothing in this class reads or changes it.
     */
    private int arrow;
    private int status;
    /**
     * Stored independently of subjects, so nothing here keeps it equal to subjects.size().
     */
    private int subjectCount;
    private long id;
    /**
     * Typed as ArrayList, not List, so the setter accepts only ArrayList. For Java serialization
     * to succeed, each Tk2Subject element must itself be serializable, or writing this bean throws
     * NotSerializableException.
     */
    private ArrayList<Tk2Subject> subjects;

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKbName(String kbName) {
        this.kbName = kbName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public void setSubjects(ArrayList<Tk2Subject> subjects) {
        this.subjects = subjects;
    }

    public long getId() {
        return id;
    }

    public String getKbName() {
        return kbName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public int getArrow() {
        return arrow;
    }

    public ArrayList<Tk2Subject> getSubjects() {
        return subjects;
    }

    @Override
    public int getItemType() {
        // Constant 0, so all entries share one adapter view type.
        return 0;
    }

    @Override
    public int getLevel() {
        // Constant 0 marks each instance as a top-level group above its Tk2Subject children.
        return 0;
    }
}
