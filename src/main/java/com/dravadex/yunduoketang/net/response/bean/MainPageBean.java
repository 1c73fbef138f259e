/*
 * Collects the data for one page in a single object: many ArrayList fields of course, class
 * package, coupon, question, news, tiku, item, module, teacher, cycle and open course beans, plus
 * two String-to-String maps, an image prefix, a template style, a display classification number
 * and a header label block. Every top-level field carries Gson's @Expose marker, so each one takes
 * part when Gson is built to require that marker. Values arrive through deserialization or setters
 * and leave through getters; nothing is computed or checked here.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.google.gson.annotations.Expose;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;

import java.util.ArrayList;
import java.util.Map;

public class MainPageBean {
    /**
     * Non-static inner class holding four header strings; a Java caller must create it through an
     * enclosing MainPageBean, and each string is null until set.
     */
    public class HeaderLabelMap{
        public String getShowSearchType() {
            return showSearchType;
        }

        public void setShowSearchType(String showSearchType) {
            this.showSearchType = showSearchType;
        }

        private String showSearchType;

        public String getCompanyMark() {
            return companyMark;
        }

        public void setCompanyMark(String companyMark) {
            this.companyMark = companyMark;
        }

        private String companyMark;

        public String getShowType() {
            return showType;
        }

        private String showType;

        public String getCompanyAppName() {
            return companyAppName;
        }

        public void setCompanyAppName(String companyAppName) {
            this.companyAppName = companyAppName;
        }

        private String companyAppName;
        public void setShowType(String showType) {
            this.showType = showType;
        }
    }

    /**
     * course, vipCourse, recomCourse and hotCourse all hold CourseBean elements but are separate
     * lists, so filling one leaves the others null.
     */
    @Expose
    private ArrayList<CourseBean> course;

    @Expose
    private ArrayList<CoursePackageBean> classPackage;

    @Expose
    private ArrayList<HomeCouponsListBean> couponList;

    @Expose
    private ArrayList<QuestionsBean> questions;

    @Expose
    private ArrayList<NewsListBean> newsList;

    @Expose
    private ArrayList<TikuListBean> tikuList;

    /**
     * itemList and courseItemList share the CourseItemListBean element type yet stay independent
     * fields, each with its own getter and setter.
     */
    @Expose
    private ArrayList<CourseItemListBean> itemList;

    @Expose
    private ArrayList<CourseItemListBean> courseItemList;

    @Expose
    private ArrayList<CourseModuleListBean> courseModuleList;

    @Expose
    private String imagePrefix;

    /**
     * Getter only: teachers has no setter, so within this class it is filled solely by
     * deserialization.
     */
    public ArrayList<HomeTeacherBean> getTeachers() {
        return teachers;
    }

    @Expose
    private ArrayList<HomeTeacherBean> teachers;

    @Expose
    private ArrayList<PackageItemListBean> packageItemList;

    /**
     * alias and sequences map String keys to String values; no key is required or checked here,
     * and null stands for a map that was never set.
     */
    @Expose
    private Map<String, String> alias;

    @Expose
    private Map<String, String> sequences;

    @Expose
    private ArrayList<CourseBean> vipCourse;

    @Expose
    private ArrayList<CourseBean> recomCourse;

    @Expose
    private ArrayList<CycleBean> cycle;

    @Expose
    private HeaderLabelMap headerLabelMap;

    @Expose
    private ArrayList<CourseBean> hotCourse;

    @Expose
    private ArrayList<OpenCourseBean> openCourse;

    /**
     * recomClassPackage uses the same CoursePackageBean type as classPackage but is stored and
     * read separately.
     */
    @Expose
    private ArrayList<CoursePackageBean> recomClassPackage;

    /**
     * recomCourseExtral and vipCourseExtral are plain strings kept beside the recomCourse and
     * vipCourse lists; no code here links a string to its list.
     */
    @Expose
    private String recomCourseExtral;
    @Expose
    private String vipCourseExtral;

    public String getRecomCourseExtral() {
        return recomCourseExtral;
    }

    public void setRecomCourseExtral(String recomCourseExtral) {
        this.recomCourseExtral = recomCourseExtral;
    }


    public String getVipCourseExtral() {
        return vipCourseExtral;
    }

    public void setVipCourseExtral(String vipCourseExtral) {
        this.vipCourseExtral = vipCourseExtral;
    }

    public HeaderLabelMap getHeaderLabelMap() {
        return headerLabelMap;
    }

    public void setHeaderLabelMap(HeaderLabelMap headerLabelMap) {
        this.headerLabelMap = headerLabelMap;
    }

    public ArrayList<CourseModuleListBean> getCourseModuleList() {
        return courseModuleList;
    }

    public void setCourseModuleList(ArrayList<CourseModuleListBean> courseModuleList) {
        this.courseModuleList = courseModuleList;
    }

    public Map<String, String> getAlias() {
        return alias;
    }

    public void setAlias(Map<String, String> alias) {
        this.alias = alias;
    }
    /**
     * An int, so it reads as 0 when the data never sets it.
     */
    @Expose
    private int displayClassification;

    public int getDisplayClassification() {
        return displayClassification;
    }

    public void setDisplayClassification(int displayClassification) {
        this.displayClassification = displayClassification;
    }

    public ArrayList<HomeCouponsListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<HomeCouponsListBean> couponList) {
        this.couponList = couponList;
    }
    @Expose
    private String templateStyle;

    public String getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(String templateStyle) {
        this.templateStyle = templateStyle;
    }

    /**
     * Getters hand back the stored list itself, so changes made through the returned ArrayList
     * show up in this bean.
     */
    public ArrayList<CourseBean> getCourse() {
        return course;
    }


    /**
     * Setters store the reference they are given, null included, and replace the whole list rather
     * than merging into it.
     */
    public void setCourse(ArrayList<CourseBean> course) {
        this.course = course;
    }

    public ArrayList<CoursePackageBean> getClassPackage() {
        return classPackage;
    }

    public void setClassPackage(ArrayList<CoursePackageBean> classPackage) {
        this.classPackage = classPackage;
    }

    public ArrayList<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionsBean> questions) {
        this.questions = questions;
    }

    public ArrayList<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsListBean> newsList) {
        this.newsList = newsList;
    }


    public ArrayList<TikuListBean> getTikuList() {
        return tikuList;
    }

    public void setTikuList(ArrayList<TikuListBean> tikuList) {
        this.tikuList = tikuList;
    }


    public ArrayList<CourseItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<CourseItemListBean> itemList) {
        this.itemList = itemList;
    }

    public ArrayList<CourseItemListBean> getCourseItemList() {
        return courseItemList;
    }

    public void setCourseItemList(ArrayList<CourseItemListBean> courseItemList) {
        this.courseItemList = courseItemList;
    }

    public ArrayList<PackageItemListBean> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(ArrayList<PackageItemListBean> packageItemList) {
        this.packageItemList = packageItemList;
    }

    public Map<String, String> getSequences() {
        return sequences;
    }

    public void setSequences(Map<String, String> sequences) {
        this.sequences = sequences;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public ArrayList<CourseBean> getVipCourse() {
        return vipCourse;
    }

    public void setVipCourse(ArrayList<CourseBean> vipCourse) {
        this.vipCourse = vipCourse;
    }

    public ArrayList<CourseBean> getRecomCourse() {
        return recomCourse;
    }

    public void setRecomCourse(ArrayList<CourseBean> recomCourse) {
        this.recomCourse = recomCourse;
    }

    public ArrayList<CourseBean> getHotCourse() {
        return hotCourse;
    }

    public void setHotCourse(ArrayList<CourseBean> hotCourse) {
        this.hotCourse = hotCourse;
    }

    public ArrayList<CycleBean> getCycle() {
        return cycle;
    }

    public void setCycle(ArrayList<CycleBean> cycle) {
        this.cycle = cycle;
    }

    public ArrayList<OpenCourseBean> getOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(ArrayList<OpenCourseBean> openCourse) {
        this.openCourse = openCourse;
    }

    public ArrayList<CoursePackageBean> getRecomClassPackage() {
        return recomClassPackage;
    }

    /**
     * Stores the given list as is; passing null clears recomClassPackage.
     */
    public void setRecomClassPackage(ArrayList<CoursePackageBean> recomClassPackage) {
        this.recomClassPackage = recomClassPackage;
    }
}
