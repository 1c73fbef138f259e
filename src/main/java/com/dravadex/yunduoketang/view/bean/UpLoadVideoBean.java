package com.dravadex.yunduoketang.view.bean;

/**
 * Reply after a homework video or voice reached the video service: the video record the school
 * keeps for it.
 */
public class UpLoadVideoBean {

    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public static class VideoBean {

        private long id;
        private String videoName;

        public long getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }
    }
}
