/*
 * Holds a province list response: a success flag, a code, a message and a list of provinces, each
 * with an id and a name.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.bean;

import java.util.List;

public class ExamProvinceBean {

    /**
     * success : true
     * code : 0000
     * message : null
     * data : [{"id":9,"name":"北京"},{"id":10,"name":"上海"},{"id":11,"name":"河南"}]
     */

    public boolean success;
    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 9
         * name : 北京
         */
        public int id;
        public String name;

        /**
         * Returning only the name means any widget that shows items through toString lists
         * province names.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
