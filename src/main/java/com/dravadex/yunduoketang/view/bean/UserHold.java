/*
 * Groups the values for one entry: a numeric name and id, a router path with an optional Bundle of
 * arguments, an unread-message count and flags for login, divider and top space. It does not
 * implement Serializable.
 */
package com.dravadex.yunduoketang.view.bean;

import android.os.Bundle;

public class UserHold {
    private int id;
    /**
     * name is an int, while holeName holds a separate String.
     */
    private int name;
    private String holeName;
    private int msgUnReadCount = 0;
    private String routerPath;
    private Bundle bd;
    /**
     * By default an entry requires login and shows no divider and no top space; these flags are
     * package-private, so code in the same package can change them without the setters.
     */
    boolean requireLogin = true;
    boolean showDivider = false;
    boolean showTopSpace = false;

    /**
     * Parameter order is name then id, both int, so swapping them at a call site still compiles
     * and silently exchanges the values; bd stays null with this constructor.
     */
    public UserHold(int name, int id, String routerPath) {
        this.id = id;
        this.name = name;
        this.routerPath = routerPath;
    }

    public UserHold(int name, int id, String routerPath, Bundle bd) {
        this.id = id;
        this.name = name;
        this.routerPath = routerPath;
        // The Bundle is stored by reference, so later edits to it by the caller show up through
        // getBd.
        this.bd = bd;
    }

    public void setBd(Bundle bd) {
        this.bd = bd;
    }

    public void setHoleName(String holeName) {
        this.holeName = holeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgUnReadCount(int msgUnReadCount) {
        this.msgUnReadCount = msgUnReadCount;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowTopSpace(boolean showTopSpace) {
        this.showTopSpace = showTopSpace;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowTopSpace() {
        return showTopSpace;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }

    public String getHoleName() {
        return holeName;
    }

    public Bundle getBd() {
        return bd;
    }

    public int getMsgUnReadCount() {
        return msgUnReadCount;
    }

    public String getRouterPath() {
        return routerPath;
    }
}
