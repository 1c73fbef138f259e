/*
 * Plain data holder for a splash advert: an id, the image address and background colour as
 * strings, and the company and school ids. All fields are nullable and none is validated or parsed
 * here.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 启动页广告图：图片地址和背景色，按机构和分校保存。
 */
public class AdInfo {

    private Long id;
    private String imgUrl;
    private String bgColor;
    private Long companyId;
    private Long schoolId;

    /**
     * Arguments follow field order. The two Long ids at the end are easy to swap without a compile
     * error.
     */
    public AdInfo(Long id, String imgUrl, String bgColor, Long companyId, Long schoolId) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.bgColor = bgColor;
        this.companyId = companyId;
        this.schoolId = schoolId;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public AdInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }
}
