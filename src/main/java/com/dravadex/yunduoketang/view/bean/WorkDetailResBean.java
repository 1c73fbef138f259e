/*
 * Read-only materials of one submission: a list of pictures, one video, a list of voices and one
 * attached file, each held in its own nested class with no setters. Any of the four may be null,
 * and nothing here checks which kinds are present.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of wapHomewrok/getStuHomeworkDetail: the materials of one submission (pictures, a video,
 * voices or an attached file).
 */
public class WorkDetailResBean {

    private List<ResPicsBean> res_pics;
    private WorkVideoBean video;
    private List<WorkVoicesBean> voices;
    private ResBean res;

    public List<ResPicsBean> getRes_pics() {
        return res_pics;
    }

    public WorkVideoBean getVideo() {
        return video;
    }

    public List<WorkVoicesBean> getVoices() {
        return voices;
    }

    public ResBean getRes() {
        return res;
    }

    public static class ResPicsBean {

        private long id;
        private String picUrl;
        /**
         * An int, while id is a long. ImgArrStrBody in WorkSubmitBody takes both as strings, so
         * they must be converted to text to pass them there.
         */
        private int resourceId;

        public long getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getResourceId() {
            return resourceId;
        }
    }

    public static class WorkVideoBean {

        private long id;
        private String videoName;

        public long getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }
    }

    public static class WorkVoicesBean {

        private long id;
        /**
         * Voices reuse the name videoName, and storageType is free text that this class does not
         * check.
         */
        private String videoName;
        private String storageType;

        public long getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getStorageType() {
            return storageType;
        }
    }

    public static class ResBean {

        private long id;
        private String fileName;

        public long getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
