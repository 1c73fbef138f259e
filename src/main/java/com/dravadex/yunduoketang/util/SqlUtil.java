package com.dravadex.yunduoketang.util;

import android.content.Context;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.gartaro.video.videoplay.listener.CCDownloadController;
import com.gartaro.video.videoplay.listener.CCDownloadHelper;
import com.gartaro.video.videoplay.listener.CCDownloadWrapper;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.database.dao.LessonsBeanDao;
import com.dravadex.yunduoketang.database.dao.TeacherHourBeanDao;
import com.dravadex.yunduoketang.database.dao.VideoCourseBeanDao;
import com.dravadex.yunduoketang.view.activity.newCache.cc.MediaUtil;
import com.dravadex.yunduoketang.view.typeEnum.MeetErrorTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.util.List;

public class SqlUtil {
    /**
     * 更新已完成课时数
     */
    public static void updateMeetInfo(final DaoSession mDaoSession, final int meet_totalClassHour, final int meet_lessonPlan) {
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                // The clear and the insert share one transaction, so the table always holds
                // exactly one row, and readers never see it empty in between.
                mDaoSession.getMeetNumInfoDao().deleteAll();
                MeetNumInfo meetNumInfo = new MeetNumInfo();
                meetNumInfo.setTotalClassHour(meet_totalClassHour);
                meetNumInfo.setLessonPlan(meet_lessonPlan);
                mDaoSession.getMeetNumInfoDao().insertOrReplace(meetNumInfo);
            }
        });
    }

    /**
     * 获取课时数目信息
     * @param mDaoSession
     * @return
     */
    public static MeetNumInfo getMeetInfo(DaoSession mDaoSession){
        List<MeetNumInfo> meetNumInfos = mDaoSession.getMeetNumInfoDao().loadAll();
        // This throws if the table is empty. It relies on updateMeetInfo having stored a row
        // first.
        return meetNumInfos.get(0);
    }

    /**
     * 获取未上传的上课时间
     * @param mDaoSession
     * @return
     */
    public static List<TeacherHourBean> getLocalMeetHour(DaoSession mDaoSession){
        // The result is sorted by teacher, then date, then start time, so each teacher's slots
        // come out together in time order.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .orderAsc(TeacherHourBeanDao.Properties.TeacherId,TeacherHourBeanDao.Properties.TimeDate,TeacherHourBeanDao.Properties.TimeBegin)
                .list();
    }

    /**
     * 获取本地未上传的上课时间的 数目
     * @param mDaoSession
     * @return
     */
    public static long getLocalMeetHourNum(DaoSession mDaoSession){
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .count();
    }

    /**
     * 获取本地已成功sao上，或重复，或其他错误 的签到时间
     * @param mDaoSession
     * @return
     */
    public static long getLocalMeetedInServer(DaoSession mDaoSession){
        // This counts pending rows whose upload ended as already taken, deleted-and-taken, or
        // another error. Rows still marked TYPE_NORMAL are left out.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.ErrorType.in(MeetErrorTypeEnum.TYPE_MEETED.getType(),
                                MeetErrorTypeEnum.TYPE_DEL_MEETED.getType(),MeetErrorTypeEnum.TYPE_OTHER.getType()))
                .count();
    }

    /**
     * 判断 服务器时间 是否已存在
     * @param mDaoSession DaoSession
     * @param teacherHourBean TeacherHourBean
     * @return boolean
     */
    public static boolean isServerMeeted(DaoSession mDaoSession, TeacherHourBean teacherHourBean){
        // The match uses date and start time only, not teacher. Any server row in that slot
        // counts.
        long ret = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1),
                        TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .count();
        return ret > 0;
    }

    /**
     * 保存服务器上返回的已上课信息
     * @param mDaoSession
     * @param tempList
     */
    public static void saveHasMeetHour(final DaoSession mDaoSession, final List<TeacherHourBean> tempList){
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                // Only rows from the server (IsHasMeetHour = 1) are replaced. Local unsent rows
                // (0) are kept. Delete and insert run in one transaction, so a failure leaves the
                // old server list in place.
                List<TeacherHourBean> list = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                        .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1))
                        .list();
                if (CheckUtil.isNotEmpty(list)){
                    mDaoSession.getTeacherHourBeanDao().deleteInTx(list);
                }
                // Every bean in tempList is inserted as given. Callers must set IsHasMeetHour to
                // 1, or the rows count as unsent local ones.
                mDaoSession.getTeacherHourBeanDao().insertInTx(tempList);
            }
        });
    }


    /**
     * 保存或删除本地青瓜sao上列表中的任务信息
     * @param context
     * @param mDaoSession
     * @param teacherHourBean TeacherHourBean
     */
    public static void saveOrRemoveTeacherHourBean(Context context, DaoSession mDaoSession,TeacherHourBean teacherHourBean) {
        if (CheckUtil.isEmpty(teacherHourBean)){
            return;
        }
        // This toggles the slot. Picking the same teacher, date and start time a second time
        // removes the pending row instead of adding a duplicate.
        if (isContainInTeacherHourBeans(mDaoSession, teacherHourBean)) {
            removeTeacherHourBean(mDaoSession, teacherHourBean);
        } else {
            saveTeacherHourBean(context, mDaoSession, teacherHourBean);
        }
    }

    /**
     * 保存本地青瓜sao上列表中的任务信息
     * @param context
     * @param mDaoSession DaoSession
     * @param teacherHourBean TeacherHourBean
     */
    public static void saveTeacherHourBean(Context context, DaoSession mDaoSession,TeacherHourBean teacherHourBean) {
        if (CheckUtil.isEmpty(teacherHourBean)||CheckUtil.isEmpty(mDaoSession)){
            return;
        }
        // These resets make a new row count as pending with no error, whatever the caller filled
        // in. The student id is narrowed to int.
        teacherHourBean.setStuId((int) Setting.getInstance().getStuId());
        teacherHourBean.setStatus(0);
        teacherHourBean.setIsHasMeetHour(0);
        teacherHourBean.setErrorType(MeetErrorTypeEnum.TYPE_NORMAL.getType());
        teacherHourBean.setErrorMsg("");
        // This is a plain insert, so the toggle check above is what keeps the key teacher, date
        // and start time unique among pending rows.
        mDaoSession.getTeacherHourBeanDao().insert(teacherHourBean);
    }

    /**
     * 更新sao上失败的签到时间数据
     * @param mDaoSession
     * @param exceptionTimeIds
     * @param type
     * @param msg
     */
    public static void updateTeacherHourBeanOut(DaoSession mDaoSession,List<Integer> exceptionTimeIds,int type,String msg) {
        if (CheckUtil.isEmpty(exceptionTimeIds)||CheckUtil.isEmpty(mDaoSession)){
            return;
        }
        // Only pending rows are marked. Ids that match no pending row are ignored. An empty id
        // list or a null session returns early.
        List<TeacherHourBean> teacherHourBeans = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.Id.in(exceptionTimeIds))
                .list();
        if (CheckUtil.isNotEmpty(teacherHourBeans)){
            for (TeacherHourBean teacherHourBean : teacherHourBeans) {
                teacherHourBean.setErrorType(type);
                teacherHourBean.setErrorMsg(msg);
            }
            mDaoSession.getTeacherHourBeanDao().updateInTx(teacherHourBeans);
        }
    }

    /**
     * 删除本地青瓜sao上列表中的任务信息
     * @param mDaoSession DaoSession
     * @param teacherHourBean TeacherHourBean
     */
    public static void removeTeacherHourBean(DaoSession mDaoSession,TeacherHourBean teacherHourBean) {
        if (CheckUtil.isEmpty(teacherHourBean)||CheckUtil.isEmpty(mDaoSession)){
            return;
        }
        // Every pending row with the same teacher, date and start time is deleted, so duplicates
        // go together.
        List<TeacherHourBean> teacherHourBeans = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(teacherHourBean.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .list();
        if (CheckUtil.isNotEmpty(teacherHourBeans)){
            mDaoSession.getTeacherHourBeanDao().deleteInTx(teacherHourBeans);
        }
    }

    /**
     * 删除本地青瓜sao上列表中的任务信息
     * @param mDaoSession DaoSession
     */
    public static void removeAllTeacherHourBean(DaoSession mDaoSession) {
        if (CheckUtil.isEmpty(mDaoSession)){
            return;
        }
        // Only pending rows are removed. Server rows are left for saveHasMeetHour to replace.
        List<TeacherHourBean> teacherHourBeans = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .list();
        if (CheckUtil.isNotEmpty(teacherHourBeans)){
            mDaoSession.getTeacherHourBeanDao().deleteInTx(teacherHourBeans);
        }
    }

    /**
     * 判断 其他老师 是否已选同一时间
     * @param mDaoSession DaoSession
     * @param teacherHourBean TeacherHourBean
     * @return boolean
     */
    public static boolean isContainSameHourBdifferentTeacher(DaoSession mDaoSession,TeacherHourBean teacherHourBean){
        // Only pending rows count. A slot already picked for the same teacher is excluded by the
        // notEq.
        long dbCount=mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.notEq(teacherHourBean.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .count();
        return dbCount > 0;
    }

    /**
     * 判断 时间 是否选中
     * @param mDaoSession DaoSession
     * @param teacherHourBean TeacherHourBean
     * @return boolean
     */
    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession,TeacherHourBean teacherHourBean){
        long ret = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(teacherHourBean.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .count();
        return ret > 0;
    }

    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession,int teacherId,long timeDate,String timeBegin){
        long ret = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(teacherId),
                        TeacherHourBeanDao.Properties.TimeDate.eq(timeDate),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(timeBegin))
                .count();
        return ret > 0;
    }




    /**
     * 删除cc视频
     * @param vid 标示
     * @param isAllDownload 是否全部删除
     */
    public static void delectCCDownLoadVideo(String vid,boolean isAllDownload) {
        // Any exception here is swallowed, so a failed delete leaves no trace and does not stop
        // the caller's loop.
        try {
            CCDownloadWrapper wrapper=CCDownloadController.getDownloaderWrapperByVid(vid);
            if (CheckUtil.isNotEmpty(wrapper)){
                // The download info is dropped and the task cancelled before the file is removed,
                // so a running task does not write the file again.
                CCDownloadController.deleteDownloadInfo(wrapper);
                wrapper.cancel();
                // When other rows still use this download, the helper's info keyed by title is
                // kept. The local file below is still deleted in both cases.
                if (!isAllDownload){
                    CCDownloadHelper.removeDownloadInfo(wrapper.getDownloadInfo().getTitle());
                }
                File file = MediaUtil.createFile(wrapper.getDownloadInfo().getTitle());
                if (CheckUtil.isNotEmpty(file)&&file.exists()){
                    file.delete();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 删除录播视频显示信息
     * @param service GartaroReplayDownloadService
     * @param mDaoSession DaoSession
     * @param lessonsBeanList List<LessonsBean>
     */
    public static void deleteReplayDownView(GartaroReplayDownloadService service,DaoSession mDaoSession,List<LessonsBean> lessonsBeanList) {
        if (CheckUtil.isEmpty(lessonsBeanList)) {
            return;
        }
        for (LessonsBean lessonsBean : lessonsBeanList) {
            boolean isAllDownload=false;
            long longNum = SqlUtil.getDownLoadVideoNumbyLessonId(mDaoSession, lessonsBean.getLessonId());
            // The count is read before the rows below are deleted, so it still includes this
            // lesson's own row. A value of 2 or more means another saved row refers to the same
            // lesson. In that case only this user's rows are removed and the downloaded replay
            // stays for the others. With a count of 1 the replay download is deleted as well.
            if (longNum>1){
                isAllDownload=true;
            }

            // Rows are removed by course, company, user and lesson, so the same lesson saved under
            // another user or course stays.
            List<LessonsBean> videoList = mDaoSession.getLessonsBeanDao().queryBuilder().where(
                    LessonsBeanDao.Properties.CourseId.eq(lessonsBean.getCourseId()),
                    LessonsBeanDao.Properties.CompanyId.eq(lessonsBean.getCompanyId()),
                    LessonsBeanDao.Properties.UserId.eq(lessonsBean.getUserId()),
                    LessonsBeanDao.Properties.LessonId.eq(lessonsBean.getLessonId())).list();
            if (CheckUtil.isNotEmpty(videoList)){
                mDaoSession.getLessonsBeanDao().deleteInTx(videoList);
            }

            // Rows sharing the replay have already lost this entry above; skipping here keeps the
            // service download they still use.
            if (isAllDownload){
                continue;
            }

            service.deleteDownload(DataConversion.json2Bean(lessonsBean));
        }
    }

    /**
     * 删除功能
     * @param downloadSQLiteHelper 下载助手类
     * @param mDaoSession DaoSession
     * @param videoList List<DownLoadVideo>
     */
    public static void delecteDownLoadVideo(PolyvDownloadSQLiteHelper downloadSQLiteHelper,
                                            DaoSession mDaoSession, List<DownLoadVideo> videoList, long courseId, long userId) {
        if (CheckUtil.isEmpty(videoList)) {
            return;
        }
        for (DownLoadVideo downLoadVideo : videoList) {
            VideoStorageTypeEnum typeCC = VideoStorageTypeEnum.getTypeEnumByName(downLoadVideo.getStorageType());
            boolean isAllDownload=false;
            long longNum = SqlUtil.getDownLoadVideoNumbyVid(mDaoSession, downLoadVideo.getVid());
            // The count is read before the delete below, so it includes this row. For example, the
            // same vid saved under two lessons or users gives 2: the rows go, but the shared CC or
            // BLVS file stays. Only a count of 1 removes the file.
            if (longNum>1){
                isAllDownload=true;
            }
            // The delete is scoped to this vid, lesson and user. Rows of other users with the same
            // vid remain, and they are what the count above detected.
            List<DownLoadVideo> videos = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                    DownLoadVideoDao.Properties.Vid.eq(downLoadVideo.getVid()),
                    DownLoadVideoDao.Properties.LessonId.eq(downLoadVideo.getLessonId()),
                    DownLoadVideoDao.Properties.UserId.eq(downLoadVideo.getUserId())).list();
            if (CheckUtil.isNotEmpty(videos)) {
                mDaoSession.getDownLoadVideoDao().deleteInTx(videos);
            }

            // From here on, file work runs only when this was the last row for the vid, because
            // the rows are already gone.
            if (isAllDownload){
                continue;
            }

            // A storage type not listed under the cases only loses its database rows.
            switch (typeCC) {
                case VIDEO_STORAGE_TYPE_CC:
                    delectCCDownLoadVideo(downLoadVideo.getVid(),false);
                    break;
                case VIDEO_STORAGE_TYPE_BLVS:
                    PolyvDownloadInfo downloadFileByVid = downloadSQLiteHelper.getDownloadFileByVid(downLoadVideo.getVid());
                    if (CheckUtil.isNotEmpty(downloadFileByVid)) {
                        // The manager entry is cleared and its video deleted before the helper's
                        // own record is removed, so both the file and the download record go.
                        PolyvDownloaderManager.clearPolyvDownload(downloadFileByVid.getVid(), downloadFileByVid.getBitrate()).deleteVideo();
                        downloadSQLiteHelper.delete(downloadFileByVid);
                    }
                    break;
                default:
            }
        }
    }


    /**
     * 根据条件获取数目
     * @param videoList List<DownLoadVideo>
     * @param downloadType DownloadState
     * @return  int
     */
    public static int getNumByDownLoadVideoType(List<DownLoadVideo> videoList, DownloadState downloadType) {
        if (CheckUtil.isEmpty(videoList)) {
            return 0;
        }
        // A null state means no filter, so the total size is returned.
        if (CheckUtil.isEmpty(downloadType)) {
            return videoList.size();
        }
        int retNum=0;
        for (DownLoadVideo downLoadVideo : videoList) {
            // The stored name is mapped back to the enum and compared by identity, so only exact
            // matches add to the count.
            DownloadState typeEnume = DownloadState.getTypeEnumByName(downLoadVideo.getState());
            if (downloadType==typeEnume){
                retNum++;
            }
        }
        return retNum;
    }

    /**
     * 获取课程下视频的所有数量
     * @param mDaoSession DaoSession
     * @param userId 用户id
     * @param courseId 课程id
     * @return  long
     */
    public static long getDownLoadVideoNum(DaoSession mDaoSession, long userId, long courseId) {
        return mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.UserId.eq(userId),
                DownLoadVideoDao.Properties.CourseId.eq(courseId)).count();
    }

    /**
     * 获取课程下已完成视频的数量
     */
    public static long getDownLoadVideoCompleteNum(DaoSession mDaoSession, long userId, long courseId) {
        return mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.UserId.eq(userId),
                DownLoadVideoDao.Properties.CourseId.eq(courseId),
                DownLoadVideoDao.Properties.State.eq("completed")).count();
    }

    /**
     * 获取完成的录播视频数目
     * @param mDaoSession DaoSession
     * @param userId 用户id
     * @param courseId 课程id
     * @return long
     */
    public static long getReDownLoadVideoCompleteNum(DaoSession mDaoSession, long userId, long courseId) {
        return mDaoSession.getLessonsBeanDao().queryBuilder().where(
                LessonsBeanDao.Properties.UserId.eq(userId),
                LessonsBeanDao.Properties.CourseId.eq(courseId),
                LessonsBeanDao.Properties.State.eq("completed")).count();
    }


    /**
     * 更新视频下载信息
     * @param mDaoSession DaoSession
     * @param downLoadVideo DownLoadVideo
     */
    public static void updateDownLoadVideo(DaoSession mDaoSession, DownLoadVideo downLoadVideo) {
        mDaoSession.getDownLoadVideoDao().update(downLoadVideo);
    }

    /**
     * 更新视频下载信息
     * @param mDaoSession DaoSession
     * @param lessonId long
     * @param vid String
     * @param state 下载状态名
     */
    public static void updateDownLoadVideoState(DaoSession mDaoSession, long lessonId, String vid, String state) {
        // There is no user filter, so every user's row with this vid and lesson gets the new
        // state.
        List<DownLoadVideo> videoList = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.Vid.eq(vid),
                DownLoadVideoDao.Properties.LessonId.eq(lessonId)).list();
        if (CheckUtil.isNotEmpty(videoList)){
            for (DownLoadVideo downLoadVideo : videoList) {
                downLoadVideo.setState(state);
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(videoList);
        }
    }

    /**
     * 获取录播课程
     * @param mDaoSession DaoSession
     * @param courseId 课程id
     * @param userId 用户id
     * @param companyId 企业id
     * @return List<LessonsBean>
     */
    public static List<LessonsBean> getReVideoListByKey(DaoSession mDaoSession, long courseId, long userId, long companyId) {
        return mDaoSession.getLessonsBeanDao().queryBuilder().where(
                LessonsBeanDao.Properties.UserId.eq(userId),
                LessonsBeanDao.Properties.CompanyId.eq(companyId),
                LessonsBeanDao.Properties.CourseId.eq(courseId)).list();
    }

    /**
     * 获取录播课程列表，除完成的视频列表
     * @param mDaoSession DaoSession
     * @param courseId 课程id
     * @param userId 用户id
     * @param companyId 企业id
     * @return List<LessonsBean>
     */
    public static List<LessonsBean> getReVideoListData(DaoSession mDaoSession, long courseId, long userId, long companyId) {
        return mDaoSession.getLessonsBeanDao().queryBuilder().where(
                LessonsBeanDao.Properties.UserId.eq(userId),
                LessonsBeanDao.Properties.CompanyId.eq(companyId),
                LessonsBeanDao.Properties.CourseId.eq(courseId),
                LessonsBeanDao.Properties.State.notEq(DownloadState.COMPLETED.getName())).list();
    }

    /**
     * 更新录播视频下载信息
     * @param mDaoSession DaoSession
     * @param lessonId long
     * @param state 下载状态名
     */
    public static void updateReDownLoadVideoState(DaoSession mDaoSession, long lessonId, String liveRoomNo, String state) {
        // Rows are matched by live room and lesson for any user or course, and all of them get the
        // state.
        List<LessonsBean> videoList = mDaoSession.getLessonsBeanDao().queryBuilder().where(
                LessonsBeanDao.Properties.LiveRoomNo.eq(liveRoomNo),
                LessonsBeanDao.Properties.LessonId.eq(lessonId)).list();
        if (CheckUtil.isNotEmpty(videoList)) {
            for (LessonsBean lessonsBean : videoList) {
                lessonsBean.setState(state);
            }
            mDaoSession.getLessonsBeanDao().updateInTx(videoList);
        }
    }

    /**
     * 获取下载视频
     * @param mDaoSession DaoSession
     * @param lessonId lessonId
     * @param courseId courseId
     * @return LessonsBean
     */
    public static LessonsBean getLessonsBean(DaoSession mDaoSession, long lessonId, long courseId) {
        // The user and company come from the current Setting, not from parameters. unique()
        // returns null when nothing matches and throws when more than one row does.
        return mDaoSession.getLessonsBeanDao().queryBuilder().where(
                LessonsBeanDao.Properties.UserId.eq(Setting.getInstance().getUserId()),
                LessonsBeanDao.Properties.CompanyId.eq(Setting.getInstance().getCompanyId()),
                LessonsBeanDao.Properties.CourseId.eq(courseId),
                LessonsBeanDao.Properties.LessonId.eq(lessonId)).unique();
    }

    /**
     * 获取下载视频
     * @param mDaoSession DaoSession
     * @param lessonId lessonId
     * @return List<LessonsBean>
     */
    public static List<LessonsBean> getLessonsBean2(DaoSession mDaoSession, long lessonId) {
        // There is no user filter, so rows of every user in the current company are returned for
        // this lesson.
        return mDaoSession.getLessonsBeanDao().queryBuilder().where(
                LessonsBeanDao.Properties.CompanyId.eq(Setting.getInstance().getCompanyId()),
                LessonsBeanDao.Properties.LessonId.eq(lessonId)).list();
    }

    /**
     * 重新下载视频所用默认值
     * @param mDaoSession DaoSession
     * @param courseId CourseId
     * @param downLoadVideo2 DownLoadVideo
     */
    public static void update2DownLoadVideo(DaoSession mDaoSession, long courseId, DownLoadVideo downLoadVideo2) {
        // All rows of the current user for this course and lesson are reset from downLoadVideo2,
        // not only one.
        List<DownLoadVideo> downLoadVideos = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.CourseId.eq(courseId),
                DownLoadVideoDao.Properties.UserId.eq(Setting.getInstance().getUserId()),
                DownLoadVideoDao.Properties.LessonId.eq(downLoadVideo2.getLessonId())).list();
        if (CheckUtil.isNotEmpty(downLoadVideos)) {
            for (DownLoadVideo downLoadVideo : downLoadVideos) {
                // The service gets the row as converted from its stored values, before the fields
                // below are reset.
                GartaroDownloadService.getInstance().startOrPauseDownload(VideoDataConversion.json2Bean(downLoadVideo));
                downLoadVideo.setId(downLoadVideo.getId());
                downLoadVideo.setUserId(downLoadVideo2.getUserId());
                downLoadVideo.setCourseId(downLoadVideo2.getCourseId());
                // The bitrate is always set to liuChang, whatever downLoadVideo2 carries.
                downLoadVideo.setBitrate(PolyvBitRate.liuChang.getNum());
                downLoadVideo.setChapterID(downLoadVideo2.getChapterID());
                downLoadVideo.setChapterName(downLoadVideo2.getChapterName());
                downLoadVideo.setCompanyId(Setting.getInstance().getCompanyId());
                downLoadVideo.setCourseName(downLoadVideo2.getCourseName());
                downLoadVideo.setChapterUpdateTime(downLoadVideo2.getChapterUpdateTime());
                downLoadVideo.setCover(downLoadVideo2.getCover());
                downLoadVideo.setCreatedate(downLoadVideo2.getCreatedate());
                downLoadVideo.setDownFlag(downLoadVideo2.getDownFlag());
                downLoadVideo.setFileType(downLoadVideo2.getFileType());
                downLoadVideo.setLessonId(downLoadVideo2.getLessonId());
                downLoadVideo.setSelected(false);
                // The state goes back to NORMAL and the selection is cleared, so the row shows as
                // a fresh download.
                downLoadVideo.setState(DownloadState.NORMAL.getName());
                downLoadVideo.setStorageType(downLoadVideo2.getStorageType());
                downLoadVideo.setUpdateTime(downLoadVideo2.getUpdateTime());
                downLoadVideo.setVid(downLoadVideo2.getVid());
                downLoadVideo.setVideoName(downLoadVideo2.getVideoName());
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(downLoadVideos);
        }
    }

    /**
     * 获取视频章节
     * @param mDaoSession DaoSession
     * @param courseId CourseId
     * @param userId userId
     */
    public static List<VideoCourseBean> getVideCourseBean(DaoSession mDaoSession, long userId, long courseId) {
        return mDaoSession.getVideoCourseBeanDao().queryBuilder().where(
                VideoCourseBeanDao.Properties.UserId.eq(userId),
                VideoCourseBeanDao.Properties.CourseId.eq(courseId)).list();
    }

    /**
     * 将等待、下载中、出错的视频改为暂停
     * @param mDaoSession DaoSession
     */
    public static void changeDownLoadtoPause(DaoSession mDaoSession) {
        // Only the stored state changes here. No running download is paused by this call.
        List<DownLoadVideo> videoList = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.State.in(DownloadState.WAITING.getName(),
                        DownloadState.DOWNLOGING.getName(),DownloadState.ERROR.getName())).list();
        if (CheckUtil.isNotEmpty(videoList)) {
            for (DownLoadVideo downLoadVideo : videoList) {
                downLoadVideo.setState(DownloadState.PAUSEING.getName());
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(videoList);
        }
    }

    /**
     * 获取视频信息
     * @param mDaoSession DaoSession
     * @param lessonId lessonId
     * @param vId vId
     * @param userId userId
     */
    public static DownLoadVideo getDownLoadVideoByVid(Context context,DaoSession mDaoSession, long lessonId, String vId , long userId) {
        // limit(1) returns the first match when duplicates exist. An empty result gives null, not
        // an exception.
        List<DownLoadVideo> downLoadVideoList = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.Vid.eq(vId),
                DownLoadVideoDao.Properties.LessonId.eq(lessonId),
                DownLoadVideoDao.Properties.UserId.eq(userId)).limit(1).list();
        if (CheckUtil.isEmpty(downLoadVideoList)){
            return null;
        }else {
            return downLoadVideoList.get(0);
        }
    }

    public static DownLoadVideo getDownLoadAudio(DaoSession mDaoSession, long lessonId, long userId) {
        // The vid is not part of the match, so any row for this lesson and user is returned, or
        // null.
        List<DownLoadVideo> downLoadVideoList = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.LessonId.eq(lessonId),
                DownLoadVideoDao.Properties.UserId.eq(userId)).limit(1).list();
        if (CheckUtil.isEmpty(downLoadVideoList)){
            return null;
        }else {
            return downLoadVideoList.get(0);
        }
    }

    /**
     * 获取课程视频列表
     * @param mDaoSession DaoSession
     * @param courseId 课程id
     * @param userId 用户id
     * @param companyId 企业id
     * @return List<DownLoadVideo>
     */
    public static List<DownLoadVideo> getCourseVideoListByKey(DaoSession mDaoSession, long courseId, long userId, long companyId) {
        return mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.UserId.eq(userId),
                DownLoadVideoDao.Properties.CompanyId.eq(companyId),
                DownLoadVideoDao.Properties.CourseId.eq(courseId)).list();
    }

    /**
     * 获取课程视频完成列表
     * @param mDaoSession DaoSession
     * @param courseId 课程id
     * @param userId 用户id
     * @param companyId 企业id
     * @return List<DownLoadVideo>
     */
    public static List<DownLoadVideo> getCourseVideoCompleteListData(DaoSession mDaoSession, long courseId, long userId, long companyId) {
        return mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.UserId.eq(userId),
                DownLoadVideoDao.Properties.CompanyId.eq(companyId),
                DownLoadVideoDao.Properties.CourseId.eq(courseId),
                DownLoadVideoDao.Properties.State.eq("completed")).list();
    }
}
