/*
 * Parsed reply holding a status flag, a message and the list of teachers, each given by a numeric
 * id and a name; only getters exist.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of the teachers a meet course comment can name.
 */
public class CommentSelectTeacherBean {

    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive int, so it reads 0 when the field was never set.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
