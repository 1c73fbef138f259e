/*
 * Holds one course package for the package lists. Apart from chose, every field has only a getter
 * and keeps the value it was built with. isShowProtocol combines two fields into the single check
 * for whether a protocol applies.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * A course package as listed on the home page, in the member area, in the favourites and in "my
 * course packages".
 */
public class CoursePackageBean {

    private int id;
    private String name;
    /**
     * cover and coverUrl are kept as two separate fields; each getter returns only its own field,
     * with no fallback to the other.
     */
    private String cover;
    private String coverUrl;
    private double realPrice;
    private double originalPrice;
    private int isHideOriginalPrice;
    private int sellType;
    private String publishStatus;
    private int stageCount;
    private int classTypeCount;
    private int countLesson;
    private int totalCount;
    /**
     * Boxed counts may be null; check them before unboxing.
     */
    private Integer baseNums;
    private Integer buyNums;
    /**
     * The learning progress is kept as a string, not a number.
     */
    private String classPackageLearnPercent;
    private long protocolId;
    private int protocolIsAgree;
    private int orderId;
    private List<RelatedTeachers> relatedTeachers;
    // Selection state of the favourites editor.
    private boolean chose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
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

    public int getSellType() {
        return sellType;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public int getStageCount() {
        return stageCount;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Integer getBaseNums() {
        return baseNums;
    }

    public Integer getBuyNums() {
        return buyNums;
    }

    public String getClassPackageLearnPercent() {
        return classPackageLearnPercent;
    }

    public long getProtocolId() {
        return protocolId;
    }

    /**
     * True only when protocolIsAgree is 1 and a positive protocolId is present.
     */
    public boolean isShowProtocol() {
        // Both parts must hold: protocolIsAgree 1 with protocolId 0 gives false, protocolIsAgree 1
        // with protocolId 35 gives true, and protocolIsAgree 0 gives false whatever the id.
        return protocolIsAgree == 1 && protocolId > 0;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public boolean isChose() {
        return chose;
    }

    /**
     * The only setter, so chose is the one field that changes after the bean is built.
     */
    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
