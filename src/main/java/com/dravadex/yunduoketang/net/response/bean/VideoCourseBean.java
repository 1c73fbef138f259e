package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One chapter of a course catalogue as the server sends it, with its lectures; in the expandable
 * lists the lectures are its sub-items. video holds the chapter's downloadable videos when the
 * download page is prepared.
 */
public class VideoCourseBean extends AbstractExpandableItem<GartaroLecture> implements MultiItemEntity, Serializable {

    private long id;
    private String chapterName;
    private int moduleId;
    private long updateTime;
    private List<GartaroLecture> lectures = new ArrayList<>();
    // Filled on the client for the download page.
    private long groupNewId;
    private long companyId;
    private long userId;
    private long courseId;
    private List<DownLoadVideo> video = new ArrayList<>();
    private boolean show;

    public long getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<GartaroLecture> getLectures() {
        return lectures;
    }

    public void setGroupNewId(long groupNewId) {
        this.groupNewId = groupNewId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public List<DownLoadVideo> getVideo() {
        return video;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
