/*
 * Represents one chapter group in an expandable video list. It extends AbstractExpandableItem with
 * DownLoadVideo children, reports item type 0 and level 0, and carries chapter metadata, click and
 * selection state, and two lists, lectures and video. Both lists start empty and the
 * eleven-argument constructor never touches them. The video list is reachable under two accessor
 * names.
 */
package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseBean extends AbstractExpandableItem<DownLoadVideo> implements MultiItemEntity {
    /**
     * This field is public and is also exposed through getOnclick/setOnclick, so direct writes and
     * accessor writes change the same value.
     */
    public boolean onclick = false;
    /**
     * Starts at -1 after the no-argument constructor. The full constructor replaces it with
     * whatever value is passed.
     */
    public int clickId = -1;
    private Long id;
    private String chapterName;
    private int moduleId;
    private long groupNewId;
    private long updateTime;
    private Long companyId;
    private Long userId;
    private Long courseId;
    private boolean groupSelected;
    /**
     * Initialized eagerly so getLectures and getVideo return a non-null empty list until a setter
     * stores another reference, which may be null.
     */
    private List<GartaroLecture> lectures = new ArrayList<>();
    private List<DownLoadVideo> video = new ArrayList<>();

    public VideoCourseBean() {
    }

    public VideoCourseBean(boolean onclick, int clickId, Long id, String chapterName, int moduleId, long groupNewId, long updateTime, Long companyId, Long userId, Long courseId, boolean groupSelected) {
        this.onclick = onclick;
        this.clickId = clickId;
        this.id = id;
        this.chapterName = chapterName;
        this.moduleId = moduleId;
        this.groupNewId = groupNewId;
        this.updateTime = updateTime;
        this.companyId = companyId;
        this.userId = userId;
        this.courseId = courseId;
        this.groupSelected = groupSelected;
    }

    /**
     * Returns the same field as getGroupSelected, so the two getters always agree.
     */
    public boolean isGroupSelected() {
        return groupSelected;
    }


    public Long getCompanyId() {
        return this.companyId;
    }
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
    public Long getUserId() {
        return this.userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public Long getCourseId() {
        return this.courseId;
    }
    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }
    /**
     * getDownLoadVideos/setDownLoadVideos and getVideo/setVideo read and replace the same video
     * field. A list set through one pair is exactly what the other pair returns.
     */
    public List<DownLoadVideo> getDownLoadVideos() {
        return video;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here. It
     * only replaces the field and adds no sub-items to the AbstractExpandableItem parent.
     */
    public void setDownLoadVideos(List<DownLoadVideo> video) {
        this.video = video;
    }
    public List<GartaroLecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<GartaroLecture> lectures) {
        this.lectures = lectures;
    }


    public long getUpdateTime() {
        return this.updateTime;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public long getGroupNewId() {
        return this.groupNewId;
    }
    public void setGroupNewId(long groupNewId) {
        this.groupNewId = groupNewId;
    }
    public int getModuleId() {
        return this.moduleId;
    }
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
    public String getChapterName() {
        return this.chapterName;
    }
    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 for every instance, which keeps these group rows distinct from TikuSection rows,
     * which report 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places this group at the top of the expandable hierarchy, above its DownLoadVideo
     * children.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public boolean getOnclick() {
        return onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }

    public int getClickId() {
        return this.clickId;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    public List<DownLoadVideo> getVideo() {
        return this.video;
    }

    public void setVideo(List<DownLoadVideo> video) {
        this.video = video;
    }

    public boolean getGroupSelected() {
        return this.groupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        this.groupSelected = groupSelected;
    }
}
