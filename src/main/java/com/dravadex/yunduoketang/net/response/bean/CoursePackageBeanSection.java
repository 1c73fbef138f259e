package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the course package lists: a titled header or a course package.
 */
public class CoursePackageBeanSection extends SectionEntity<CoursePackageBean> {

    public CoursePackageBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePackageBeanSection(CoursePackageBean bean) {
        super(bean);
    }
}
