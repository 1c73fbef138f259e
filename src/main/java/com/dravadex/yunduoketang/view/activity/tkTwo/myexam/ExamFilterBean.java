/*
 * Serializable data model for exam filter options, three levels deep: a filter holds a list of
 * exam types, and each type has a display name, an int code and its own list of statuses, each
 * with a name and an int code. Every level is a plain getter/setter holder with no checks, so null
 * lists, empty names and duplicate codes all pass through unchanged.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import java.io.Serializable;
import java.util.List;

public class ExamFilterBean implements Serializable {

    /**
     * Stays null until set through the constructor or setter, and the getter returns this same
     * list, so callers share it and can change it.
     */
    private List<ExamTypes> examTypes;

    public ExamFilterBean() {
    }

    public ExamFilterBean(List<ExamTypes> examTypes) {
        this.examTypes = examTypes;
    }

    public List<ExamTypes> getExamTypes() {
        return examTypes;
    }

    public void setExamTypes(List<ExamTypes> examTypes) {
        this.examTypes = examTypes;
    }

    public static class ExamTypes implements Serializable {
        private String examTypeName;
        private int examType;
        /**
         * Statuses belong to each type, so two exam types can offer different status choices.
         */
        private List<ExamStatus> statuses;

        public ExamTypes() {
        }

        public ExamTypes(String examTypeName, int examType, List<ExamStatus> statuses) {
            this.examTypeName = examTypeName;
            this.examType = examType;
            this.statuses = statuses;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public List<ExamStatus> getStatuses() {
            return statuses;
        }

        public void setStatuses(List<ExamStatus> statuses) {
            this.statuses = statuses;
        }

        /**
         * All three levels implement Serializable so the whole filter tree can be serialized
         * together, but only if the List objects stored in it are serializable as well.
         */
        public static class ExamStatus implements Serializable {
            private String examStatusName;
            private int examStatus;

            public ExamStatus() {
            }

            public ExamStatus(String examStatusName, int examStatus) {
                this.examStatusName = examStatusName;
                this.examStatus = examStatus;
            }

            public String getExamStatusName() {
                return examStatusName;
            }

            public void setExamStatusName(String examStatusName) {
                this.examStatusName = examStatusName;
            }

            public int getExamStatus() {
                return examStatus;
            }

            public void setExamStatus(int examStatus) {
                this.examStatus = examStatus;
            }
        }
    }
}
