/*
 * Plain data holder with one all-field constructor, an empty constructor and a getter and setter
 * per field. It performs no checks or conversion. Every field is a boxed type, so any may be null,
 * and unboxing a getter's result into int, long or double throws NullPointerException when the
 * value is missing.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 课程的基础字段，CourseBean 在此之上扩展。
 */
public class Course {

    /**
     * id and classTypeId are Long, while itemOneId, itemSecondId and comId are Integer. Compare
     * any of them with equals rather than ==, which only matches reliably inside the small cached
     * range of -128 to 127.
     */
    private Long id;
    private Long classTypeId;
    private String name;
    /**
     * The two prices are independent Double values. Nothing here requires realPrice to be at most
     * originalPrice.
     */
    private Double originalPrice;
    private Double realPrice;
    private Integer itemOneId;
    private Integer itemSecondId;
    private String cover;
    private Integer buyNums;
    /**
     * The five flags are Integer values stored as given. Their meaning is set by the code that
     * reads them.
     */
    private Integer faceFlag;
    private Integer liveFlag;
    private Integer videoFlag;
    private Integer remoteFlag;
    private Integer meetFlag;
    private Integer courseNum;
    private Integer comId;
    private Integer memberFlag;

    /**
     * Seventeen arguments in field order. Several neighbouring ones share a type (the two prices,
     * the two category ids, the five flags), so a swapped pair compiles silently.
     */
    public Course(Long id, Long classTypeId, String name, Double originalPrice, Double realPrice, Integer itemOneId, Integer itemSecondId, String cover, Integer buyNums, Integer faceFlag, Integer liveFlag, Integer videoFlag, Integer remoteFlag, Integer meetFlag, Integer courseNum, Integer comId, Integer memberFlag) {
        this.id = id;
        this.classTypeId = classTypeId;
        this.name = name;
        this.originalPrice = originalPrice;
        this.realPrice = realPrice;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.cover = cover;
        this.buyNums = buyNums;
        this.faceFlag = faceFlag;
        this.liveFlag = liveFlag;
        this.videoFlag = videoFlag;
        this.remoteFlag = remoteFlag;
        this.meetFlag = meetFlag;
        this.courseNum = courseNum;
        this.comId = comId;
        this.memberFlag = memberFlag;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Course() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(Long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getItemOneId() {
        return itemOneId;
    }

    public void setItemOneId(Integer itemOneId) {
        this.itemOneId = itemOneId;
    }

    public Integer getItemSecondId() {
        return itemSecondId;
    }

    public void setItemSecondId(Integer itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getBuyNums() {
        return buyNums;
    }

    public void setBuyNums(Integer buyNums) {
        this.buyNums = buyNums;
    }

    public Integer getFaceFlag() {
        return faceFlag;
    }

    public void setFaceFlag(Integer faceFlag) {
        this.faceFlag = faceFlag;
    }

    /**
     * Returns null when never set, so getLiveFlag() == 1 unboxes and then throws.
     */
    public Integer getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(Integer liveFlag) {
        this.liveFlag = liveFlag;
    }

    public Integer getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(Integer videoFlag) {
        this.videoFlag = videoFlag;
    }

    public Integer getRemoteFlag() {
        return remoteFlag;
    }

    public void setRemoteFlag(Integer remoteFlag) {
        this.remoteFlag = remoteFlag;
    }

    public Integer getMeetFlag() {
        return meetFlag;
    }

    public void setMeetFlag(Integer meetFlag) {
        this.meetFlag = meetFlag;
    }

    public Integer getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getComId() {
        return comId;
    }

    public void setComId(Integer comId) {
        this.comId = comId;
    }

    public Integer getMemberFlag() {
        return memberFlag;
    }

    public void setMemberFlag(Integer memberFlag) {
        this.memberFlag = memberFlag;
    }
}
