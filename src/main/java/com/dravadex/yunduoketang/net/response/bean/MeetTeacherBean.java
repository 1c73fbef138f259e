/*
 * Serializable holder of one teacher's profile and counts from a meet teacher list. The app only
 * reads it, and it can be serialized whole because every field is a String, a number or a boolean.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * A teacher of a one-to-one (meet) course: its bookable hours and lessons taught.
 */
public class MeetTeacherBean implements Serializable {

    /**
     * Two ids are kept, this one and teacherId below. The code does not relate them, so use the
     * one the receiving call expects.
     */
    private long id;
    private int teacherId;
    private String name;
    private String headpicUrl;
    private String resume;
    /**
     * Format this double before showing it: Double.toString gives "4.5" for 4.5 but "4.0" for 4.
     */
    private double score;
    private int finishedMeetLesson;
    private int canMeetCount;
    private int courseCount;
    private int stuCount;
    private boolean famousTeacher;

    public long getId() {
        return id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public double getScore() {
        return score;
    }

    public int getFinishedMeetLesson() {
        return finishedMeetLesson;
    }

    public int getCanMeetCount() {
        return canMeetCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getStuCount() {
        return stuCount;
    }

    public boolean isFamousTeacher() {
        return famousTeacher;
    }
}
