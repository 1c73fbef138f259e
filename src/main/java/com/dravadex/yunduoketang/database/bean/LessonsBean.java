package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 下载界面 Lessonbean.
 */
@Entity
public class LessonsBean implements MultiItemEntity {

    //下载选中状态
    private boolean selected;
    private long finishSize = 0;
    //Lesson Id
    private Long lessonId;
    private Long moduleId;
    private String lessonName;//课时名字
    private String localUrl;//完成后下载的地址
    private String userAvatar;
    private String sign;

    private String moduleName;
    //课程图片
    private String courseImage;
    private int orderID;
    private String privateDomain;
    private String token;
    private String liveRoomNo;
    private String assessToken;
    private String liveType;
    private String offlinePackageUrl;
    private String classType;
    private String userName;
    private String userRole;
    private String userNumber;

    private String CourseName;
    private String CourseId;
    private String UserId;
    private String CompanyId;
    //表示视频状态
    private String state = DownloadState.NORMAL.getName();

    private boolean isToDown;

    //数据库id
    @Id
    private Long id;

    @Generated(hash = 231517169)
    public LessonsBean() {
    }

    @Generated(hash = 2067283942)
    public LessonsBean(Long id, Long lessonId, Long moduleId, String liveType,
            String moduleName, String lessonName, String classType, String assessToken,
            boolean selected, String state, String liveRoomNo,
            String offlinePackageUrl, String courseImage, String userAvatar,
            String sign, String userName, String userRole, String userNumber,
            String privateDomain, String token, String userId, String companyId,
            String courseId, String courseName, int orderID, boolean isToDown) {
        this.id = id;
        this.lessonId = lessonId;
        this.moduleId = moduleId;
        this.liveType = liveType;
        this.moduleName = moduleName;
        this.lessonName = lessonName;
        this.classType = classType;
        this.assessToken = assessToken;
        this.selected = selected;
        this.state = state;
        this.liveRoomNo = liveRoomNo;
        this.offlinePackageUrl = offlinePackageUrl;
        this.courseImage = courseImage;
        this.userAvatar = userAvatar;
        this.sign = sign;
        this.userName = userName;
        this.userRole = userRole;
        this.userNumber = userNumber;
        this.privateDomain = privateDomain;
        this.token = token;
        UserId = userId;
        CompanyId = companyId;
        CourseId = courseId;
        CourseName = courseName;
        this.orderID = orderID;
        this.isToDown = isToDown;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }


    public String getOfflinePackageUrl() {
        return offlinePackageUrl;
    }

    public void setOfflinePackageUrl(String offlinePackageUrl) {
        this.offlinePackageUrl = offlinePackageUrl;
    }


    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }


    public String getAssessToken() {
        return assessToken;
    }

    public void setAssessToken(String assessToken) {
        this.assessToken = assessToken;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLiveRoomNo() {
        return liveRoomNo;
    }

    public void setLiveRoomNo(String liveRoomNo) {
        this.liveRoomNo = liveRoomNo;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getPerFinishSize() {
        return finishSize;
    }

    public void setPerFinishSize(long perFinishSize) {
        this.finishSize = perFinishSize;
    }

    public String getLocalUrl() {
        return this.localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isToDown() {
        return isToDown;
    }

    public void setToDown(boolean toDown) {
        isToDown = toDown;
    }

    public boolean getIsToDown() {
        return isToDown;
    }

    public void setIsToDown(boolean isToDown) {
        this.isToDown = isToDown;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
