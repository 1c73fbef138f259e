/*
 * Holds one tiku entry for an expandable, multi-type list: ids, name, description, icon url,
 * allowUse and sets values, two no-login topic values and an ArrayList of Subject. It extends
 * AbstractExpandableItem<Subject> from BaseRecyclerViewAdapterHelper and implements
 * MultiItemEntity. Every field has a plain getter and setter.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.Subject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class implements Serializable, Java serialization also writes the subject list, so
 * each Subject must be serializable too or writing the object throws NotSerializableException.
 */
public class TikuBean extends AbstractExpandableItem<Subject> implements Serializable,MultiItemEntity {
    private int allowUse;
    private String iconUrl;
    private int itemOneId;
    private int itemSecondId;
    int nologinTopicFlag;

    public int getNologinTopicFlag() {
        return nologinTopicFlag;
    }

    public int getNologinTopicNum() {
        return nologinTopicNum;
    }

    int nologinTopicNum;
    private String sets;
    /**
     * subject is this class's own field; setSubject only assigns it and does not touch the child
     * items kept by the expandable base class.
     */
    private ArrayList<Subject> subject;
    private String tikuDesc;
    private long tikuId;
    private String tikuName;

    public void setAllowUse(int allowUse) {
        this.allowUse = allowUse;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public void setNologinTopicFlag(int nologinTopicFlag) {
        this.nologinTopicFlag = nologinTopicFlag;
    }

    public void setNologinTopicNum(int nologinTopicNum) {
        this.nologinTopicNum = nologinTopicNum;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setSubject(ArrayList<Subject> subject) {
        this.subject = subject;
    }

    public void setTikuDesc(String tikuDesc) {
        this.tikuDesc = tikuDesc;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    public void setTikuName(String tikuName) {
        this.tikuName = tikuName;
    }

    public long getTikuId() {
        return tikuId;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public int getItemSecondId() {
        return itemSecondId;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getTikuDesc() {
        return tikuDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public String getSets() {
        return sets;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }

    /**
     * Always 0, so every TikuBean reports the same view type to a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Always 0, which places each TikuBean at the top level of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
