package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

import java.util.List;

/**
 * A course of "my downloads" with its downloaded videos and its selection state in the editor.
 */
public class CourseDownloadBean {

    private long courseId;
    private List<DownLoadVideo> list;
    private boolean selected;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public List<DownLoadVideo> getList() {
        return list;
    }

    public void setList(List<DownLoadVideo> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
