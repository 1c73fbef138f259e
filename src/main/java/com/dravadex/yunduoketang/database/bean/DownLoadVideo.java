/*
 * Describes one downloaded lesson file with its course and chapter context, its state and its file
 * details. It serves as a list item for a multi-type adapter through MultiItemEntity. It can be
 * written with Java serialization, since every field type is serializable. Equality and hashing
 * use only the six fields that describe the lesson version, so items match across lists regardless
 * of local download state.
 */
package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.io.Serializable;
import java.util.Objects;

/**
 * 下载的课时视频/音频：下载列表里 VideoCourseBean 下的子项。
 */
public class DownLoadVideo implements MultiItemEntity, Serializable {

    /**
     * Boxed fields start null. The six primitive ones (moduleId, fileId, downFlag, updateTime,
     * chapterUpdateTime, chapterID) start at 0 and can never be null.
     */
    private Long id;
    private String vid;
    private Long lessonId;
    private String state;
    private Integer bitrate;
    private String storageType;
    /**
     * createdate is a boxed Long outside equals, while updateTime and chapterUpdateTime are
     * primitive longs that take part in it.
     */
    private Long createdate;
    private String videoName;
    private Long companyId;
    private Long userId;
    private Long courseId;
    private String courseName;
    private String cover;
    /**
     * selected is a Boolean, so if (getSelected()) throws NullPointerException while it is still
     * null.
     */
    private Boolean selected;
    private long moduleId;
    private String fileType;
    private int fileId;
    private String fileUrl;
    private int downFlag;
    private long updateTime;
    /**
     * sort is not part of equals, so reordering items does not change which ones are equal.
     */
    private Long sort;
    private String chapterName;
    private long chapterUpdateTime;
    private long chapterID;

    /**
     * Twenty-four arguments in field order, mixing boxed and primitive types. A null Integer or
     * Long variable passed to a primitive parameter such as fileId throws on unboxing.
     */
    public DownLoadVideo(Long id, String vid, Long lessonId, String state, Integer bitrate, String storageType, Long createdate, String videoName, Long companyId, Long userId, Long courseId, String courseName, String cover, Boolean selected, long moduleId, String fileType, int fileId, String fileUrl, int downFlag, long updateTime, Long sort, String chapterName, long chapterUpdateTime, long chapterID) {
        this.id = id;
        this.vid = vid;
        this.lessonId = lessonId;
        this.state = state;
        this.bitrate = bitrate;
        this.storageType = storageType;
        this.createdate = createdate;
        this.videoName = videoName;
        this.companyId = companyId;
        this.userId = userId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.cover = cover;
        this.selected = selected;
        this.moduleId = moduleId;
        this.fileType = fileType;
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.downFlag = downFlag;
        this.updateTime = updateTime;
        this.sort = sort;
        this.chapterName = chapterName;
        this.chapterUpdateTime = chapterUpdateTime;
        this.chapterID = chapterID;
    }

    /**
     * Leaves boxed fields null and primitive ones at 0.
     */
    public DownLoadVideo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public Long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Long createdate) {
        this.createdate = createdate;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDownFlag() {
        return downFlag;
    }

    public void setDownFlag(int downFlag) {
        this.downFlag = downFlag;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getChapterUpdateTime() {
        return chapterUpdateTime;
    }

    public void setChapterUpdateTime(long chapterUpdateTime) {
        this.chapterUpdateTime = chapterUpdateTime;
    }

    public long getChapterID() {
        return chapterID;
    }

    public void setChapterID(long chapterID) {
        this.chapterID = chapterID;
    }

    /**
     * 是否音频课时
     */
    public boolean isAudio() {
        // True only when the lookup on fileType returns FILE_TYPE_AUDIO. Any other result gives
        // false, and == is exact for enum constants.
        return VideoFileTypeEnum.FILE_TYPE_AUDIO == VideoFileTypeEnum.getTypeEnumByName(fileType);
    }

    @Override
    public int getItemType() {
        // Every instance reports the same type whatever its fields, and the adapter maps this
        // value to one layout.
        return 1; //多布局使用到
    }

    /**
     * 同一课时的同一版本：服务端列表与本地缓存都带的课时、文件与章节字段相同即相等；
     * vid（音频下载时改为 fileId）、下载状态、清晰度、排序等只在本地的字段不比较。
     */
    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass instance compare equal, and Objects.equals treats two null
        // lessonIds or fileTypes as equal. Example: two items with lessonId 5 and the same
        // updateTime, fileType, fileId and chapter fields, but different download states, are
        // equal, so a list's contains() or remove() matches either.
        if (this == o) return true;
        if (!(o instanceof DownLoadVideo)) return false;
        DownLoadVideo that = (DownLoadVideo) o;
        return Objects.equals(lessonId, that.lessonId) && updateTime == that.updateTime && Objects.equals(fileType, that.fileType) && fileId == that.fileId
                && chapterID == that.chapterID && chapterUpdateTime == that.chapterUpdateTime;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal items hash alike. Add or drop a
        // field in both methods together. Changing any of these fields while the item is in a
        // HashSet or is a HashMap key makes it unfindable there.
        return Objects.hash(lessonId, updateTime, fileType, fileId, chapterID, chapterUpdateTime);
    }
}
