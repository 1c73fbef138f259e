package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * The exams the user can sign up for (or has signed up for).
 */
public class ExaminationListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A proxy exam sign-up: signUpType 1 and 2 belong to a course, 3 stands alone; infoFlag 0
     * means the materials are incomplete, signUpFlag 0 that the sign-up is not done.
     */
    public static class DataBean {

        private int signUpUserId;
        private String signUpName;
        private int signUpType;
        private int signUpFlag;
        private int infoFlag;

        public int getSignUpUserId() {
            return signUpUserId;
        }

        public String getSignUpName() {
            return signUpName;
        }

        public int getSignUpType() {
            return signUpType;
        }

        public int getSignUpFlag() {
            return signUpFlag;
        }

        public int getInfoFlag() {
            return infoFlag;
        }
    }
}
