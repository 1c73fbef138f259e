/*
 * Chapter node in a tree of chapters: parentId and childBeans link levels, and each child is
 * itself a Tk2ChapterBean. Alongside the name and question total, the node carries two record
 * sets: lastRecord* for the latest attempt with its mode, and an order-prefixed set with its own
 * totals and record pointer. Paging state (currentPage, loadFinish) and an optional unlogged-in
 * subject ride on the same object. All setters store values as given, and nothing here computes
 * one field from another.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tk2ChapterBean implements Serializable {
    private long id;
    private long categoryId;
    private long subjectId;
    /**
     * Links a node to its parent by ID only. Nothing here checks that this ID matches the node
     * whose childBeans contains it.
     */
    private long parentId;
    private String name;
    private int totalQsNum;

    /**
     * lastRecordStatus and lastRecordId belong with lastRecordModeType and describe one latest
     * record.
     */
    private int lastRecordStatus;
    private long lastRecordId;
    private int lastRecordModeType;//-1无 1顺序 2随机 3测试

    /**
     * orderTotalQsNum and orderDoneQsNum are plain counts. Nothing here enforces done <= total,
     * and no percentage is computed.
     */
    private int orderTotalQsNum;
    private int orderDoneQsNum;
    private int lastOrderRecordStatus;
    private long lastOrderRecordId;
    private int arrow;
    /**
     * Starts at 0 by Java default until a caller sets it, so paging code must handle that starting
     * value.
     */
    private int currentPage;//当前第几页
    /**
     * Defaults to false, so a new node counts as not fully loaded until setLoadFinish(true) is
     * called.
     */
    private boolean loadFinish;

    /**
     * Each instance starts with its own empty list, so getChildBeans returns a non-null list
     * unless setChildBeans(null) is called. Because the list holds further Tk2ChapterBean nodes,
     * serializing a node writes its whole subtree.
     */
    private List<Tk2ChapterBean> childBeans = new ArrayList<>();
    /**
     * May be null. When it is set, Tk2UnLoginSubject must be serializable for Java serialization
     * of this bean to succeed.
     */
    private Tk2UnLoginSubject unLoginSubject;

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildBeans(List<Tk2ChapterBean> childBeans) {
        this.childBeans = childBeans;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastOrderRecordId(long lastOrderRecordId) {
        this.lastOrderRecordId = lastOrderRecordId;
    }

    public void setLastOrderRecordStatus(int lastOrderRecordStatus) {
        this.lastOrderRecordStatus = lastOrderRecordStatus;
    }

    public void setLastRecordId(long lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public void setLastRecordModeType(int lastRecordModeType) {
        this.lastRecordModeType = lastRecordModeType;
    }

    public void setLastRecordStatus(int lastRecordStatus) {
        this.lastRecordStatus = lastRecordStatus;
    }

    public void setLoadFinish(boolean loadFinish) {
        this.loadFinish = loadFinish;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderDoneQsNum(int orderDoneQsNum) {
        this.orderDoneQsNum = orderDoneQsNum;
    }

    public void setOrderTotalQsNum(int orderTotalQsNum) {
        this.orderTotalQsNum = orderTotalQsNum;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTotalQsNum(int totalQsNum) {
        this.totalQsNum = totalQsNum;
    }

    public void setUnLoginSubject(Tk2UnLoginSubject unLoginSubject) {
        this.unLoginSubject = unLoginSubject;
    }

    public long getId() {
        return id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getTotalQsNum() {
        return totalQsNum;
    }

    public int getLastRecordStatus() {
        return lastRecordStatus;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }

    public int getLastRecordModeType() {
        return lastRecordModeType;
    }

    public int getOrderTotalQsNum() {
        return orderTotalQsNum;
    }

    public int getOrderDoneQsNum() {
        return orderDoneQsNum;
    }

    public int getLastOrderRecordStatus() {
        return lastOrderRecordStatus;
    }

    public long getLastOrderRecordId() {
        return lastOrderRecordId;
    }

    public int getArrow() {
        return arrow;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isLoadFinish() {
        return loadFinish;
    }

    public List<Tk2ChapterBean> getChildBeans() {
        return childBeans;
    }

    /**
     * 未登录
     */
    public Tk2UnLoginSubject getUnLoginSubject() {
        return unLoginSubject;
    }
}
