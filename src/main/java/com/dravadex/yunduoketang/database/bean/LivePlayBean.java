/*
 * Group row for an expandable list of downloadable lessons: item type 0 and level 0 set it apart
 * from LessonsBean rows, which report type 1. It keeps a module id and name, a group select flag
 * and its own lessons list.
 */
package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LivePlayBean extends AbstractExpandableItem<LessonsBean> implements MultiItemEntity {

    private String moduleName;//课程分类名字
    private Long moduleId;
    //下载按钮 全选
    private boolean groupSelected;

    /**
     * Set only through setLessons and kept apart from the base class's sub-item storage, which
     * nothing here fills.
     */
    private List<LessonsBean> lessons;

    /**
     * Public and also reachable through getOnclick and setOnclick; starts false unless the
     * four-argument constructor sets it.
     */
    public boolean onclick = false;


    public LivePlayBean(){}

    public LivePlayBean(boolean onclick, Long moduleId, String moduleName,
                        boolean groupSelected) {
        this.onclick = onclick;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.groupSelected = groupSelected;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<LessonsBean> lessonsBeans) {
        lessons = lessonsBeans;
    }

    @Override
    public int getItemType() {
        return 0; //多布局使用到
    }

    /**
     * isGroupSelected and getGroupSelected return the same field.
     */
    public boolean isGroupSelected() {
        return groupSelected;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public boolean getOnclick() {
        return this.onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }

    public Long getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public boolean getGroupSelected() {
        return this.groupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        this.groupSelected = groupSelected;
    }
}
