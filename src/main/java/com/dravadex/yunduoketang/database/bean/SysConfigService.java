package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SysConfigService {

    @Id
    private Long id;
    private Integer serviceOpenClass;
    private Integer serviceTiKu;
    private Integer serviceClassPackage;
    private Integer serviceTeacher;
    private Integer serviceQA;
    private Integer serviceMember;
    private Integer serviceMemberPage;
    private Integer serviceVideoDownLoad;
    private Integer cacheDownload;
    private Integer allowThirdPartyOpen;
    private Integer serviceCustomExcel;
    private Integer serviceSchoolIndependence;
    private String serviceClassPackageName;
    private Integer serviceIntegral;
    private String serviceIntegralName;
    private Integer servicePromotion;
    private Integer couponsOpenflag;
    private Integer rechargecardOpenflag;
    private Integer serviceStudycard;
    private Integer courseComment;
    private Integer serviceHomework;
    private int viewVideoFlag;
    private int viewFileFlag;
    private int viewVideoNum;
    private int viewFileNum;
    private int videoMinuteNum;
    private int fileMinuteNum;

    /**
     * 视频是否允许拖拽，0:不限制，允许（默认） 1:限制拖拽
     */
    private int videoNoDrag;
    /**
     * 视频限制拖拽规则, 1 只允许前进 2 只允许后退 3 允许前进后退（默认）
     */
    private int videoNoDragType;
    /**
     * 获取积分方式,0 直播间签到获取 1 课程观看获取
     */
    private int getVideoScoreType;
    /**
     * 是否允许课程自动播放 0 不允许 1 允许（默认）
     */
    private int videoAutoPlay;
    /**
     * 报名登录开关 0-关，1-开
     */
    private int signUpFlag;

    private String shareWxAppId;
    /**
     * 允许截屏
     */
    private int allowcreencap;

    /**
     * app是否开启验证码登录 0未开启 1开启
     */
    private int appVerifyCodeLoginFlag;

    @Generated(hash = 504581295)
    public SysConfigService(Long id, Integer serviceOpenClass,
                            Integer serviceTiKu, Integer serviceClassPackage, Integer serviceTeacher,
                            Integer serviceQA, Integer serviceMember, Integer serviceMemberPage,
                            Integer serviceVideoDownLoad, Integer cacheDownload,
                            Integer allowThirdPartyOpen, Integer serviceCustomExcel,
                            Integer serviceSchoolIndependence, String serviceClassPackageName,
                            Integer serviceIntegral, String serviceIntegralName,
                            Integer servicePromotion, Integer couponsOpenflag,
                            Integer rechargecardOpenflag, Integer serviceStudycard,
                            Integer courseComment, Integer serviceHomework, int viewVideoFlag,
                            int viewFileFlag, int viewVideoNum, int viewFileNum, int videoMinuteNum,
                            int fileMinuteNum, int videoNoDrag, int videoNoDragType,
                            int getVideoScoreType, int videoAutoPlay, int signUpFlag,
                            String shareWxAppId, int allowcreencap, int appVerifyCodeLoginFlag) {
        this.id = id;
        this.serviceOpenClass = serviceOpenClass;
        this.serviceTiKu = serviceTiKu;
        this.serviceClassPackage = serviceClassPackage;
        this.serviceTeacher = serviceTeacher;
        this.serviceQA = serviceQA;
        this.serviceMember = serviceMember;
        this.serviceMemberPage = serviceMemberPage;
        this.serviceVideoDownLoad = serviceVideoDownLoad;
        this.cacheDownload = cacheDownload;
        this.allowThirdPartyOpen = allowThirdPartyOpen;
        this.serviceCustomExcel = serviceCustomExcel;
        this.serviceSchoolIndependence = serviceSchoolIndependence;
        this.serviceClassPackageName = serviceClassPackageName;
        this.serviceIntegral = serviceIntegral;
        this.serviceIntegralName = serviceIntegralName;
        this.servicePromotion = servicePromotion;
        this.couponsOpenflag = couponsOpenflag;
        this.rechargecardOpenflag = rechargecardOpenflag;
        this.serviceStudycard = serviceStudycard;
        this.courseComment = courseComment;
        this.serviceHomework = serviceHomework;
        this.viewVideoFlag = viewVideoFlag;
        this.viewFileFlag = viewFileFlag;
        this.viewVideoNum = viewVideoNum;
        this.viewFileNum = viewFileNum;
        this.videoMinuteNum = videoMinuteNum;
        this.fileMinuteNum = fileMinuteNum;
        this.videoNoDrag = videoNoDrag;
        this.videoNoDragType = videoNoDragType;
        this.getVideoScoreType = getVideoScoreType;
        this.videoAutoPlay = videoAutoPlay;
        this.signUpFlag = signUpFlag;
        this.shareWxAppId = shareWxAppId;
        this.allowcreencap = allowcreencap;
        this.appVerifyCodeLoginFlag = appVerifyCodeLoginFlag;
    }

    @Generated(hash = 379873194)
    public SysConfigService() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getServiceOpenClass() {
        return this.serviceOpenClass;
    }

    public void setServiceOpenClass(Integer serviceOpenClass) {
        this.serviceOpenClass = serviceOpenClass;
    }

    public Integer getServiceTiKu() {
        return this.serviceTiKu;
    }

    public void setServiceTiKu(Integer serviceTiKu) {
        this.serviceTiKu = serviceTiKu;
    }

    public Integer getServiceClassPackage() {
        return this.serviceClassPackage;
    }

    public void setServiceClassPackage(Integer serviceClassPackage) {
        this.serviceClassPackage = serviceClassPackage;
    }

    public Integer getServiceTeacher() {
        return this.serviceTeacher;
    }

    public void setServiceTeacher(Integer serviceTeacher) {
        this.serviceTeacher = serviceTeacher;
    }

    public Integer getServiceQA() {
        return this.serviceQA;
    }

    public void setServiceQA(Integer serviceQA) {
        this.serviceQA = serviceQA;
    }

    public Integer getServiceMember() {
        return this.serviceMember;
    }

    public void setServiceMember(Integer serviceMember) {
        this.serviceMember = serviceMember;
    }

    public Integer getServiceMemberPage() {
        return this.serviceMemberPage;
    }

    public void setServiceMemberPage(Integer serviceMemberPage) {
        this.serviceMemberPage = serviceMemberPage;
    }

    public Integer getServiceVideoDownLoad() {
        return this.serviceVideoDownLoad;
    }

    public void setServiceVideoDownLoad(Integer serviceVideoDownLoad) {
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

    public Integer getCacheDownload() {
        return this.cacheDownload;
    }

    public void setCacheDownload(Integer cacheDownload) {
        this.cacheDownload = cacheDownload;
    }

    public Integer getServiceCustomExcel() {
        return this.serviceCustomExcel;
    }

    public void setServiceCustomExcel(Integer serviceCustomExcel) {
        this.serviceCustomExcel = serviceCustomExcel;
    }

    public Integer getServiceSchoolIndependence() {
        return this.serviceSchoolIndependence;
    }

    public void setServiceSchoolIndependence(Integer serviceSchoolIndependence) {
        this.serviceSchoolIndependence = serviceSchoolIndependence;
    }

    public String getServiceClassPackageName() {
        return this.serviceClassPackageName;
    }

    public void setServiceClassPackageName(String serviceClassPackageName) {
        this.serviceClassPackageName = serviceClassPackageName;
    }

    public Integer getServiceIntegral() {
        return this.serviceIntegral;
    }

    public void setServiceIntegral(Integer serviceIntegral) {
        this.serviceIntegral = serviceIntegral;
    }

    public String getServiceIntegralName() {
        return this.serviceIntegralName;
    }

    public void setServiceIntegralName(String serviceIntegralName) {
        this.serviceIntegralName = serviceIntegralName;
    }

    public Integer getServicePromotion() {
        return this.servicePromotion;
    }

    public void setServicePromotion(Integer servicePromotion) {
        this.servicePromotion = servicePromotion;
    }

    public Integer getCouponsOpenflag() {
        return this.couponsOpenflag;
    }

    public void setCouponsOpenflag(Integer couponsOpenflag) {
        this.couponsOpenflag = couponsOpenflag;
    }

    public Integer getRechargecardOpenflag() {
        return this.rechargecardOpenflag;
    }

    public void setRechargecardOpenflag(Integer rechargecardOpenflag) {
        this.rechargecardOpenflag = rechargecardOpenflag;
    }

    public Integer getServiceStudycard() {
        return this.serviceStudycard;
    }

    public void setServiceStudycard(Integer serviceStudycard) {
        this.serviceStudycard = serviceStudycard;
    }

    public Integer getCourseComment() {
        return this.courseComment;
    }

    public void setCourseComment(Integer courseComment) {
        this.courseComment = courseComment;
    }

    public int getViewVideoFlag() {
        return this.viewVideoFlag;
    }

    public void setViewVideoFlag(int viewVideoFlag) {
        this.viewVideoFlag = viewVideoFlag;
    }

    public int getViewFileFlag() {
        return this.viewFileFlag;
    }

    public void setViewFileFlag(int viewFileFlag) {
        this.viewFileFlag = viewFileFlag;
    }

    public int getViewVideoNum() {
        return this.viewVideoNum;
    }

    public void setViewVideoNum(int viewVideoNum) {
        this.viewVideoNum = viewVideoNum;
    }

    public int getViewFileNum() {
        return this.viewFileNum;
    }

    public void setViewFileNum(int viewFileNum) {
        this.viewFileNum = viewFileNum;
    }

    public int getVideoMinuteNum() {
        return this.videoMinuteNum;
    }

    public void setVideoMinuteNum(int videoMinuteNum) {
        this.videoMinuteNum = videoMinuteNum;
    }

    public int getFileMinuteNum() {
        return this.fileMinuteNum;
    }

    public void setFileMinuteNum(int fileMinuteNum) {
        this.fileMinuteNum = fileMinuteNum;
    }

    public int getVideoNoDrag() {
        return this.videoNoDrag;
    }

    public void setVideoNoDrag(int videoNoDrag) {
        this.videoNoDrag = videoNoDrag;
    }

    public int getVideoNoDragType() {
        return this.videoNoDragType;
    }

    public void setVideoNoDragType(int videoNoDragType) {
        this.videoNoDragType = videoNoDragType;
    }

    public int getGetVideoScoreType() {
        return this.getVideoScoreType;
    }

    public void setGetVideoScoreType(int getVideoScoreType) {
        this.getVideoScoreType = getVideoScoreType;
    }

    public Integer getAllowThirdPartyOpen() {
        return this.allowThirdPartyOpen;
    }

    public void setAllowThirdPartyOpen(Integer allowThirdPartyOpen) {
        this.allowThirdPartyOpen = allowThirdPartyOpen;
    }

    public Integer getServiceHomework() {
        return this.serviceHomework;
    }

    public void setServiceHomework(Integer serviceHomework) {
        this.serviceHomework = serviceHomework;
    }

    public int getVideoAutoPlay() {
        return videoAutoPlay;
    }

    public void setVideoAutoPlay(int videoAutoPlay) {
        this.videoAutoPlay = videoAutoPlay;
    }

    public int getSignUpFlag() {
        return this.signUpFlag;
    }

    public void setSignUpFlag(int signUpFlag) {
        this.signUpFlag = signUpFlag;
    }

    public String getShareWxAppId() {
        return this.shareWxAppId;
    }

    public void setShareWxAppId(String shareWxAppId) {
        this.shareWxAppId = shareWxAppId;
    }

    public int getAllowcreencap() {
        return this.allowcreencap;
    }

    public void setAllowcreencap(int allowcreencap) {
        this.allowcreencap = allowcreencap;
    }

    public int getAppVerifyCodeLoginFlag() {
        return this.appVerifyCodeLoginFlag;
    }

    public void setAppVerifyCodeLoginFlag(int appVerifyCodeLoginFlag) {
        this.appVerifyCodeLoginFlag = appVerifyCodeLoginFlag;
    }

}
