/*
 * Holds one teacher timeline post with its images, reply count and like state. The like count is
 * kept as a string and parsed on each use. getSupportNum shows it clamped at zero, addSupportNum
 * shifts the stored value, and setFlagNum changes the flag that hasSupport reads.
 */
package com.dravadex.yunduoketang.teacher.bean;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师的动态
 */
public class TeacherTimelineBean {
    long id;
    String headpicUrl;  // 头像
    long teacherId;     //老师ID
    String teaherName;// 老师名称
    String content;     // 内容
    String commentsNum;         // 评论数
    String publishTime; // 发布时间
    List<ArrPic> arrPic;//图片地址list
    int flagNum;//是否点赞
    String supportNum; //点赞数量
    int size;
    String sex;

    public String getContent() {
        return content;
    }

    class ArrPic {
        String url;

        public String getUrl() {
            return url;
        }
    }

    public long getTeacherId() {
        return teacherId;
    }

    public long getId() {
        return id;
    }

    public String getTeaherName() {
        return teaherName;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public int getSize() {
        return size;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public List<ArrPic> getArrPic() {
        return arrPic;
    }

    public int getFlagNum() {
        return flagNum;
    }

    public String getSex() {
        return sex;
    }

    /**
     * 获取到默认的头像
     */
    public int getDefaultImage() {
        boolean isGirl = CheckUtil.isNotEmpty(sex) && "FEMALE".equals(sex);
        return isGirl ? R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
    }

    public List<String> getImages() {
        List<String> list = new ArrayList<>();
        // Builds a new list of urls, so changes to the result leave arrPic alone. An empty arrPic
        // gives an empty list, and a null one throws NullPointerException.
        for (ArrPic arrPic : this.arrPic) {
            list.add(arrPic.url);
        }
        return list;
    }

    /**
     * Keeps the text before the last colon, so "21:05:09" shows as "21:05"; a null publishTime
     * throws NullPointerException.
     */
    public String getPublishTime() {
        //去掉秒
        return publishTime.contains(":") ? publishTime.substring(0, publishTime.lastIndexOf(":")) : publishTime;
    }

    public boolean hasSupport() {
        return flagNum == 1;
    }

    public void setFlagNum(int flagNum) {
        this.flagNum = flagNum;
    }

    public String getSupportNum() {
        try {
            // Negatives read as zero: "-2" gives "0" and "7" gives "7". Text that is not an int,
            // null included, lands in the catch and is returned unchanged.
            return String.valueOf(Math.max(Integer.parseInt(this.supportNum), 0));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return this.supportNum;
        }
    }

    public void addSupportNum(int count) {
        try {
            // The stored value is not clamped: "0" with count -1 becomes "-1", which getSupportNum
            // still shows as "0". Unparsable text is left as it is.
            this.supportNum = String.valueOf(Integer.parseInt(this.supportNum) + count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
