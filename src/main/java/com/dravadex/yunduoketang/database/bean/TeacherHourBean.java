/*
 * Describes one lesson slot of a private teacher: who teaches it, its date, start and end times
 * and length, its status, the student, and error details. Two ids coexist, a Long realId and an
 * Integer id, and every field is a boxed type, so each can be absent. Values enter through the
 * fourteen-argument constructor or the setters and leave through the matching getters. Nothing is
 * derived or validated inside the class.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 私教老师的课时 (服务端 id)，及本地已选未提交的课时 (isHasMeetHour 0)。
 */
public class TeacherHourBean {

    /**
     * Separate from the Integer id below. The two are set independently, and nothing here keeps
     * them in step.
     */
    private Long realId;
    private Integer id;
    private Integer teacherId;
    private String teachername;
    private String headpicUrl;
    /**
     * Stored as a Long, unlike timeBegin and timeEnd, which stay as strings and are not parsed or
     * compared here.
     */
    private Long timeDate;
    private String timeBegin;
    private String timeEnd;
    private Integer timeLenth;
    private Integer status;
    private Integer stuId;
    /**
     * Any Integer getter can return null. Assigning that result straight to an int throws
     * NullPointerException, so unbox only after a null check.
     */
    private Integer isHasMeetHour;
    /**
     * errorType and errorMsg are filled independently, so a non-null type with a null message can
     * occur.
     */
    private Integer errorType;
    private String errorMsg;

    /**
     * Fourteen positional arguments with runs of same-typed ones (Integer, String) mean a
     * misordered call still compiles, so keep the order when adding fields.
     */
    public TeacherHourBean(Long realId, Integer id, Integer teacherId, String teachername, String headpicUrl, Long timeDate, String timeBegin, String timeEnd, Integer timeLenth, Integer status, Integer stuId, Integer isHasMeetHour, Integer errorType, String errorMsg) {
        this.realId = realId;
        this.id = id;
        this.teacherId = teacherId;
        this.teachername = teachername;
        this.headpicUrl = headpicUrl;
        this.timeDate = timeDate;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.timeLenth = timeLenth;
        this.status = status;
        this.stuId = stuId;
        this.isHasMeetHour = isHasMeetHour;
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }

    public TeacherHourBean() {
    }

    public Long getRealId() {
        return realId;
    }

    public void setRealId(Long realId) {
        this.realId = realId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public void setHeadpicUrl(String headpicUrl) {
        this.headpicUrl = headpicUrl;
    }

    public Long getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(Long timeDate) {
        this.timeDate = timeDate;
    }

    public String getTimeBegin() {
        return timeBegin;
    }

    public void setTimeBegin(String timeBegin) {
        this.timeBegin = timeBegin;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public Integer getTimeLenth() {
        return timeLenth;
    }

    public void setTimeLenth(Integer timeLenth) {
        this.timeLenth = timeLenth;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStuId() {
        return stuId;
    }

    public void setStuId(Integer stuId) {
        this.stuId = stuId;
    }

    public Integer getIsHasMeetHour() {
        return isHasMeetHour;
    }

    public void setIsHasMeetHour(Integer isHasMeetHour) {
        this.isHasMeetHour = isHasMeetHour;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
