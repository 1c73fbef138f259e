package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * One page of the teachers of a meet course.
 */
public class MeetDataTeacherBean {

    private int pageNo;
    private int totalPage;
    private List<MeetTeacherBean> teachers;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<MeetTeacherBean> getTeachers() {
        return teachers;
    }
}
