/*
 * Holds a teacher's profile for display. Getters return the fields as stored, with two exceptions:
 * the detail and resume texts fall back to one shared placeholder sentence when CheckUtil reports
 * them empty, and getDefaultImage picks a head icon from sex.
 */
package com.dravadex.yunduoketang.teacher.bean;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public class TeacherBean {
    long id;
    String name;// 姓名
    String headpicUrl;            // 头像
    float theacherScore;   // 老师评分
    long  stuNum;              //学生人数
    long  courseNum;         //老师课程数量
    long  countTrend;
    long  countComment;

    String teacherDetail; // 老师详细履历
    String resume;          // 老师简介
    String sex;   //  性别

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public float getTheacherScore() {
        return theacherScore;
    }

    public long getStuNum() {
        return stuNum;
    }

    public long getCourseNum() {
        return courseNum;
    }

    public long getCountTrend() {
        return countTrend;
    }

    public long getCountComment() {
        return countComment;
    }

    public String getTeacherDetail() {
        // Callers get the placeholder instead of any value CheckUtil.isEmpty accepts, so they need
        // no empty check of their own.
        return  CheckUtil.isEmpty(teacherDetail) ? "这位老师很懒，什么也没留下~ ~ " : teacherDetail;
    }

    public String getResume() {
        return  CheckUtil.isEmpty(resume) ? "这位老师很懒，什么也没留下~ ~ " : resume;
    }

    public String getSex() {
        return sex;
    }

    /**
     * 获取到默认的头像
     */
    public int getDefaultImage() {
        // Exact, case-sensitive match: only "FEMALE" selects the girl icon, while "female",
        // "MALE", empty or null give the default icon.
        boolean isGirl =  CheckUtil.isNotEmpty(sex) && "FEMALE".equals(sex);
        return isGirl ?  R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
    }

}
