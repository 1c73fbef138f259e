package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of wapHomewrok/preview: how to show an attachment (resourceType notview, resource, video,
 * mp3 or pic) with its name, video id or pictures.
 */
public class WorkPreViewBean {

    private int flag;
    private String resourceType;
    private String fileName;
    private String videoid;
    private List<String> piclist;

    public int getFlag() {
        return flag;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVideoid() {
        return videoid;
    }

    public List<String> getPiclist() {
        return piclist;
    }
}
