package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of uploadVideo/uploadToCC: the video record made for the upload and the CC upload fields
 * (title, tag, description, notify url).
 */
public class WorkUpLoadCCBean {

    private int flag;
    private String title;
    private String tag;
    private String description;
    private String notify_url;
    private VideoBean video;

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public VideoBean getVideo() {
        return video;
    }

    public static class VideoBean {

        private long id;

        public long getId() {
            return id;
        }
    }
}
