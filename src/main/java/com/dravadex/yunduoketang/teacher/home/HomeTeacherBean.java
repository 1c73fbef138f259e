package com.dravadex.yunduoketang.teacher.home;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public class HomeTeacherBean {
    long id;
    String headpicUrl;
    float theacherScore;
    String name;
    long courseNum;
    long stuNum;
    String sex;

    public long getId() {
        return id;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public float getTheacherScore() {
        return theacherScore;
    }

    public String getName() {
        return name;
    }

    public long getCourseNum() {
        return courseNum;
    }

    public long getStuNum() {
        return stuNum;
    }

    public String getSex() {
        return sex;
    }
    public int getDefaultImage(){
        // isGirl is true only when sex is exactly "FEMALE". Null, any other value or any other
        // case picks the generic avatar.
        boolean isGirl = (CheckUtil.isNotEmpty(sex) && "FEMALE".equals(sex) ? true : false);
        return isGirl  ? R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
    }

}
