/*
 * Holds a page of exams: code and message describe the call, DataBean wraps the records, and each
 * RecordsBean is one exam with its date, cover, best score and state numbers. As in
 * ExamRecordBean, code is a String, but the ids here mix String and long.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of question/api/v1/front/exam/queryMyExamList: one page of the user's exams.
 */
public class MyExamBean {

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

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * An exam of the user with its state, type and best score.
         */
        public static class RecordsBean {

            /**
             * examId is text while userExerciseId is a long, so pass each one to a request in the
             * type it has here.
             */
            private String examId;
            private String examName;
            private String examDate;
            private String coverUrl;
            /**
             * This is a double, so 0.0 stands both for a zero score and for a score the reply
             * leaves out.
             */
            private double examScore;
            private int examState;
            private int examType;
            private int payStatus;
            private long userExerciseId;

            public String getExamId() {
                return examId;
            }

            public String getExamName() {
                return examName;
            }

            public String getExamDate() {
                return examDate;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public double getExamScore() {
                return examScore;
            }

            public int getExamState() {
                return examState;
            }

            public int getExamType() {
                return examType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public long getUserExerciseId() {
                return userExerciseId;
            }
        }
    }
}
