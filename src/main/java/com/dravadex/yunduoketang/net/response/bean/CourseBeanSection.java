package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the home course lists: a titled header, or a course with its 1-based position in the
 * section; vip marks the rows of the member course section.
 */
public class CourseBeanSection extends SectionEntity<CourseBean> {

    public int postion;
    private boolean vip;

    public CourseBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseBeanSection(CourseBean bean, int postion) {
        super(bean);
        this.postion = postion;
    }

    public CourseBeanSection(CourseBean bean, int postion, boolean vip) {
        this(bean, postion);
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
