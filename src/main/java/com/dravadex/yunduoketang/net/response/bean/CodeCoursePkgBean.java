/*
 * Models the reply to redeeming a learning code for course packages: flag and msg give the
 * outcome, and data.arrays lists each opened package. The nested beans implement Serializable so
 * they can be passed between screens.
 */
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

            /**
             * Package ids are int here, unlike the long course ids of CodeCourseBean.
             */
            private int id;
            private String name;
            private String typeName;
            private String cover;
            /**
             * Integer counts stay null when the key is absent, so check before unboxing.
             */
            private Integer baseNums;
            private Integer buyNums;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getCover() {
                return cover;
            }

            public Integer getBaseNums() {
                return baseNums;
            }

            public Integer getBuyNums() {
                return buyNums;
            }
        }
    }
}
