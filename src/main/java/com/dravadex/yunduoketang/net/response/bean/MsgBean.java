/*
 * Holds a page of messages: flag and msg describe the call, and data holds the messages, each as a
 * read-only DataBean.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of appPush/getMsg: one page of the user's messages.
 */
public class MsgBean {

    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A message; readFlag "0" means unread.
     */
    public static class DataBean {

        private long id;
        private String title;
        private String content;
        private String createTime;
        /**
         * This is a String, not a number or boolean, so test it with "0".equals(readFlag), which
         * also returns false when the value is null.
         */
        private String readFlag;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadFlag() {
            return readFlag;
        }
    }
}
