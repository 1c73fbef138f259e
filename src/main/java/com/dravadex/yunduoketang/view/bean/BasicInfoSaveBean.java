package com.dravadex.yunduoketang.view.bean;

/**
 * Result of saving student information: flag 0 means saved; message is the text to show.
 */
public class BasicInfoSaveBean {

    private int flag;
    private String message;

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
