package com.dravadex.yunduoketang.view.activity.mine.newexamination.bean;

/**
 * @explain 报名 公共基本信息
 */
public class ExamBasicInfoBean {

    /**
     * success : true
     * code : 0000
     * message : null
     * data : {"name":"2021年考试","endTime":"2021-05-20 23:00:00","provinceName":"北京","examSite":"54545","status":1,"signUpNotice":"<p>计划生育的</p>"}
     */

    public boolean success;
    /**
     * code is kept as a String so values such as "0000" keep their leading zeros.
     */
    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * name : 2021年考试
         * endTime : 2021-05-20 23:00:00
         * provinceName : 北京
         * examSite : 54545
         * status : 1
         * signUpNotice : <p>计划生育的</p>
         */

        public String name;
        public String endTime;
        public String provinceName;
        public String examSite;
        public int status;
        /**
         * The sample value is HTML markup, not plain text, so it must be rendered rather than
         * shown as is.
         */
        public String signUpNotice;
    }
}
