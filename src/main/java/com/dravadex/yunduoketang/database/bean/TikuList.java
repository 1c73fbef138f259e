/*
 * Holds one tiku list entry as plain data. The ten-argument constructor fills every field at once,
 * while the no-argument one leaves them at their defaults. Each getter/setter pair reads or
 * replaces one field with no checks or conversion.
 */
package com.dravadex.yunduoketang.database.bean;

public class TikuList {

    /**
     * This field is package-private, unlike the others, so classes in this package can read or
     * assign it directly without setSort. It is a primitive, so it is 0 rather than null when
     * unset.
     */
    int sort;
    /**
     * These boxed fields stay null after the no-argument constructor. Callers that unbox
     * getAllowUse, getItemOneId or getItemSecondId must handle null first.
     */
    private Long tikuId;
    private Integer itemOneId;
    private Integer itemSecondId;
    private String tikuName;
    private String tikuDesc;
    private String iconUrl;
    private String subjects;
    private Integer allowUse;
    private String sets;

    /**
     * Arguments map one to one onto fields in declaration order. Swapping itemOneId and
     * itemSecondId still compiles because both are Integer, so argument order must be checked by
     * hand.
     */
    public TikuList(int sort, Long tikuId, Integer itemOneId, Integer itemSecondId, String tikuName, String tikuDesc, String iconUrl, String subjects, Integer allowUse, String sets) {
        this.sort = sort;
        this.tikuId = tikuId;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.tikuName = tikuName;
        this.tikuDesc = tikuDesc;
        this.iconUrl = iconUrl;
        this.subjects = subjects;
        this.allowUse = allowUse;
        this.sets = sets;
    }

    public Long getTikuId() {
        return tikuId;
    }

    public void setTikuId(Long tikuId) {
        this.tikuId = tikuId;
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

    public String getTikuName() {
        return tikuName;
    }

    public void setTikuName(String tikuName) {
        this.tikuName = tikuName;
    }

    public String getTikuDesc() {
        return tikuDesc;
    }

    public void setTikuDesc(String tikuDesc) {
        this.tikuDesc = tikuDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public Integer getAllowUse() {
        return allowUse;
    }

    public void setAllowUse(Integer allowUse) {
        this.allowUse = allowUse;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public TikuList() {

    }

}
