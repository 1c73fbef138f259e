package com.dravadex.yunduoketang.view.activity.mine.newexamination.bean;

public class BasicExamBean {

    /**
     * code : 1
     * Reply of saving the proxy sign-up fields; code "1" means saved.
     */
    public String code;
}
