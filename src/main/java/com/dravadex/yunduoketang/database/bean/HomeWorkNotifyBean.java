/*
 * Carries a single homework count between whoever sets it and whoever reads it, with no logic of
 * its own.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 作业提醒 (wapHomewrok/homeworkNotify)：未读作业数大于 0 时个人中心显示红点。
 */
public class HomeWorkNotifyBean {
    /**
     * Starts at 0, the no-dot value, until the setter stores a count.
     */
    int homeworkNotifyCount;

    public int getHomeworkNotifyCount() {
        return homeworkNotifyCount;
    }

    public void setHomeworkNotifyCount(int homeworkNotifyCount) {
        this.homeworkNotifyCount = homeworkNotifyCount;
    }
}
