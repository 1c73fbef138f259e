package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of payOrder/validateSignCoupons: data.flag 1 means the chosen coupons may be used.
 */
public class CheckCouponsBean {

    private DataBean data;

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
