/*
 * Models the reply to redeeming a learning code for courses: flag and msg give the outcome, and
 * data.arrays lists each opened course with its modules. The nested beans implement Serializable,
 * so a DataBean or a course can travel in an Intent or Bundle, while the outer reply cannot.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a learning code exchanged for courses: the courses it opened.
 */
public class CodeCourseBean {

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

        /**
         * Stays null when the reply has no arrays key; callers should check before iterating.
         */
        private List<ArraysBean> arrays;

        public List<ArraysBean> getArrays() {
            return arrays;
        }

        /**
         * A course opened by the code.
         */
        public static class ArraysBean implements Serializable {

            /**
             * Course ids are long here, whereas CodeCoursePkgBean uses int ids.
             */
            private long id;
            private String name;
            private String typeName;
            private String cover;
            /**
             * Integer rather than int, so a missing count stays null; unboxing it without a check
             * throws NullPointerException.
             */
            private Integer baseNums;
            private Integer buyNums;
            /**
             * An absent key leaves this at 0.
             */
            private int videoFlag;
            private List<ClassModuleListBean> classModuleList;

            public long getId() {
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

            public int getVideoFlag() {
                return videoFlag;
            }

            public List<ClassModuleListBean> getClassModuleList() {
                return classModuleList;
            }
        }

        /**
         * A module of a course with its number of class hours.
         */
        public static class ClassModuleListBean implements Serializable {

            /**
             * The only module detail kept is its class hour count; an absent key gives 0.
             */
            private int totalClassHour;

            public int getTotalClassHour() {
                return totalClassHour;
            }
        }
    }
}
