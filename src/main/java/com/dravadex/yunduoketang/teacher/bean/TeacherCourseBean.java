/*
 * Holds one course of a teacher with its prices, learner count and five delivery-mode flags;
 * getType folds the flags into one display label.
 */
package com.dravadex.yunduoketang.teacher.bean;

public class TeacherCourseBean {
    long id;
    String name;// 课程
    long  actualNum;     // 学习人数
    String coverUrl;         // 封面
    double originalPrice;//原价
    double realPrice; //现价
    /**
     * TeacherCourseFragment passes this value, not id, to open the course detail screen.
     */
    private long classTypeId;
    private int faceFlag;
    private int liveFlag;
    private int videoFlag;
    private int remoteFlag;
    private int meetFlag;


    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getActualNum() {
        return actualNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public int getFaceFlag() {
        return faceFlag;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public int getRemoteFlag() {
        return remoteFlag;
    }

    public int getMeetFlag() {
        return meetFlag;
    }

    /**
     * A flag counts only when it equals 1, and each counted flag overwrites the label, so a single
     * label survives only when exactly one flag counts. With only liveFlag set, count is 1 and the
     * live label is returned. With faceFlag and videoFlag set, count is 2 and the mixed label is
     * returned. With no flags, count is 0 and the label is also mixed, so the "other" label comes
     * back only when remoteFlag alone is set.
     */
    public String getType() {
        int count=0;
        String type = "其他";
        if (faceFlag == 1){count = 1;type = "面授";}
        if (liveFlag == 1){count++;type = "直播";}
        if (videoFlag == 1){count++;type = "录播";}
        if (remoteFlag == 1){count++;type = "其他";}
        if (meetFlag == 1){count++;type = "一对一";}
        if (count != 1){type = "混合";}
        return type;
    }
}
