package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 视频下载权限信息（含学习进度百分比）.
 */
@Entity
public class DownLoadVideoPermission implements Serializable{

    private static final long serialVersionUID = -2760762049420116687L;

    //学习进度百分比(s)
    String column1;

    //学习完成百分比(s)
    String column2;

    //服务是否开启(s)(1:开启)
    String column3;

    long playUUID;

    @Id
    private Long id;//数据库id

    //关联课程班id
    private long courseId;

    //关联课时id
    private long lessonId;

    //关联用户id
    private long userId;

    //剩余次数
    private Long residueDegree;

    //课程状态
    private int courseStatus;

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public void setPlayUUID(long playUUID) {
        this.playUUID = playUUID;
    }

    @Generated(hash = 658457731)
    public DownLoadVideoPermission(String column1, String column2, String column3,
            long playUUID, Long id, long userId, long courseId, long lessonId, Long residueDegree,
            int courseStatus) {
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.playUUID = playUUID;
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.residueDegree = residueDegree;
        this.courseStatus = courseStatus;
    }

    @Generated(hash = 1428308690)
    public DownLoadVideoPermission() {
    }

    /**
     * 服务是否开启.
     *
     * @return true 开启，false 关闭
     */
    private boolean isServiceOpen() {
        int col3;

        try {
            col3 = Integer.parseInt(column3);
        } catch (Exception e) {
            //解析失败时视为关闭
            col3 = 2;
        }

        if (col3 == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 学习进度百分比，服务未开启或解析失败时为0.
     */
    public double getStudyCountPercentDouble() {
        double col1 = 0;
        if (isServiceOpen()) {
            try {
                col1 = Double.parseDouble(column1);
            } catch (Exception e) {
                //解析失败时保持为0
            }
        }
        return col1;
    }

    /**
     * 学习完成百分比，服务未开启或解析失败时为0.
     */
    public double getStudyFinishPercentDouble() {
        double col2 = 0;
        if (isServiceOpen()) {
            try {
                col2 = Double.parseDouble(column2);
            } catch (Exception e) {
                //解析失败时保持为0
            }
        }
        return col2;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public Long getResidueDegree() {
        return residueDegree;
    }

    public void setResidueDegree(Long residueDegree) {
        this.residueDegree = residueDegree;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

    public long getPlayUUID() {
        return playUUID;
    }
}
