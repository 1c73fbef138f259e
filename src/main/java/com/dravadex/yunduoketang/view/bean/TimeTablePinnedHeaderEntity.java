package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * A row of the timetable: a day header (with the day and its number of lessons) or a lesson.
 */
public class TimeTablePinnedHeaderEntity<T> implements MultiItemEntity {

    private final int itemType;
    private Date headDate;
    private int classNum;
    private T data;

    public TimeTablePinnedHeaderEntity(int itemType, Date headDate, int classNum) {
        this.itemType = itemType;
        this.headDate = headDate;
        this.classNum = classNum;
    }

    public TimeTablePinnedHeaderEntity(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public int getClassNum() {
        return classNum;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
