/*
 * Holds one reply read into nested beans: the outer object carries code and message, DataBean
 * wraps the list, and each RecordsBean is one attempt. No class here has setters or constructors,
 * so a field the reply leaves out keeps its Java default of null, 0 or 0.0.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of the exam record query: one page of the user's attempts at an exam.
 */
public class ExamRecordBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null unless the reply fills it, so check for null before looping over the
         * attempts.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * An attempt: paperSubCode -1 means no score yet, 0 that the paper was handed in.
         */
        public static class RecordsBean {

            private long recordId;
            private String paperName;
            private String examDate;
            private String paperSubmission;
            /**
             * If the reply omits this value, the int default 0 reads as handed in. The 0.0 default
             * of examScore cannot tell a missing score from a zero score, so this code is what
             * separates them.
             */
            private int paperSubCode;
            private double examScore;

            public long getRecordId() {
                return recordId;
            }

            public String getPaperName() {
                return paperName;
            }

            public String getExamDate() {
                return examDate;
            }

            public String getPaperSubmission() {
                return paperSubmission;
            }

            public int getPaperSubCode() {
                return paperSubCode;
            }

            public double getExamScore() {
                return examScore;
            }
        }
    }
}
