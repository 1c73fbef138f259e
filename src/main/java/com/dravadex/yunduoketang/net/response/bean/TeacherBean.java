package com.dravadex.yunduoketang.net.response.bean;

/**
 * A teacher of a course package; famous teachers that are not alpha teachers (teacherType "1")
 * have a detail page under ydTeacherId.
 */
public class TeacherBean {

    private String name;
    private String headpicUrl;
    private String resume;
    private long courseNum;
    private long stuNum;
    private String teacherType;
    private boolean famousTeacher;
    private long ydTeacherId;

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public long getCourseNum() {
        return courseNum;
    }

    public long getStuNum() {
        return stuNum;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public boolean isFamousTeacher() {
        return famousTeacher;
    }

    public long getYDTeacherId() {
        return ydTeacherId;
    }
}
