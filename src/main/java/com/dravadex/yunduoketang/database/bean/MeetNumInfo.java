/*
 * Pairs a total lesson-hour count with the number already scheduled; the bean computes nothing
 * from them.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 约课课时数：总课时和已排课时。
 */
public class MeetNumInfo {

    private Long id;
    /**
     * Neither count is checked against the other. A caller wanting the remainder subtracts them:
     * 10 total and 4 planned leaves 6.
     */
    private int totalClassHour;
    private int lessonPlan;

    public MeetNumInfo(Long id, int totalClassHour, int lessonPlan) {
        this.id = id;
        this.totalClassHour = totalClassHour;
        this.lessonPlan = lessonPlan;
    }

    public MeetNumInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTotalClassHour() {
        return totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

    public int getLessonPlan() {
        return lessonPlan;
    }

    public void setLessonPlan(int lessonPlan) {
        this.lessonPlan = lessonPlan;
    }
}
