package com.dravadex.yunduoketang.net.response.bean;

/**
 * Latest question bank database package: its download url and version timestamp; localPath is
 * where the download was saved.
 */
public class CheckTikuVersionBean {

    private String url;
    private long timestamp;
    private String localPath;

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
