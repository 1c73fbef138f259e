package com.dravadex.yunduoketang.net.response.bean;

/**
 * Reply of live/getpview: how to preview an uploaded homework video (types names the storage:
 * BJY, BLVS or CC) with its player ids.
 */
public class WorkVideoPreBean {

    private int flag;
    private String msg;
    private String types;
    private String bjyToken;
    private VideoBean video;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTypes() {
        return types;
    }

    public String getBjyToken() {
        return bjyToken;
    }

    public VideoBean getVideo() {
        return video;
    }

    public static class VideoBean {

        private String videoCcId;
        private String webVideoId;

        public String getVideoCcId() {
            return videoCcId;
        }

        public String getWebVideoId() {
            return webVideoId;
        }
    }
}
