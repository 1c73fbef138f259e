/*
 * Holds one reply to a teacher timeline post, picking a default head icon from sex and trimming
 * the reply time for display.
 */
package com.dravadex.yunduoketang.teacher.bean;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public class TeacherTimeLineCommentBean {
    String content;//回复
    String headUrl;
    String userName;
    String sex;
    String commentTime;

    public String getContent() { return content; }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSex() {
        return sex;
    }

    /**
     * 获取到默认的头像
     */
    public int getDefaultImage() {
        // Exact, case-sensitive: only "FEMALE" gives the girl icon, and null or any other value
        // gives the default.
        boolean isGirl =  CheckUtil.isNotEmpty(sex) && "FEMALE".equals(sex);
        return isGirl ?  R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
    }

    /**
     * Drops the part after the last colon, so "08:15:30" becomes "08:15"; a null commentTime
     * throws NullPointerException.
     */
    public String getCommentTime() {
        //去掉秒
        return commentTime.contains(":") ? commentTime.substring(0, commentTime.lastIndexOf(":")) : commentTime;
    }
}
