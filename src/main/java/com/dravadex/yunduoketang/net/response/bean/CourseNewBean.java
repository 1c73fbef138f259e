/*
 * Holds one row of a course list or search reply. Scalar fields default to 0 when their key is
 * absent, while the Integer counts, the date strings and the teacher list stay null.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * A course of the course lists and the course search; totalRecords is the size of the whole
 * result, repeated on every row.
 */
public class CourseNewBean {

    private long classTypeId;
    private String name;
    private String coverUrl;
    private int sellType;
    private double realPrice;
    private double originalPrice;
    /**
     * An int flag, not a boolean, so callers compare it with a number.
     */
    private int isHideOriginalPrice;
    private int memberFlag;
    /**
     * baseNums and buyNums are boxed and may be null; unboxing either without a check throws
     * NullPointerException.
     */
    private Integer baseNums;
    private Integer buyNums;
    private int buyNumMax;
    private int liveFlag;
    /**
     * Dates are kept as the strings received; parsing is left to the caller.
     */
    private String beginDate;
    private String endDate;
    /**
     * Because each row repeats the same total, a pager can read it from any row of a page, such as
     * the first; an empty page has no row to read it from.
     */
    private int totalRecords;
    private List<RelatedTeachersBean> relatedTeachers;

    public long getClassTypeId() {
        return classTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getSellType() {
        return sellType;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getIsHideOriginalPrice() {
        return isHideOriginalPrice;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public Integer getBaseNums() {
        return baseNums;
    }

    public Integer getBuyNums() {
        return buyNums;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<RelatedTeachersBean> getRelatedTeachers() {
        return relatedTeachers;
    }

    /**
     * A teacher of the course.
     */
    public static class RelatedTeachersBean {

        /**
         * A teacher carries only a name here.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
