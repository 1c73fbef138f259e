/*
 * Mutable state of one filter grid cell. Name, type and the optional image are fixed at
 * construction, while checked and activited change only through their setters. The image
 * constructor delegates to the other one, so both set name, checked and type the same way.
 */
package com.dravadex.yunduoketang.view.bean;

import android.graphics.drawable.Drawable;

/**
 * A choice of the course filter grid (type or sort order): its name, optional arrow image, type
 * code and checked/activated state.
 */
public class GridCheckItem {

    private String name;
    /**
     * Null for items built with the three-argument constructor.
     */
    private Drawable image;
    private boolean checked;
    /**
     * Starts false; no constructor sets it, only setActivited.
     */
    private boolean activited;
    private int type;

    public GridCheckItem(String name, boolean checked, int type) {
        this.name = name;
        this.checked = checked;
        this.type = type;
    }

    public GridCheckItem(String name, Drawable image, boolean checked, int type) {
        this(name, checked, type);
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Drawable getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isActivited() {
        return activited;
    }

    public void setActivited(boolean activited) {
        this.activited = activited;
    }
}
