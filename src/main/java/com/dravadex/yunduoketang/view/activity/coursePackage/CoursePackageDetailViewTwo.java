/*
 * Adds to the package detail view the calls its second layout's sections make: buying a stage, the
 * paid state, the fragment manager and the package id.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import androidx.fragment.app.FragmentManager;

import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;

/**
 * 课程包详情第二种样式：阶段、标题等分区视图通过它访问页面。
 */
public interface CoursePackageDetailViewTwo extends CoursePackageDetailConstract.View {

    /**
     * 购买单个阶段
     */
    void buyStageAndClassTypes(StageAndClassTypesBean bean);

    /**
     * 课程包是否已购买
     */
    boolean isPaid();

    FragmentManager getViewFragmentManager();

    int getCoursePackageId();
}
