/*
 * Holds one comment on a teacher. getNickname decides how the author is named and honours an
 * anonymity flag, and getPublicTime trims the time text.
 */
package com.dravadex.yunduoketang.teacher.bean;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public class TeacherCommentBean {
    String comment;//回复
    String headUrl;
    String nickname;
    String username;
    String mobilename;
    int hideUser;
    float avgscore;
    String classTypeName;
    String publicTime;


    public String getComment() { return comment; }

    public String getHeadUrl() {
        return headUrl;
    }

    public float getAvgscore() {
        return avgscore;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public String getMobilename() {
        return mobilename;
    }

    public String getUsername() {
        return username;
    }

    public int getHideUser() {
        return hideUser;
    }

    public String getNickname() {
        // hideUser == 1 overrides any stored name with the fixed anonymous label. Otherwise the
        // first non-empty of nickname, then username, is used, and mobilename is returned even
        // when it is null or empty.
        if (hideUser == 1){
            return "匿名用户";
        }

        if (CheckUtil.isNotEmpty(nickname)){
            return nickname;
        }

        if (CheckUtil.isNotEmpty(username)){
            return username;
        }

        return mobilename;
    }

    /**
     * Cuts at the last colon, so "12:30:45" becomes "12:30", and a value with no colon is returned
     * as is; a null publicTime makes contains throw NullPointerException.
     */
    public String getPublicTime() {
        //去掉秒
        return publicTime.contains(":") ? publicTime.substring(0, publicTime.lastIndexOf(":")) : publicTime;
    }
}
