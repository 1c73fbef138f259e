package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of student/saveStuPerfectInfo: the request flag and, in data, the result of the save.
 */
public class SavePerfectInfoBean {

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

        private int flag;
        private String message;

        public int getFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }
    }
}
