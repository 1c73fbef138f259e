package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of a file upload for an information field: the file's id and address.
 */
public class InfoUpLoadFileBean {

    private int fileId;
    private String url;

    public int getFileId() {
        return fileId;
    }

    public String getUrl() {
        return url;
    }
}
