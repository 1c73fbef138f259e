/*
 * Wraps a menu-bar entry as a home top tab by extending MenuBarBean and adding five tab-only
 * values: tag, tab position, image resource id, router path and a login flag. newInstance copies
 * the entry's server fields into a new tab, and the caller then sets the tab-only values through
 * the setters.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;

public class HomeTopTabBean extends MenuBarBean {
    /**
     * Public sentinel value of -1; nothing in this class assigns it, so tabPosition stays 0 until
     * setTabPosition is called.
     */
    public static final int DEFAULT_TAB_POSITION = -1;
    int tag;
    int tabPosition;
    int imgResId;
    private String routerPath;// 路由path
    /**
     * Starts false, so a tab built by newInstance stays false until setRequireLogin(true) is
     * called.
     */
    boolean requireLogin = false; // 有些页面不需要登录, return带回false

    public HomeTopTabBean() {
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public int getTag() {
        return tag;
    }

    /**
     * 描述: 从后台获取的数据填充
     */
    public static HomeTopTabBean newInstance(MenuBarBean bean) {
        // Copies ten MenuBarBean fields one by one, from name to navBarType. The five tab fields
        // are left at their defaults (tag 0, tabPosition 0, imgResId 0, routerPath null,
        // requireLogin false), so the caller sets them afterwards. A null bean throws
        // NullPointerException on the first getter call.
        HomeTopTabBean newBean = new HomeTopTabBean();
        newBean.setName(bean.getName());
        newBean.setPageType(bean.getPageType());
        newBean.setPageCode(bean.getPageCode());
        newBean.setSequence(bean.getSequence());
        newBean.setItemOneId(bean.getItemOneId());
        newBean.setItemSecondId(bean.getItemSecondId());
        newBean.setCategoryCode(bean.getCategoryCode());
        newBean.setUrl(bean.getUrl());
        newBean.setIco(bean.getIco());
        newBean.setNavBarType(bean.getNavBarType());

        return newBean;
    }
}
