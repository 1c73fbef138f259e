/*
 * A grid check adapter for the course fragment, built through its @Inject constructor, which also
 * keeps the fragment in a field.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import javax.inject.Inject;

public class CourseSortAdapter extends GridCheckAdapter {
    private CourseFragment mCourseFragment;

    @Inject
    public CourseSortAdapter(CourseFragment courseFragment) {
        super(courseFragment);
        mCourseFragment = courseFragment;
    }

}
