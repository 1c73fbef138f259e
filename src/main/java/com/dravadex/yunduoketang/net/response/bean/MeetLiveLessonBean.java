/*
 * Holds one page of live lessons: flag and msg describe the call, totalCount gives a count, and
 * data lists this page's lessons. Each DataBean also serves as a BasicLiveTkData and answers that
 * interface's exercise, supplier and node id queries from its own fields, using lessonId as the
 * node id.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.view.bean.BasicLiveTkData;

import java.util.List;

/**
 * Reply of course/getClassModuleLessonsBymid: one page of the live lessons of a module. A lesson
 * is turned into a LiveFace through JSON, so its fields carry LiveFace's names.
 */
public class MeetLiveLessonBean {

    private int flag;
    private String msg;
    private int totalCount;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements BasicLiveTkData {

        /**
         * This is kept as a String even though getclassNodeId needs a number, so it must hold
         * decimal digits within the range of a long.
         */
        private String lessonId;
        private String lessonName;
        private String lessonDate;
        private String lessonTimeStart;
        private String lessonTimeEnd;
        private int status;
        private int delFlag;
        private int freeFlag;
        private int watchPlaybackFlag;
        private int materialFlag;
        private String remark;
        private List<String> teacherNames;
        private int hasHomework;
        private int homeworkId;
        private int homeworkType;
        private int hasCourseExercise;
        private CourseExerciseBean courseExercise;
        /**
         * This is an Integer, not an int, so it can be null, and getSupplyCompanyId passes that
         * null on unchanged.
         */
        private Integer supplyCompanyId;
        /**
         * Only setMeet writes this field, and it stays false until that method is called.
         */
        private boolean isMeet;

        public String getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLessonDate() {
            return lessonDate;
        }

        public String getLessonTimeStart() {
            return lessonTimeStart;
        }

        public String getLessonTimeEnd() {
            return lessonTimeEnd;
        }

        public int getStatus() {
            return status;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public int getFreeFlag() {
            return freeFlag;
        }

        public int getWatchPlaybackFlag() {
            return watchPlaybackFlag;
        }

        public int getMaterialFlag() {
            return materialFlag;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getTeacherNames() {
            return teacherNames;
        }

        public int getHasHomework() {
            return hasHomework;
        }

        public int getHomeworkId() {
            return homeworkId;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setMeet(boolean isMeet) {
            this.isMeet = isMeet;
        }

        @Override
        public int getHasCourseExercise() {
            return hasCourseExercise;
        }

        @Override
        public CourseExerciseBean getCourseExerciseBean() {
            return courseExercise;
        }

        @Override
        public Integer getSupplyCompanyId() {
            return supplyCompanyId;
        }

        /**
         * Parses lessonId as a signed decimal long, so "1024" gives 1024. Null, empty, spaced or
         * non-numeric text such as "L12" throws NumberFormatException, and the value is parsed
         * again on every call.
         */
        @Override
        public long getclassNodeId() {
            return Long.parseLong(lessonId);
        }
    }
}
