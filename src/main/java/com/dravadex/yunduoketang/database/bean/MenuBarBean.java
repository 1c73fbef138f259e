/*
 * Describes one navigation entry: its label, which bar it belongs to, where it sits and what it
 * opens, held as plain fields with getter and setter pairs. Instances come either from the
 * eleven-argument constructor or from the no-argument one followed by setters.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 底部/顶部导航项 (pageType appFoot / appHead)。
 */
public class MenuBarBean {

    private Long id;
    private String name;
    /**
     * A string rather than an enum, so any value, including one outside the two named kinds, is
     * stored as given.
     */
    private String pageType;
    /**
     * The five int fields from here on default to 0 when an instance is built through the
     * no-argument constructor and never set.
     */
    private int pageCode;
    private int sequence;
    private int navBarType;
    private int itemOneId;
    private int itemSecondId;
    private String categoryCode;
    private String url;
    private String ico;

    /**
     * Takes arguments in field order. Five adjacent ints and five strings mean a misplaced
     * argument of the same type compiles without error, so check positions when adding a field.
     */
    public MenuBarBean(Long id, String name, String pageType, int pageCode, int sequence, int navBarType, int itemOneId, int itemSecondId, String categoryCode, String url, String ico) {
        this.id = id;
        this.name = name;
        this.pageType = pageType;
        this.pageCode = pageCode;
        this.sequence = sequence;
        this.navBarType = navBarType;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.categoryCode = categoryCode;
        this.url = url;
        this.ico = ico;
    }

    public MenuBarBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getPageCode() {
        return pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getNavBarType() {
        return navBarType;
    }

    public void setNavBarType(int navBarType) {
        this.navBarType = navBarType;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public int getItemSecondId() {
        return itemSecondId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }
}
