package com.dravadex.yunduoketang.view.activity.mine.newexamination.bean;

public class ExamItemCode {

    /**
     * success : true
     * code : 0000
     * message : null
     * data : {"startTime":"2021-05-08 00:00","endTime":"2021-05-20 23:00:00","startFlag":true,"dueFlag":true}
     */

    public boolean success;
    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * startTime : 2021-05-08 00:00
         * endTime : 2021-05-20 23:00:00
         * startFlag : true
         * dueFlag : true
         */

        public String startTime;
        /**
         * In the sample, startTime has no seconds while endTime has them, so parsing must accept
         * both forms.
         */
        public String endTime;
        public boolean startFlag;
        public boolean dueFlag;
    }
}
