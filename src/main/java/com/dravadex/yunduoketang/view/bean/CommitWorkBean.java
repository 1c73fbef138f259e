package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of wapHomewrok/saveHomework: the request flag and, in data, the flag of the save.
 */
public class CommitWorkBean {

    private int flag;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int flag;
        private String msg;

        public int getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
