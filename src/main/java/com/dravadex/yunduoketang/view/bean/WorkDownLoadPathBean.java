package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of wapHomewrok/homeworkDownload: the address to download an attachment from.
 */
public class WorkDownLoadPathBean {

    private String path;

    public String getPath() {
        return path;
    }
}
