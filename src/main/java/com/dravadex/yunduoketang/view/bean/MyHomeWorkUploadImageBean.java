package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of wapHomewrok/uplaodHomeworkImg: the resource id of the uploaded picture.
 */
public class MyHomeWorkUploadImageBean {

    private int resourceId;

    public int getResourceId() {
        return resourceId;
    }
}
