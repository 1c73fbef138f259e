/*
 * Holds two levels of answers: each DataBean is an answer to a question, and twoAnswers holds its
 * replies, each TwoAnswersBean naming its writer and the user it replies to. Both levels are
 * Serializable, so an answer with its replies can be written out whole, but the outer wrapper is
 * not Serializable.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of qa/loadFirstLevelAnswer: one page of the answers to a question, each with its first
 * replies.
 */
public class OneAnswersBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private int questionId;
        private String name;
        private String imgurl;
        private String times;
        private String answerDesc;
        /**
         * This is a plain array that is null when absent. getImgPaths returns this same array, so
         * a caller that changes an element changes this answer.
         */
        private String[] imgPaths;
        /**
         * This count can be larger than the size of twoAnswers, because each answer comes with
         * only its first replies.
         */
        private int commentCount;
        private List<TwoAnswersBean> twoAnswers;

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTimes() {
            return times;
        }

        public String getAnswerDesc() {
            return answerDesc;
        }

        public String[] getImgPaths() {
            return imgPaths;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public List<TwoAnswersBean> getTwoAnswers() {
            return twoAnswers;
        }

        /**
         * A reply to the answer.
         */
        public static class TwoAnswersBean implements Serializable {

            private int id;
            private int questionId;
            private String name;
            private String replyUserName;
            private String answerDesc;

            public int getId() {
                return id;
            }

            public int getQuestionId() {
                return questionId;
            }

            public String getName() {
                return name;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getAnswerDesc() {
                return answerDesc;
            }
        }
    }
}
