package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of user/validatePerfectUserInfoByProtocol: whether the student must complete the
 * information an agreement needs (isPerfect) and the button text to ask with (perfectInfo).
 */
public class PerfectUserInfoBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean isPerfect;
        private String perfectInfo;

        public boolean isIsPerfect() {
            return isPerfect;
        }

        public String getPerfectInfo() {
            return perfectInfo;
        }
    }
}
