package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of the video permission check: the course state (1 expired) and, per lesson, how many
 * views are left.
 */
public class ValidateCourseValidityBean {

    private int courseStatus;
    private List<LessonsBean> lessons;

    public int getCourseStatus() {
        return courseStatus;
    }

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public static class LessonsBean {

        private long lessonId;
        private Long residueDegree;

        public long getLessonId() {
            return lessonId;
        }

        public Long getResidueDegree() {
            return residueDegree;
        }
    }
}
