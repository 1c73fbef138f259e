/*
 * Holds one question shown in the home page Q&A section: the asker, title, launch time, answer
 * count, course flag, reply privilege and its tags. It is a smaller form of QaListBean.DataBean,
 * without the description, pictures, view count or pin and essence flags. All members are getters,
 * so an instance is read-only once filled.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * A question of the home page Q&A section.
 */
public class QuestionsBean {

    private int id;
    private long userId;
    private String userName;
    private String headimg;
    private String questionTitle;
    private String launchTime;
    private int answerCount;
    private int courseFlag;
    private int replyPrivilege;
    /**
     * This is its own RelListBean type, separate from QaListBean.RelListBean even though both hold
     * only secondeName, so the two tag lists cannot be passed to each other.
     */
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

    public String getLaunchTime() {
        return launchTime;
    }

    public int getAnswerCount() {
        return answerCount;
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

    /**
     * A tag of the question.
     */
    public static class RelListBean {

        private String secondeName;

        public String getSecondeName() {
            return secondeName;
        }
    }
}
