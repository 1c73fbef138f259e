/*
 * Holds one replay lesson as a plain mutable record. It carries lesson, module and course
 * identity, live-room and user credentials, and the local download bookkeeping: state, finished
 * size, local path and a queue flag. Every field is read and written through a matching getter and
 * setter with no validation, so null or empty values pass through unchanged. The BJY download
 * listener hands such a bean to GartaroReplayDownloadService when a download starts.
 */
package com.gartaro.video.live_replay.bean;

import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

public class LessonsBean2 {

    /**
     * Boxed Long, so it can be null. Callers that pass it to a long parameter, such as the
     * listener's addLessonid2List, unbox it and throw a NullPointerException when it is unset.
     */
    private Long lessonId ;
    private Long moduleId;
    private String liveType;
    private String moduleName;
    private String lessonName;
    private String classType;
    private String assessToken; //鉴权秘钥
    private boolean selected; //是否被选中
    /**
     * Starts as the name string of DownloadState.NORMAL for beans made with the no-argument
     * constructor. The full constructor overwrites it with whatever state is passed, null
     * included.
     */
    private String state = DownloadState.NORMAL.getName();
    private String liveRoomNo;
    private String offlinePackageUrl; //离线包的路径
    private String courseImage; //课程图片
    private String userAvatar;
    private String sign;
    private String userName;
    private String userRole;
    private String userNumber;
    private String privateDomain;
    private String token;
    /**
     * These four fields start with a capital letter, unlike the rest, but their accessors still
     * follow the usual getUserId style. The bean property names seen through the accessors are
     * therefore userId, companyId, courseId and courseName.
     */
    private String UserId;//用户Id
    private String CompanyId;//公司Id
    private String CourseId;//课程Id
    private String CourseName;
    private Long id;
    /**
     * Exposed as getPerFinishSize and setPerFinishSize rather than getFinishSize. It starts at
     * zero and neither constructor sets it, so only the setter changes it.
     */
    private long finishSize = 0; //已完成的大小
    /**
     * Not a constructor parameter either, so it stays null until setLocalUrl is called.
     */
    private String localUrl; // 离线文件下载的地址

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int orderID;
    private boolean isToDown;

    public LessonsBean2() {
    }

    /**
     * Copies each argument straight into its field, with no checks. The argument order starts with
     * id and then lessonId, unlike the field order, so positional callers must follow this
     * signature. finishSize and localUrl are not parameters and keep zero and null.
     */
    public LessonsBean2(Long id, Long lessonId, Long moduleId, String liveType, String moduleName, String lessonName, String classType, String assessToken,
                        boolean selected, String state, String liveRoomNo, String offlinePackageUrl, String courseImage, String userAvatar,
                        String sign, String userName, String userRole, String userNumber, String privateDomain, String token, String UserId,
                        String CompanyId, String CourseId, String CourseName, int orderID, boolean isToDown) {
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
        this.UserId = UserId;
        this.CompanyId = CompanyId;
        this.CourseId = CourseId;
        this.CourseName = CourseName;
        this.orderID = orderID;
        this.isToDown = isToDown;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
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
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getState() {
        return state;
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

    public void setPerFinishSize(long finishSize) {
        this.finishSize = finishSize;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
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

    /**
     * isToDown/setToDown and the getIsToDown/setIsToDown pair below read and write the same field,
     * so either naming convention gives the same value.
     */
    public boolean isToDown() {
        return isToDown;
    }

    public void setToDown(boolean toDown) {
        isToDown = toDown;
    }

    public boolean getIsToDown() {
        return isToDown;
    }

    public void setIsToDown(boolean toDown) {
        isToDown = toDown;
    }

}
