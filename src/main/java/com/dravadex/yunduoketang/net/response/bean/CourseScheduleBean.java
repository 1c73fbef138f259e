/*
 * Holds one timetable entry. A bean built with empty true is a placeholder whose other fields keep
 * their defaults of null or 0. headDate is not part of the lesson data and has to be set through
 * setHeadDate.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.Date;

/**
 * A lesson of the user's timetable; an empty bean stands for a day without lessons. headDate is
 * the day the list shows it under.
 */
public class CourseScheduleBean {

    private String type;
    private long classTypeId;
    private long lessonId;
    private int orderId;
    private String name;
    private int productType;
    private int productId;
    /**
     * Start and end times are kept as strings and are not parsed here.
     */
    private String startTime;
    private String endTime;
    private String classroom;
    private String teacherName;
    private String teacherPic;
    /**
     * An int flag, 0 when the key is absent.
     */
    private int cancelCourseFlag;
    private Date headDate;
    private boolean empty;

    /**
     * Used for real lessons, so empty stays false.
     */
    public CourseScheduleBean() {
    }

    /**
     * Placeholder rows get only the flag, and isEmpty lets a list tell them apart from lessons.
     */
    public CourseScheduleBean(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public String getType() {
        return type;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public int getProductType() {
        return productType;
    }

    public int getProductId() {
        return productId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public int getCancelCourseFlag() {
        return cancelCourseFlag;
    }

    public Date getHeadDate() {
        return headDate;
    }

    /**
     * The only setter besides the constructor flag, so headDate is the one value that changes
     * after the bean is built.
     */
    public void setHeadDate(Date headDate) {
        this.headDate = headDate;
    }
}
