package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of the comment rating dimensions query: the dimensions a comment is scored on.
 */
public class CommentRatingBarBean {

    private int flag;
    private String msg;
    private List<CommentDetailsBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommentDetailsBean> getData() {
        return data;
    }

    /**
     * A rating dimension with the score given on it.
     */
    public static class CommentDetailsBean {

        private int id;
        private String name;
        private int score;

        public CommentDetailsBean() {
        }

        /**
         * The dimension of an earlier comment, with the score given then.
         */
        public CommentDetailsBean(CourseCommetnsBean.DataBean.CommentDetailsBean detailsBean) {
            this.id = detailsBean.getDimensionId();
            this.name = detailsBean.getDimensionName();
            this.score = detailsBean.getScore();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
