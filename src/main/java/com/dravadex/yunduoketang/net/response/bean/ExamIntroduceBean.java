/*
 * Models the exam detail reply: code and message give the outcome, and data holds the exam's
 * paper, scores, attempt limits, time window and the breakdown by question type. Unlike BaseTkApi,
 * code here is a String, so callers compare it as text, not as an int.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of the exam detail query: the exam's paper, scores, rules and question types.
 */
public class ExamIntroduceBean {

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
         * paperId is a String here, not a numeric id.
         */
        private String paperId;
        private String examName;
        private String examDescribe;
        private int useTime;
        /**
         * The scores are doubles, so fractional values such as 59.5 pass through unrounded.
         */
        private double paperScore;
        private double passScore;
        private double maxScore;
        private double avgScore;
        /**
         * Both attempt fields are ints and are 0 when the reply omits them.
         */
        private int allowUserExam;
        private int examCount;
        /**
         * Validity and the begin and end times are kept as the strings received.
         */
        private String examEffective;
        private String beginTime;
        private String endTime;
        /**
         * Null when the reply has no question types; check before iterating.
         */
        private List<IntroduceDTOListBean> introduceDTOList;

        public String getPaperId() {
            return paperId;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamDescribe() {
            return examDescribe;
        }

        public int getUseTime() {
            return useTime;
        }

        public double getPaperScore() {
            return paperScore;
        }

        public double getPassScore() {
            return passScore;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public int getAllowUserExam() {
            return allowUserExam;
        }

        public int getExamCount() {
            return examCount;
        }

        public String getExamEffective() {
            return examEffective;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<IntroduceDTOListBean> getIntroduceDTOList() {
            return introduceDTOList;
        }

        /**
         * A question type of the paper: its count and total score.
         */
        public static class IntroduceDTOListBean {

            private String questionTypeName;
            /**
             * The question count is an int, 0 when its key is absent.
             */
            private int questionTypeNumber;
            private double questionScore;

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public int getQuestionTypeNumber() {
                return questionTypeNumber;
            }

            public double getQuestionScore() {
                return questionScore;
            }
        }
    }
}
