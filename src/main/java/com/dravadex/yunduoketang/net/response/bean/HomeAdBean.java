/*
 * Public-field response holder: status flag, message, token, total count and a list of nested
 * DataBean ad entries.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

public class HomeAdBean {

    public int totalCount;
    public int flag;
    public String token;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int adId;
        public String adImg;
        public String adUrl;
        public String appJump;
        public String data;
    }
}
