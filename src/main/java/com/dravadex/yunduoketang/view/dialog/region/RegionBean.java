package com.dravadex.yunduoketang.view.dialog.region;

/**
 * One entry of a region level (province, city, district, town) shown by the region dialogs.
 */
public class RegionBean {

    private int id;
    private String name;

    public RegionBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
