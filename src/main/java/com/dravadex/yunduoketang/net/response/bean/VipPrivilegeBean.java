/*
 * Groups three typed lists from one response, each with a getter and setter. Getters return the
 * stored list itself rather than a copy, so a caller that changes a returned list changes the
 * bean, and a list that was never set reads as null rather than empty.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

public class VipPrivilegeBean {
    List<CmlcsBean> cmlcs;
    List<CourseBean> vipCourses;
    List<CoursePackageBean> vipClassPackages;

    public List<CmlcsBean> getCmlcs() {
        return cmlcs;
    }

    public void setCmlcs(List<CmlcsBean> cmlcs) {
        this.cmlcs = cmlcs;
    }

    public List<CourseBean> getVipCourses() {
        return vipCourses;
    }

    public void setVipCourses(List<CourseBean> vipCourses) {
        this.vipCourses = vipCourses;
    }

    public List<CoursePackageBean> getVipClassPackages() {
        return vipClassPackages;
    }

    public void setVipClassPackages(List<CoursePackageBean> vipClassPackages) {
        this.vipClassPackages = vipClassPackages;
    }
}
