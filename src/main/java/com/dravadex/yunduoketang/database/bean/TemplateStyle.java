package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

@Entity
public class TemplateStyle {
    public List<MenuBarBean> navigators;//导航列表
    @Id
    private Long id;
    public int indexTemplateStyle;
    public int personalCenterTemplateStyle;
    public int moduleShowFlag;
    public int wrapFlag;
    public String themeColor = "";//主题色
    public int courseDetailTemplate;//课程详情
    public int packageDetailTemplate;//班级详情
    public int tikuDetailTemplate;//题库详情
    public int classScheduleTemplate;//课程表

    @Generated(hash = 1264591448)
    public TemplateStyle(int indexTemplateStyle, int personalCenterTemplateStyle,
                         int moduleShowFlag, int wrapFlag, String themeColor, int courseDetailTemplate,
                         int packageDetailTemplate, int tikuDetailTemplate, int classScheduleTemplate,
                         Long id) {
        this.indexTemplateStyle = indexTemplateStyle;
        this.personalCenterTemplateStyle = personalCenterTemplateStyle;
        this.moduleShowFlag = moduleShowFlag;
        this.wrapFlag = wrapFlag;
        this.themeColor = themeColor;
        this.courseDetailTemplate = courseDetailTemplate;
        this.packageDetailTemplate = packageDetailTemplate;
        this.tikuDetailTemplate = tikuDetailTemplate;
        this.classScheduleTemplate = classScheduleTemplate;
        this.id = id;
    }

    @Generated(hash = 1183003756)
    public TemplateStyle() {
    }

    public List<MenuBarBean> getNavigators() {
        return navigators;
    }

    public void setNavigators(List<MenuBarBean> navigators) {
        this.navigators = navigators;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndexTemplateStyle() {
        return this.indexTemplateStyle;
    }

    public void setIndexTemplateStyle(int indexTemplateStyle) {
        this.indexTemplateStyle = indexTemplateStyle;
    }

    public int getPersonalCenterTemplateStyle() {
        return this.personalCenterTemplateStyle;
    }

    public void setPersonalCenterTemplateStyle(int personalCenterTemplateStyle) {
        this.personalCenterTemplateStyle = personalCenterTemplateStyle;
    }

    public int getModuleShowFlag() {
        return this.moduleShowFlag;
    }

    public void setModuleShowFlag(int moduleShowFlag) {
        this.moduleShowFlag = moduleShowFlag;
    }

    public int getWrapFlag() {
        return this.wrapFlag;
    }

    public void setWrapFlag(int wrapFlag) {
        this.wrapFlag = wrapFlag;
    }

    public String getThemeColor() {
        return this.themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getCourseDetailTemplate() {
        return this.courseDetailTemplate;
    }

    public void setCourseDetailTemplate(int courseDetailTemplate) {
        this.courseDetailTemplate = courseDetailTemplate;
    }

    public int getPackageDetailTemplate() {
        return this.packageDetailTemplate;
    }

    public void setPackageDetailTemplate(int packageDetailTemplate) {
        this.packageDetailTemplate = packageDetailTemplate;
    }

    public int getTikuDetailTemplate() {
        return this.tikuDetailTemplate;
    }

    public void setTikuDetailTemplate(int tikuDetailTemplate) {
        this.tikuDetailTemplate = tikuDetailTemplate;
    }

    public int getClassScheduleTemplate() {
        return this.classScheduleTemplate;
    }

    public void setClassScheduleTemplate(int classScheduleTemplate) {
        this.classScheduleTemplate = classScheduleTemplate;
    }

}
