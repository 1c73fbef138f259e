package com.dravadex.yunduoketang.net.response.bean;

import java.util.ArrayList;

/**
 * One course package category; nextLeve holds its sub-categories.
 */
public class CategoryBean {

    private long id;
    private String name;
    private String code;
    private ArrayList<CategoryBean> nextLeve;

    /**
     * The "all categories" entry shown first in the left list; its empty code asks for every
     * package.
     */
    public static CategoryBean createALLCategoryBean() {
        CategoryBean bean = new CategoryBean();
        bean.setId(-1);
        bean.setName("全部");
        bean.setCode("");
        return bean;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<CategoryBean> getNextLeve() {
        return nextLeve;
    }
}
