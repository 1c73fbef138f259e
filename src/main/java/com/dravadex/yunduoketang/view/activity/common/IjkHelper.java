/*
 * Keeps app-wide state for playing downloaded course videos through one shared instance, and
 * builds playlist data from the local database. getVideoCourseBeanList and getPlayingBean read the
 * current user's download records and turn them into chapter groups and a single lecture entry.
 * setPlayingBean stores the course, current lecture and playlist, and release() clears them along
 * with the reused confirm dialog and the static skip flag. checkVideoTraffic either runs the
 * caller's listener at once, for one call, when isLoopNot2showDialog is set, or asks the user
 * before playing on mobile data.
 */
package com.dravadex.yunduoketang.view.activity.common;

import android.content.Context;
import android.view.View;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IjkHelper {
    /**
     * Created eagerly; the private constructor prevents other instances, so these fields are
     * shared by every caller until release().
     */
    public static final IjkHelper INSTANCE = new IjkHelper();
    private CourseBean courseBean;

    private List<VideoCourseBean> videoCourseBeanList;
    public ConfirmDialog confirmDialog;
    /**
     * Static and consumed by checkVideoTraffic: when true, the next call resets it and skips the
     * dialog.
     */
    public static boolean isLoopNot2showDialog = false;

    private IjkHelper() {
    }

    public static void toIjkPlay(Context context, DownLoadVideoPermission item, DownLoadVideo downLoadVideo, int lectureCount, String courseId) {
        long playUUID = CommonUtil.toCreatePlayUUID();
        double studyCountPercentDouble = item.getStudyCountPercentDouble();
        double studyFinishPercentDouble = item.getStudyFinishPercentDouble();
    }

    public  CourseBean getCourseBean() {
        // When unset, a new empty CourseBean is returned on each call and not stored, so changes
        // made to it are lost.
        return courseBean == null ? new CourseBean() : courseBean;
    }

    /**
     * Returns an empty GartaroLecture, never null, when no matching download record exists.
     */
    public GartaroLecture getPlayingBean(long mCourseID, String mCCId, long mLessonBeanId) {
        // The record is matched on course, the current user and company from Setting, the CC id
        // and the lesson id.
        DownLoadVideo downLoadVideo = SqlUtil.getCourseVideoLessonId(YunApplation.getYunApplation().getMDaoSession(), mCourseID, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId(), mCCId, mLessonBeanId);
        GartaroLecture gartaroLecture = new GartaroLecture();
        if (CheckUtil.isNotEmpty(downLoadVideo)) {
            gartaroLecture.setFileType(downLoadVideo.getFileType());
            gartaroLecture.setId(downLoadVideo.getLessonId());
            gartaroLecture.setVideoCcId(downLoadVideo.getVid());
            gartaroLecture.setLectureName(downLoadVideo.getVideoName());
        }
        return gartaroLecture;
    }

    public List<VideoCourseBean> getVideoCourseBeanList(long mCourseID, long mLessonBeanId) {
        List<VideoCourseBean> videoCourseBeans = new ArrayList<>();
        List<com.dravadex.yunduoketang.database.bean.VideoCourseBean> chapters = SqlUtil.getVideCourseBean(YunApplation.getYunApplation().getMDaoSession(), Setting.getInstance().getUserId(), mCourseID);
        List<DownLoadVideo> listData = SqlUtil.getCourseVideoCompleteListData(YunApplation.getYunApplation().getMDaoSession(), mCourseID, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
        // Chapters are sorted by id ascending, so the playlist follows chapter order whatever
        // order the query returns.
        Collections.sort(chapters, (o1, o2) -> o1.getId().compareTo(o2.getId()));

        for (com.dravadex.yunduoketang.database.bean.VideoCourseBean chapter : chapters) {
            VideoCourseBean videoCourseBean = new VideoCourseBean();
            videoCourseBean.setChapterName(chapter.getChapterName());
            for (DownLoadVideo downLoadedVideo : listData) {
                // A download joins a chapter only when its module id equals the chapter id and its
                // state is exactly "completed"; each chapter scans every download, so the cost
                // grows with chapters times downloads.
                if (chapter.getId().longValue() == downLoadedVideo.getModuleId() && downLoadedVideo.getState().equals("completed")) {
                    GartaroLecture gartaroLecture = new GartaroLecture();
                    gartaroLecture.setId(downLoadedVideo.getLessonId());
                    gartaroLecture.setLectureName(downLoadedVideo.getVideoName());
                    gartaroLecture.setFileType(downLoadedVideo.getFileType());
                    // Only the lecture whose lesson id equals mLessonBeanId is flagged as playing;
                    // the others are left unset.
                    if (downLoadedVideo.getLessonId() == mLessonBeanId) {
                        gartaroLecture.setPlaying(true);
                    }
                    gartaroLecture.setStorageType(downLoadedVideo.getStorageType());
                    gartaroLecture.setVideoCcId(downLoadedVideo.getVid());
                    gartaroLecture.setFileId(downLoadedVideo.getFileId());
                    videoCourseBean.addSubItem(gartaroLecture);

                }
            }
            // Chapters with no completed downloads are dropped. Example: chapters 3 and 1 with
            // downloads (module 1, completed, lesson 7) and (module 3, not completed) give one
            // group for chapter 1 holding lesson 7, marked playing if mLessonBeanId is 7.
            if (CheckUtil.isNotEmpty(videoCourseBean.getSubItems())) {
                videoCourseBeans.add(videoCourseBean);
            }
        }
        return videoCourseBeans;
    }

    private  GartaroLecture playingBean;

    public void setPlayingBean(CourseBean courseBean, GartaroLecture playingBean, List<VideoCourseBean> videoCourseBean) {
        // Stores the references as given; they stay until release() or the next call.
        this.courseBean = courseBean;
        this.playingBean = playingBean;
        this.videoCourseBeanList = videoCourseBean;
    }

    public  void checkVideoTraffic(Context mContext, GartaroLecture lecture, View.OnClickListener listener) {
        // The flag is cleared before the listener runs, so it skips the prompt for one call only;
        // the listener receives a null view and must not rely on its argument.
        if (isLoopNot2showDialog) {
            isLoopNot2showDialog = false;
            listener.onClick(null);
            return;
        }
        double vodeoSize = lecture.getVodeoSize();
        String trafficStr = "";
        // Sizes above 1024 are divided by 1024 and shown with a G suffix, others with M: 2048
        // gives "2.0G", 512 gives "512.0M". Locale.CANADA keeps a period as the decimal mark.
        if (vodeoSize > 1024) {
            String format = String.format(Locale.CANADA, "%.1fG", vodeoSize / 1024);
            trafficStr = format;
        } else {
            String format = String.format(Locale.CANADA, "%.1fM", vodeoSize);
            trafficStr = format;
        }


        // The dialog is built once and reused, so it keeps the Context of the first call until
        // release() clears it; the right button reads yes and the left no.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext);
            confirmDialog.setRightBtnText("是");
            confirmDialog.setLeftBtnText("否");
            confirmDialog.setConfirmThemeColor();
        }
        try {
            // With a positive size the message names how much data playback will use; otherwise it
            // only asks whether to keep playing on mobile data.
            if (vodeoSize > 0) {
                confirmDialog.setText("提示", "正在使用移动网络，将消耗" + trafficStr + "流量是否继续播放？");
            } else {
                confirmDialog.setText("提示", "正在使用移动网络，是否继续播放？");

            }

            // The caller's listener handles the yes button, while cancel only dismisses the
            // dialog.
            confirmDialog.setOnclick(listener);
            confirmDialog.setOnCancelClick((v -> {
                confirmDialog.dismiss();
            }));
            confirmDialog.show();
        } catch (Exception e) {
            // Any failure while setting up or showing the dialog is printed, and the listener is
            // then not called.
            e.printStackTrace();
        }


    }

    /**
     * Also resets the static flag so a later playback session starts with the prompt enabled.
     */
    public void release() {
        courseBean = null;
        playingBean = null;
        videoCourseBeanList = null;
        confirmDialog = null;
        isLoopNot2showDialog = false;

    }
}
