package com.dravadex.yunduoketang.net.response.bean;

/**
 * Reply of app/version/info: the latest app version with its download path, size and log.
 */
public class YdAppUpdateBean {

    private String versionCode;
    private String downloadPath;
    private String size;
    private String updateLog;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getSize() {
        return size;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
