/*
 * Parsed page of homework: the root holds the list, and each entry carries its ids, names, type, a
 * status, a completion time and a score. Only getters exist, so every value is read as received.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of wapHomewrok/getMyHomewordList: one page of the user's homework.
 */
public class MyWorkBean {

    private List<StudentHomeworkListBean> studentHomeworkList;

    public List<StudentHomeworkListBean> getStudentHomeworkList() {
        return studentHomeworkList;
    }

    /**
     * A homework of a lesson; status 0 means not submitted yet.
     */
    public static class StudentHomeworkListBean {

        /**
         * The ids are longs, so they read 0 when absent.
         */
        private long homeworkId;
        private long classTypeId;
        private int type;
        private String homewordName;
        private String courseName;
        private String lessonName;
        private int status;
        /**
         * A String as received; it is not parsed into a date here.
         */
        private String completeTime;
        /**
         * A String, not a number, so it is not usable in arithmetic without parsing.
         */
        private String score;

        public long getHomeworkId() {
            return homeworkId;
        }

        public long getClassTypeId() {
            return classTypeId;
        }

        public int getType() {
            return type;
        }

        public String getHomewordName() {
            return homewordName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public int getStatus() {
            return status;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getScore() {
            return score;
        }
    }
}
