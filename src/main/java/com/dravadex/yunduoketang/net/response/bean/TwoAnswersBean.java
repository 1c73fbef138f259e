/*
 * Wraps the DataBean type for replies to an answer. Each DataBean holds the replier's name and
 * avatar URL, the time text, the reply body, the name of the user replied to, and comment and
 * second-level reply counts. The outer class has no fields of its own, and every member of
 * DataBean is a getter.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * Second level answers (replies to an answer).
 */
public class TwoAnswersBean {

    /**
     * A reply; replyUserName names the user it answers, if any.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String imgurl;
        /**
         * The time is kept as a String, so it is shown as received and not parsed here.
         */
        private String times;
        private String answerDesc;
        private String replyUserName;
        private int commentCount;
        /**
         * This count and commentCount are separate ints; each stays 0 when the reply does not set
         * it.
         */
        private int secLevelReplyCount;

        public int getId() {
            return id;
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

        public String getReplyUserName() {
            return replyUserName;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getSecLevelReplyCount() {
            return secLevelReplyCount;
        }
    }
}
