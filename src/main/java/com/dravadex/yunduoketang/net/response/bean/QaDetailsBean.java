/*
 * Holds the reply for one question's detail page, with flag and msg at the top level and the
 * question in DataBean. DataBean carries the asker's name and avatar, title, description, picture
 * paths, launch time, view and answer counts, pin and essence flags, reply privilege and the list
 * of tag entries. Only getters exist, apart from the tag name setter, so the rest of the object is
 * read-only once filled.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of qa/queryQuestAnswerDetail: a question with its tags.
 */
public class QaDetailsBean {

    private int flag;
    private String msg;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String userName;
        private String headPic;
        private String questionTitle;
        private String questionDesc;
        /**
         * Picture paths are kept as a plain array that is never initialized here, so it stays null
         * unless filled; callers must check for null and for length 0 before indexing.
         */
        private String[] imgPaths;
        private String launchTime;
        private int scanCount;
        private int answerCount;
        /**
         * Both flags are ints rather than booleans, so callers compare them against the server's
         * numeric codes.
         */
        private int topFlag;
        private int essenceFlag;
        private int replyPrivilege;
        /**
         * Also left null unless filled, so an empty tag list and a missing one are not the same
         * case.
         */
        private List<ClassifyRelationsBean> classifyRelations;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String[] getImgPaths() {
            return imgPaths;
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

        public int getReplyPrivilege() {
            return replyPrivilege;
        }

        public List<ClassifyRelationsBean> getClassifyRelations() {
            return classifyRelations;
        }

        /**
         * A tag of the question.
         */
        public static class ClassifyRelationsBean {

            private String secondeName;

            public String getSecondeName() {
                return secondeName;
            }

            /**
             * This is the only setter in the file, so a tag's name can be replaced on the client
             * while every other value stays as received.
             */
            public void setSecondeName(String secondeName) {
                this.secondeName = secondeName;
            }
        }
    }
}
