package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a learning code exchanged for course packages: the packages it opened.
 */
public class CodeCoursePkgBean {

    private int flag;
    private String msg;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ArraysBean> arrays;

        public List<ArraysBean> getArrays() {
            return arrays;
        }

        /**
         * A course package opened by the code.
         */
        public static class ArraysBean implements Serializable {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
