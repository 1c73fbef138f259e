/*
 * Describes one open live course and adapts it to the BasicLive interface, so live-room code can
 * read its provider, room number, password, address, provider parameter objects and playback rule
 * through one set of methods. getStatus refines the stored playStatus using the current time. Most
 * interface methods just return a field; a few give fixed answers.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.view.bean.BasicLive;

import java.text.ParseException;
import java.util.Date;

public class OpenCourseBean implements BasicLive {
    /**
     * READY, SHOWING and END match the playStatus values listed on that field; BEGINING is the
     * extra value getStatus returns shortly before the start.
     */
    public static final int READY = -1;//未到时间，未开始
    public static final int SHOWING = 1;//直播中
    public static final int BEGINING = 2;//马上开始
    public static final int END = 0; // 直播结束

    int id;
    String openCourseName;
    String startOpenData;
    String startTime;
    String endTime;
    int playStatus; // 播放状态 -1:未开始 0:直播结束 1:直播中
    String cover;
    int itemOneId;
    int itemSecondId;
    int hasReplay; // 是否有回放
    private String classType; // 直播间类型
    String liveroomNo; // 直播id:
    private int modetype; // 直播类型
    private String address; // 面授地址
    String watchPassword; // 观看密码
    String liveroomIdGh; // 观众直播地址
    String studentUrlGh; // 默认直播地址
    String replayUrlGh; // 回放地址
    String liveServiceProvider ; // 直播服务商
    String serviceType;
    String teacherName;
    private String liveClassType;  // 直播间类型


    GartaroSdkBean ydParam;
    GartaroCcLiveParams ccPaream;
    GartaroBlvsParam blvsParam;
    GartaroCCCloudClassParams ccsl;
    GartaroBjy bjy;


    public int getId() {
        return id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getOpenCourseName() {
        return openCourseName;
    }

    public String getStartOpenData() {
        return startOpenData;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCover() {
        return cover;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    public String getLiveServiceProvider() {
        return liveServiceProvider;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * Only a READY course is re-checked: the start is rebuilt as startOpenData plus a space plus
     * startTime and parsed with DateUtil.FORMATOR_HM. If now falls strictly inside the 30 minutes
     * (1,800,000 ms) before that start, BEGINING is returned; otherwise the stored playStatus is
     * returned. Example: start 10:00 and now 09:45 gives BEGINING; now 09:20 or exactly 09:30
     * gives READY. If either the start or the end string fails to parse, the error is logged and
     * READY comes back.
     */
    public int getStatus() {
        if (playStatus == READY) {
            Date now = DateUtil.getNow();
            String formatStartTime = getStartOpenData() + " " + getStartTime();
            String formatEndTime = getStartOpenData() + " " + getEndTime();
            try {
                Date date1 = DateUtil.FORMATOR_HM.parse(formatStartTime);
                DateUtil.FORMATOR_HM.parse(formatEndTime);
                // 距开始不足30分钟视为马上开始
                if (now.getTime() < date1.getTime() && now.getTime() > date1.getTime()-1000*60*30) {

                    return BEGINING;
                }
            } catch (ParseException e) {
                Logger.d(e.getMessage());
            }
        }
        return playStatus;
    }

    public int isHasReplay() {
        return hasReplay;
    }

    @Override
    public String getLiveCompanyType() {
        return liveServiceProvider;
    }

    @Override
    public GartaroCCCloudClassParams getCCCloudClassParams() {
        return ccsl;
    }

    @Override
    public GartaroSdkBean getGartaroSdkBean() {
        return ydParam;
    }

    public void setYdParam(GartaroSdkBean ydParam) {
        this.ydParam = ydParam;
    }

    @Override
    public GartaroBjy getBjy() {
        return bjy;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getLiveroomNo() {
        return liveroomNo;
    }

    @Override
    public String getWatchPassword() {
        return watchPassword;
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public String getLessonName() {
        return openCourseName;
    }

    @Override
    public GartaroBlvsParam getBlvsParam() {
        return blvsParam;
    }

    /**
     * Returns liveClassType, not the classType field.
     */
    @Override
    public String getClassType() {
        return liveClassType;
    }

    /**
     * A watchPlaybackFlag of 0, which is also the int default when unset, allows playback; any
     * other value, such as 1, refuses it.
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
    /**
     * Turns the int id into a string; for example, id 42 gives "42".
     */
    @Override
    public String getClassLessonId() {
        return "" + id;
    }

    /**
     * Fixed answers: an open course is never a meeting and has no customer value.
     */
    @Override
    public boolean isMeet() {
        return false;
    }

    @Override
    public String getCustomer() {
        return null;
    }

    private int maxStreams;

    private int maxUsers;

    private int watchPlaybackFlag;
}
