/*
 * Two-level parsed reply. The outer object carries flag, msg, win and the list of comments. Each
 * comment carries the commenter's nickName and headImg, the chosen teacher, the text, the time, an
 * average score string and a list of per-dimension scores. CommentRatingBarBean.CommentDetailsBean
 * has a constructor that copies the dimension id, name and score from one of these entries, so an
 * earlier comment's scores can be turned into rating entries.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of the course comment list (and of the user's own comment): the comments with their
 * scores per rating dimension.
 */
public class CourseCommetnsBean {

    private int flag;
    private String msg;
    private boolean win;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isWin() {
        return win;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A comment; hideUser 1 hides the commenter's name and picture.
     */
    public static class DataBean {

        private int id;
        private String nickName;
        private String headImg;
        private int hideUser;
        /**
         * A primitive int, so it reads 0 when the comment names no teacher.
         */
        private int teacherId;
        private String teacherName;
        private String comment;
        private String createTime;
        /**
         * The average arrives as a String and is not computed here from commentDetails.
         */
        private String avgscore;
        private List<CommentDetailsBean> commentDetails;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getHideUser() {
            return hideUser;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAvgscore() {
            return avgscore;
        }

        public List<CommentDetailsBean> getCommentDetails() {
            return commentDetails;
        }

        /**
         * The score given for one rating dimension.
         */
        public static class CommentDetailsBean {

            /**
             * CommentRatingBarBean.CommentDetailsBean copies this value into its id, so the two
             * classes share the same dimension ids.
             */
            private int dimensionId;
            private String dimensionName;
            private int score;

            public int getDimensionId() {
                return dimensionId;
            }

            public String getDimensionName() {
                return dimensionName;
            }

            /**
             * Integer score for one dimension, e.g. 4, copied unchanged by the
             * CommentRatingBarBean constructor.
             */
            public int getScore() {
                return score;
            }
        }
    }
}
