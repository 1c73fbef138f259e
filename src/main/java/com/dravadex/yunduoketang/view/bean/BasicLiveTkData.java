/*
 * Declares the course-exercise data, supply company id and class node id a live class supplies.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.CourseExerciseBean;

public interface BasicLiveTkData {

    CourseExerciseBean getCourseExerciseBean();

    int getHasCourseExercise();

    Integer getSupplyCompanyId();

    long getclassNodeId();
}
