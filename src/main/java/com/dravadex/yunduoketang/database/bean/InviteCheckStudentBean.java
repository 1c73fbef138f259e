/*
 * Holds one permission code for an invite check; the no-argument constructor leaves it 0, the
 * not-logged-in value.
 */
package com.dravadex.yunduoketang.database.bean;

public class InviteCheckStudentBean {
    //0:未登录，1：未报班，2：可领券
    int permission;

    public InviteCheckStudentBean(int permission) {
        this.permission = permission;
    }

    public InviteCheckStudentBean() {
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
