/*
 * Describes one live lesson: its schedule strings, room and provider identifiers, access values,
 * homework and exercise flags, and per-provider SDK parameter objects. It implements BasicLive and
 * BasicLiveTkData, and several interface methods read the same fields under another name. As a
 * result, getCcsl and getCCCloudClassParams, getYdParam and getGartaroSdkBean, getLessonId and
 * getClassLessonId, and getCourseExercise and getCourseExerciseBean return identical values.
 * Lessons compare by start time with later lessons first: the date and start strings are joined
 * and parsed through DateUtil.getDate, and a result CheckUtil rejects counts as time 0. Two public
 * fields, onclick and clickId, hold adapter click state beside the lesson data.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.view.bean.BasicLive;
import com.dravadex.yunduoketang.view.bean.BasicLiveTkData;

public class LiveFace implements BasicLive, Comparable, BasicLiveTkData {

    private String lessonId;
    private String lessonName;
    private String lessonDate;
    private String lessonTimeStart;
    private String lessonTimeEnd;
    private String classroomName;
    /**
     * liveRoom, liveroomIdGh and liveroomNo are three separate fields; none is derived from
     * another, and only getLiveroomNo and getLiveCompanyType are interface overrides among the
     * room getters.
     */
    private String liveRoom;
    private String liveCompanyType;
    private String liveroomIdGh;
    private String liveroomNo;
    private String dayStatus;
    private String teachType;
    /**
     * status is a boxed Integer, so getStatus returns null when it was never set, and unboxing
     * that into an int throws NullPointerException.
     */
    private Integer status;
    private String customer;
    private String secretKey;
    private String address;
    private String serviceType;
    private String watchPassword;
    private String remark;
    private String classModuleName;
    private int hasHomework;
    /**
     * hasHomework, homeworkId and homeworkType are independent ints; nothing here ties homeworkId
     * to hasHomework being set.
     */
    private int homeworkId;
    private int homeworkType;
    private int meetHeadTitleId;
    private boolean meetIsEmpty;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBjy(GartaroBjy bjy) {
        this.bjy = bjy;
    }

    public void setBlvsParam(GartaroBlvsParam blvsParam) {
        this.blvsParam = blvsParam;
    }

    public void setCancelCourseFlag(int cancelCourseFlag) {
        this.cancelCourseFlag = cancelCourseFlag;
    }

    public void setCcsl(GartaroCCCloudClassParams ccsl) {
        this.ccsl = ccsl;
    }

    public void setClassModuleName(String classModuleName) {
        this.classModuleName = classModuleName;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCourseExercise(CourseExerciseBean courseExercise) {
        this.courseExercise = courseExercise;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDayStatus(String dayStatus) {
        this.dayStatus = dayStatus;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setHasCourseExercise(int hasCourseExercise) {
        this.hasCourseExercise = hasCourseExercise;
    }

    public void setHasHomework(int hasHomework) {
        this.hasHomework = hasHomework;
    }

    public void setHasReplay(int hasReplay) {
        this.hasReplay = hasReplay;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public void setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonTimeEnd(String lessonTimeEnd) {
        this.lessonTimeEnd = lessonTimeEnd;
    }

    public void setLessonTimeStart(String lessonTimeStart) {
        this.lessonTimeStart = lessonTimeStart;
    }

    public void setLiveCompanyType(String liveCompanyType) {
        this.liveCompanyType = liveCompanyType;
    }

    public void setLiveRoom(String liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setLiveroomIdGh(String liveroomIdGh) {
        this.liveroomIdGh = liveroomIdGh;
    }

    public void setLiveroomNo(String liveroomNo) {
        this.liveroomNo = liveroomNo;
    }

    public void setMaterialFlag(int materialFlag) {
        this.materialFlag = materialFlag;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public void setMeetHeadTitleId(int meetHeadTitleId) {
        this.meetHeadTitleId = meetHeadTitleId;
    }

    public void setMeetIsEmpty(boolean meetIsEmpty) {
        this.meetIsEmpty = meetIsEmpty;
    }

    public void setMeetShowDivider(boolean meetShowDivider) {
        this.meetShowDivider = meetShowDivider;
    }

    public void setModetype(int modetype) {
        this.modetype = modetype;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupplyCompanyId(Integer supplyCompanyId) {
        this.supplyCompanyId = supplyCompanyId;
    }

    public void setTeachType(String teachType) {
        this.teachType = teachType;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setWatchPassword(String watchPassword) {
        this.watchPassword = watchPassword;
    }

    public void setWatchPlaybackFlag(int watchPlaybackFlag) {
        this.watchPlaybackFlag = watchPlaybackFlag;
    }

    public void setYdParam(GartaroSdkBean ydParam) {
        this.ydParam = ydParam;
    }

    private boolean meetShowDivider;
    private int delFlag;

    private int modetype;
    private int maxUsers;
    int cancelCourseFlag;
    private int freeFlag;
    private int materialFlag;
    private String classType;
    /**
     * adapter 用到的变量：onclick 是否点击，clickId 点击的view id
     */
    public boolean onclick = false;
    /**
     * clickId stays -1 until setClickId stores a view id.
     */
    public int clickId = -1;
    private int hasReplay;
    String teacherName;
    /**
     * Setters assign these objects directly and getters return the same references, so a change
     * made through one getter is visible through every other getter that returns the field.
     */
    GartaroSdkBean ydParam;
    GartaroCCCloudClassParams ccsl;
    GartaroBlvsParam blvsParam;
    GartaroBjy bjy;
    private CourseExerciseBean courseExercise;
    private int hasCourseExercise;
    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public int getClickId() {
        return clickId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getCancelCourseFlag() {
        return cancelCourseFlag;
    }

    public GartaroCCCloudClassParams getCcsl() {
        return ccsl;
    }

    @Override
    public GartaroBjy getBjy() {
        return bjy;
    }

    @Override
    public GartaroBlvsParam getBlvsParam() {
        return blvsParam;
    }

    public GartaroSdkBean getYdParam() {
        return ydParam;
    }

    public String getLessonId() {
        return lessonId;
    }

    @Override
    public String getLessonName() {
        return lessonName;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getLiveRoom() {
        return liveRoom;
    }

    @Override
    public String getLiveCompanyType() {
        return liveCompanyType;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    @Override
    public String getLiveroomNo() {
        return liveroomNo;
    }

    public String getDayStatus() {
        return dayStatus;
    }

    public String getTeachType() {
        return teachType;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public String getCustomer() {
        return customer;
    }

    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public String getWatchPassword() {
        return watchPassword;
    }

    public String getRemark() {
        return remark;
    }

    public String getClassModuleName() {
        return classModuleName;
    }

    public int getHasHomework() {
        return hasHomework;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public int getMeetHeadTitleId() {
        return meetHeadTitleId;
    }

    public boolean isMeetShowDivider() {
        return meetShowDivider;
    }

    public boolean isMeetIsEmpty() {
        return meetIsEmpty;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getMaterialFlag() {
        return materialFlag;
    }

    @Override
    public String getClassType() {
        return classType;
    }

    public int getWatchPlaybackFlag() {
        return watchPlaybackFlag;
    }


    private boolean isMeet;
    /**
     * watchPlaybackFlag defaults to 0, which allowWatchPlayback treats as permitted, so playback
     * is allowed unless a non-zero value is set.
     */
    private int watchPlaybackFlag;
    public void setMeet(boolean isMeet){this.isMeet = isMeet;}

    @Override
    public boolean isMeet() {
        return isMeet;
    }
    public CourseExerciseBean getCourseExercise() {
        return courseExercise;
    }
    Integer supplyCompanyId;
    @Override
    public Integer getSupplyCompanyId() {
        return supplyCompanyId;
    }
    public int getHasReplay() {
        return hasReplay;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
    /**
     * Returns the same int as getHasReplay; despite the is- prefix, the result is not a boolean.
     */
    public int isHasReplay() {
        return hasReplay;
    }

    /**
     * Calls DateUtil.getDate twice on the same string and returns the result's getTime() value;
     * when CheckUtil.isNotEmpty rejects the parsed result, it returns 0 instead of throwing.
     */
    private long getTime(String time) {
        if (CheckUtil.isNotEmpty(DateUtil.getDate(time))) {
            return DateUtil.getDate(time).getTime();
        } else {
            return 0;
        }
    }

    /**
     * Sorts in reverse chronological order. If this lesson parses to 2000 and the other to 1000,
     * then t1 > t2 returns -1 and this lesson comes first; equal times return 0. A lesson whose
     * strings give 0 lands after any lesson with a positive time.
     */
    @Override
    public int compareTo(Object o) {
        // Because the raw Comparable accepts any object, a non-LiveFace argument throws
        // ClassCastException at this cast.
        LiveFace s = (LiveFace) o;
        // The date and start time are concatenated with no separator, and that joined string is
        // what DateUtil.getDate receives; a null part is appended as the text "null".
        long t1 = getTime(lessonDate + lessonTimeStart);
        long t2 = getTime(s.lessonDate + s.lessonTimeStart);
        if (t1 > t2) {
            return -1;
        } else if (t1 < t2) {
            return 1;
        }

        return 0;
    }

    @Override
    public GartaroCCCloudClassParams getCCCloudClassParams() {
        return ccsl;
    }

    @Override
    public GartaroSdkBean getGartaroSdkBean() {
        return ydParam;
    }

    /**
     * The flag is inverted: 0 allows playback and any other value, e.g. 1, makes this return
     * false.
     */
    @Override
    public boolean allowWatchPlayback() {
        return watchPlaybackFlag == 0;
    }

    @Override
    public int getModetype() {
        return modetype;
    }

    @Override
    public int getMaxUsers() {
        return maxUsers;
    }

    @Override
    public String getClassLessonId() {
        return lessonId;
    }

    @Override
    public int getHasCourseExercise() {
        return hasCourseExercise;
    }

    @Override
    public CourseExerciseBean getCourseExerciseBean() {
        return courseExercise;
    }

    /**
     * Converts the string lessonId on every call; Long.parseLong throws NumberFormatException when
     * lessonId is null or not a plain decimal number, e.g. "1024" gives 1024 but "L1024" throws.
     */
    @Override
    public long getclassNodeId() {
        return Long.parseLong(lessonId);
    }
}
