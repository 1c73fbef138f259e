/*
 * Nests the user's answers under the questions they belong to. Each DataBean is a question with
 * its flags and counts, and oneAnswers lists the user's answers to that question. Every class here
 * has only getters, so any list the reply leaves out stays null.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of qa/findMyAnswers: the questions the user answered, each with the user's answers.
 */
public class MyAnswerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int questionId;
        private String questionTitle;
        private long userId;
        private int topFlag;
        private int essenceFlag;
        private int courseFlag;
        /**
         * answerCount appears on the question and again on each answer, and the code does not tie
         * the two together, so read the one for the level being shown.
         */
        private int answerCount;
        /**
         * Stays null unless the reply fills it, so check for null before iterating.
         */
        private List<OneAnswersBean> oneAnswers;

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public long getUserId() {
            return userId;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public int getEssenceFlag() {
            return essenceFlag;
        }

        public int getCourseFlag() {
            return courseFlag;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public List<OneAnswersBean> getOneAnswers() {
            return oneAnswers;
        }

        /**
         * An answer of the user.
         */
        public static class OneAnswersBean {

            private long userId;
            private String answerDesc;
            private String times;
            private int answerCount;

            public long getUserId() {
                return userId;
            }

            public String getAnswerDesc() {
                return answerDesc;
            }

            public String getTimes() {
                return times;
            }

            public int getAnswerCount() {
                return answerCount;
            }
        }
    }
}
