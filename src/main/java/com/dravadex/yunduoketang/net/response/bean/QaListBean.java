/*
 * Models one page of the question list reply: three string switches at the top level and a list of
 * DataBean rows. Each row is a question with its asker, text, picture URLs, counts, flags and
 * RelListBean tags. DataBean implements the adapter library's MultiItemEntity, so a multi-type
 * list adapter calls getItemType on each row and picks that row's layout from its number of
 * pictures.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of qa/loadQuestionList (and the user's questions): one page of questions, with whether
 * course questions are shown (showCourseType), the list kind (isCorP) and the user's answer right
 * (ansAuth).
 */
public class QaListBean {

    /**
     * All three switches are Strings, not booleans or ints, so they must be compared as text, and
     * each can be null when unset.
     */
    private String showCourseType;
    private String isCorP;
    private String ansAuth;
    private List<DataBean> data;

    public String getShowCourseType() {
        return showCourseType;
    }

    public String getIsCorP() {
        return isCorP;
    }

    public String getAnsAuth() {
        return ansAuth;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A question; rows with more than one picture use the multi-picture layout (type 2).
     */
    public static class DataBean implements MultiItemEntity {

        private int id;
        /**
         * userId is a long while the question id is an int, so the two cannot be mixed without a
         * cast.
         */
        private long userId;
        private String userName;
        private String headimg;
        private String questionTitle;
        private String questionDesc;
        /**
         * Unlike the lists, this array has no default value and stays null when the question has
         * no pictures.
         */
        private String[] imgUrl;
        private String launchTime;
        private int scanCount;
        private int answerCount;
        private int topFlag;
        private int essenceFlag;
        private int courseFlag;
        private int replyPrivilege;
        private List<RelListBean> relList;

        public int getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String[] getImgUrl() {
            return imgUrl;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public int getScanCount() {
            return scanCount;
        }

        public int getAnswerCount() {
            return answerCount;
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

        public int getReplyPrivilege() {
            return replyPrivilege;
        }

        public List<RelListBean> getRelList() {
            return relList;
        }

        @Override
        public int getItemType() {
            // The null check must come first, because imgUrl is null for a question without
            // pictures and reading length would throw. Traced: null gives 1, one picture gives 1
            // since 1 > 1 is false, and three pictures give 2. A change to this threshold moves
            // questions between the single-picture and multi-picture layouts.
            return imgUrl != null && imgUrl.length > 1 ? 2 : 1;
        }
    }

    /**
     * A tag of a question.
     */
    public static class RelListBean {

        /**
         * This holds only the tag's display name; the tag has no id here, so tags cannot be told
         * apart except by their text.
         */
        private String secondeName;

        public String getSecondeName() {
            return secondeName;
        }
    }
}
