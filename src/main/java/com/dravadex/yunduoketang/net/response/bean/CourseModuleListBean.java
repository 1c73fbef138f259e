package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A course module of the home page ("technology frontier"): its courses, and the sub-categories
 * shown as tabs when displayClassification is 1.
 */
public class CourseModuleListBean {

    private int moduleId;
    private String moduleName;
    private int sequence;
    private int displayClassification;
    private int itemOneId;
    private String extral;
    private ArrayList<CourseBean> courses;
    private List<ItemsBean> items;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSequence() {
        return sequence;
    }

    public int getDisplayClassification() {
        return displayClassification;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public String getExtral() {
        return extral;
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A sub-category tab of the module; id -1 is the "全部" tab.
     */
    public static class ItemsBean implements Serializable {

        private long id;
        private String itemName;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
