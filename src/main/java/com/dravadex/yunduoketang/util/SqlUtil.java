/*
 * Static helpers that read and write the app's local tables through greenDAO sessions and raw
 * SQLite handles. They cover teacher class-hour sign-ups, downloaded course and replay videos,
 * question-bank topics and their configuration, practice batches, exercises and answers,
 * wrong-topic and collection lists, after-class test results and study progress. Callers pass in
 * the session or database to use, so a two-session method can read user records from one store and
 * topic or paper data from another. Many methods also read the signed-in user and company from
 * Setting.getInstance() rather than from parameters. Rows with SyncFlag 1 count as changed since
 * the last sync, and the write-back helpers store the server's remote id and reset the flag to 0.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestHisDao;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestResultDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoPermissionDao;
import com.dravadex.yunduoketang.database.dao.LessonsBeanDao;
import com.dravadex.yunduoketang.database.dao.SchoolDao;
import com.dravadex.yunduoketang.database.dao.SubjectDao;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.database.dao.TeacherHourBeanDao;
import com.dravadex.yunduoketang.database.dao.TikuChapterDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuSectionDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicOptionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.database.dao.VideoCourseBeanDao;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.view.activity.newCache.cc.MediaUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectBaseActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.MeetErrorTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 执行sql工具类
 * <p>
 * Practice records are read from two tables: TikuUserExercise for local records and
 * TikuUserExerciseNet for synced ones; results come back as TikuUserExerciseNet so callers deal
 * with a single type. Each exercise entity (exercises, batches, batch topics, answers) has a local
 * table and a Net table. Where a record carries getIsNet(), 0 picks the local table and 1 picks the
 * Net table; any other value skips the clean-up step. Every insert of the sync helpers goes into a
 * Net table.
 */
public class SqlUtil {
    /**
     * 更新已完成课时数
     */
    public static void updateMeetInfo(final DaoSession mDaoSession, final int meet_totalClassHour, final int meet_lessonPlan) {
        // Clearing the table before the insert leaves exactly one MeetNumInfo row, which
        // getMeetInfo relies on when it reads index 0. runInTx commits the delete and the insert
        // together, so a failed insert also rolls back the delete and the old numbers stay.
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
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
        // Reads the single row that updateMeetInfo keeps. Callers must have stored it first: on an
        // empty table, get(0) throws IndexOutOfBoundsException rather than returning null.
        List<MeetNumInfo> meetNumInfos = mDaoSession.getMeetNumInfoDao().loadAll();
        return meetNumInfos.get(0);
    }

    /**
     * 获取未上传的上课时间
     * @param mDaoSession
     * @return
     */
    public static List<TeacherHourBean> getLocalMeetHour(DaoSession mDaoSession){
        // IsHasMeetHour 0 marks slots the user picked on the device that are not uploaded yet.
        // Value 1 marks slots copied from the server by saveHasMeetHour. The ordering groups rows
        // by teacher, then by date, then by start time, so each teacher's pending slots come out
        // in time order.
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
        // Same filter as getLocalMeetHour, but the count is done in SQL, so no entity is loaded.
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
        // Counts pending local slots whose upload result was recorded by updateTeacherHourBeanOut
        // with one of three error types: TYPE_MEETED, TYPE_DEL_MEETED or TYPE_OTHER. Rows still at
        // TYPE_NORMAL, as saveTeacherHourBean leaves them, are not counted.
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
        // Looks only at server rows (IsHasMeetHour 1) and matches on date and start time but not
        // teacher. Any server sign-up in the same slot, whoever the teacher, makes this return
        // true.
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
        // Replaces the whole server snapshot in one transaction: every IsHasMeetHour 1 row is
        // removed and tempList is inserted as given. Local pending rows (0) are not touched. The
        // inserted beans must already carry IsHasMeetHour 1, or the next call will not find and
        // replace them.
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<TeacherHourBean> list = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                        .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1))
                        .list();
                if (CheckUtil.isNotEmpty(list)){
                    mDaoSession.getTeacherHourBeanDao().deleteInTx(list);
                }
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
        // Works as a toggle. A pending slot that already exists for the same teacher, date and
        // start time is removed; otherwise the bean is saved as a new pending slot.
        if (CheckUtil.isEmpty(teacherHourBean)){
            return;
        }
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
        // Before the insert, the bean is stamped with the current student id (cast to int), status
        // 0, the pending marker IsHasMeetHour 0 and a cleared error. That makes it appear in
        // getLocalMeetHour and keeps it out of the getLocalMeetedInServer count.
        teacherHourBean.setStuId((int) Setting.getInstance().getStuId());
        teacherHourBean.setStatus(0);
        teacherHourBean.setIsHasMeetHour(0);
        teacherHourBean.setErrorType(MeetErrorTypeEnum.TYPE_NORMAL.getType());
        teacherHourBean.setErrorMsg("");
        // A plain insert adds a new row. Nothing here stops a second row for the same slot;
        // callers such as saveOrRemoveTeacherHourBean check isContainInTeacherHourBeans first.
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
        // An empty id list or a null session returns without any query.
        if (CheckUtil.isEmpty(exceptionTimeIds)||CheckUtil.isEmpty(mDaoSession)){
            return;
        }
        // Only rows that are still pending locally and whose id is in the list change. Each one
        // gets the same error type and message, and all are written back in one batched update.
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
        // Matches on teacher, date and start time instead of the primary key, so every pending row
        // for that slot is deleted together, duplicates included.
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
        // Deletes only pending local rows. The server snapshot stored by saveHasMeetHour stays in
        // place.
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
        // True when some other teacher already has a pending row in the same date and start time.
        // This lets a caller detect a clash before saving a new slot.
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
        // Pending-row match on teacher, date and start time. saveOrRemoveTeacherHourBean uses it
        // to choose between removing the slot and inserting it.
        long ret = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(teacherHourBean.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .count();
        return ret > 0;
    }

    /**
     * Overload that takes the slot fields directly, for callers without a bean. It runs the same
     * query as the bean version.
     */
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
        // Any exception from the download controller, the helper, the file lookup or the delete is
        // swallowed. A failed cleanup therefore reports nothing to the caller.
        try {
            // The cleanup depends on an active download wrapper for the vid. If none exists,
            // nothing is removed, not even a file already on disk.
            CCDownloadWrapper wrapper=CCDownloadController.getDownloaderWrapperByVid(vid);
            if (CheckUtil.isNotEmpty(wrapper)){
                // The stored download info is removed before the wrapper is cancelled. The media
                // file is deleted last.
                CCDownloadController.deleteDownloadInfo(wrapper);
                wrapper.cancel();
                // When isAllDownload is true, the helper's saved entry keyed by title is kept.
                // Only a single-video delete removes it.
                if (!isAllDownload){
                    CCDownloadHelper.removeDownloadInfo(wrapper.getDownloadInfo().getTitle());
                }
                // The title is read from the wrapper again after cancel and turned into the local
                // file path by MediaUtil.createFile. The file is deleted only if that path exists.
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
        // A null or empty list returns at once.
        if (CheckUtil.isEmpty(lessonsBeanList)) {
            return;
        }
        for (LessonsBean lessonsBean : lessonsBeanList) {
            boolean isAllDownload=false;
            // The lesson count is taken before this entry's rows are deleted, and it spans all
            // users and courses. A count above 1 means another row still refers to the same
            // lesson, so only this entry's rows go and the shared download is kept. For example,
            // if two users saved lesson 9, the first delete sees 2 and keeps the file, and the
            // second sees 1 and removes it.
            long longNum = SqlUtil.getDownLoadVideoNumbyLessonId(mDaoSession, lessonsBean.getLessonId());
            if (longNum>1){
                isAllDownload=true;
            }

            // Deletes the rows that match this exact course, company, user and lesson.
            List<LessonsBean> videoList = mDaoSession.getLessonsBeanDao().queryBuilder().where(
                    LessonsBeanDao.Properties.CourseId.eq(lessonsBean.getCourseId()),
                    LessonsBeanDao.Properties.CompanyId.eq(lessonsBean.getCompanyId()),
                    LessonsBeanDao.Properties.UserId.eq(lessonsBean.getUserId()),
                    LessonsBeanDao.Properties.LessonId.eq(lessonsBean.getLessonId())).list();
            if (CheckUtil.isNotEmpty(videoList)){
                mDaoSession.getLessonsBeanDao().deleteInTx(videoList);
            }

            if (isAllDownload){
                continue;
            }

            // Reached only when this was the last row for the lesson. The bean is converted with
            // DataConversion.json2Bean so the replay service can remove the download itself.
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
            // The stored storage-type name selects which download backend cleans up the file in
            // the switch below.
            VideoStorageTypeEnum typeCC = VideoStorageTypeEnum.getTypeEnumByName(downLoadVideo.getStorageType());
            boolean isAllDownload=false;
            // Counted by vid across every user, course and lesson, before this row is deleted. A
            // count above 1 means the same video file is still listed elsewhere, so only the
            // database rows go. For example, with vid X in lessons 3 and 4, deleting lesson 3 sees
            // 2 and keeps the file, and deleting lesson 4 later sees 1 and removes it.
            long longNum = SqlUtil.getDownLoadVideoNumbyVid(mDaoSession, downLoadVideo.getVid());
            if (longNum>1){
                isAllDownload=true;
            }
            // Deletes the rows for this vid, lesson and user only. Other lessons that share the
            // vid keep their rows.
            List<DownLoadVideo> videos = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                    DownLoadVideoDao.Properties.Vid.eq(downLoadVideo.getVid()),
                    DownLoadVideoDao.Properties.LessonId.eq(downLoadVideo.getLessonId()),
                    DownLoadVideoDao.Properties.UserId.eq(downLoadVideo.getUserId())).list();
            if (CheckUtil.isNotEmpty(videos)) {
                mDaoSession.getDownLoadVideoDao().deleteInTx(videos);
            }

            if (isAllDownload){
                continue;
            }

            switch (typeCC) {
                case VIDEO_STORAGE_TYPE_CC:
                    // isAllDownload is false here, so the CC helper's saved entry for the title is
                    // removed along with the file.
                    delectCCDownLoadVideo(downLoadVideo.getVid(),false);
                    break;
                case VIDEO_STORAGE_TYPE_BLVS:
                    // The record comes from the downloader's own SQLite table. If it exists, the
                    // video files are deleted through a downloader for that vid and bitrate, and
                    // then the record itself is deleted.
                    PolyvDownloadInfo downloadFileByVid = downloadSQLiteHelper.getDownloadFileByVid(downLoadVideo.getVid());
                    if (CheckUtil.isNotEmpty(downloadFileByVid)) {
                        PolyvDownloaderManager.clearPolyvDownload(downloadFileByVid.getVid(), downloadFileByVid.getBitrate()).deleteVideo();
                        downloadSQLiteHelper.delete(downloadFileByVid);
                    }
                    break;
                // Any other storage type only loses its rows in DownLoadVideo.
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
        // An empty list gives 0. A null state means no filter, so the full list size is returned.
        if (CheckUtil.isEmpty(videoList)) {
            return 0;
        }
        if (CheckUtil.isEmpty(downloadType)) {
            return videoList.size();
        }
        int retNum=0;
        for (DownLoadVideo downLoadVideo : videoList) {
            // Each row's state name is mapped to the enum and compared by identity, which works
            // because enum constants are singletons. For example, rows completed, waiting,
            // completed counted against COMPLETED give 2.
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
        // Counts all of the user's rows for the course, whatever their state. The completed count
        // below is the other half of a progress figure.
        return mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.UserId.eq(userId),
                DownLoadVideoDao.Properties.CourseId.eq(courseId)).count();
    }

    /**
     * 获取课程下已完成视频的数量
     */
    public static long getDownLoadVideoCompleteNum(DaoSession mDaoSession, long userId, long courseId) {
        // The literal "completed" has to equal the state name the download code writes. Rows in
        // any other state are left out.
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
        // The same completed count, taken on the replay lessons table instead of the video table.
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
        // update matches by primary key, so the bean must already have an id from this table.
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
        // Every row for this vid and lesson changes, whichever user owns it, in one batched
        // update. A missing row is simply skipped.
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
        // There is no state filter, so finished and unfinished replay lessons of the course both
        // come back.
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
        // Completed lessons are left out, leaving those still to download or resume for this
        // course.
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
        // Rows are matched by live room number and lesson id, not by user, so the state changes
        // for every user's copy of the replay.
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
        // Scoped to the signed-in user and company from Setting. unique() returns null when
        // nothing matches and throws a DaoException when more than one row matches.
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
        // Filters only on company and lesson, so rows of other users in the same company are
        // included.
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
        // Loads the current user's rows for this lesson in the course, which are then reset for a
        // fresh download.
        List<DownLoadVideo> downLoadVideos = mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.CourseId.eq(courseId),
                DownLoadVideoDao.Properties.UserId.eq(Setting.getInstance().getUserId()),
                DownLoadVideoDao.Properties.LessonId.eq(downLoadVideo2.getLessonId())).list();
        if (CheckUtil.isNotEmpty(downLoadVideos)) {
            for (DownLoadVideo downLoadVideo : downLoadVideos) {
                // For each row, the download service is told to start or pause it first, using the
                // converted bean. Only then are the row's fields overwritten from downLoadVideo2.
                GartaroDownloadService.getInstance().startOrPauseDownload(VideoDataConversion.json2Bean(downLoadVideo));
                downLoadVideo.setId(downLoadVideo.getId());
                downLoadVideo.setUserId(downLoadVideo2.getUserId());
                downLoadVideo.setCourseId(downLoadVideo2.getCourseId());
                // The bitrate is always set to PolyvBitRate.liuChang, not copied from
                // downLoadVideo2.
                downLoadVideo.setBitrate(PolyvBitRate.liuChang.getNum());
                downLoadVideo.setChapterID(downLoadVideo2.getChapterID());
                downLoadVideo.setChapterName(downLoadVideo2.getChapterName());
                // The company id comes from Setting rather than from downLoadVideo2.
                downLoadVideo.setCompanyId(Setting.getInstance().getCompanyId());
                downLoadVideo.setCourseName(downLoadVideo2.getCourseName());
                downLoadVideo.setChapterUpdateTime(downLoadVideo2.getChapterUpdateTime());
                downLoadVideo.setCover(downLoadVideo2.getCover());
                downLoadVideo.setCreatedate(downLoadVideo2.getCreatedate());
                downLoadVideo.setDownFlag(downLoadVideo2.getDownFlag());
                downLoadVideo.setFileType(downLoadVideo2.getFileType());
                downLoadVideo.setLessonId(downLoadVideo2.getLessonId());
                // Clearing selection and resetting the state to NORMAL takes the row out of the
                // completed counts and lists until it finishes again.
                downLoadVideo.setSelected(false);
                downLoadVideo.setState(DownloadState.NORMAL.getName());
                downLoadVideo.setStorageType(downLoadVideo2.getStorageType());
                downLoadVideo.setUpdateTime(downLoadVideo2.getUpdateTime());
                downLoadVideo.setVid(downLoadVideo2.getVid());
                downLoadVideo.setVideoName(downLoadVideo2.getVideoName());
            }
            // All changed rows are written back in one batched update. An empty query result
            // writes nothing.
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
        // Chapter rows for the user and course. Unlike getDownLoadVideoCourseBeanList, this query
        // has no company filter.
        return mDaoSession.getVideoCourseBeanDao().queryBuilder().where(
                VideoCourseBeanDao.Properties.UserId.eq(userId),
                VideoCourseBeanDao.Properties.CourseId.eq(courseId)).list();
    }

    /**
     * 将等待、下载中、出错的视频改为暂停
     * @param mDaoSession DaoSession
     */
    public static void changeDownLoadtoPause(DaoSession mDaoSession) {
        // Changes the rows of every user, not just the current one. WAITING, DOWNLOGING and ERROR
        // rows become PAUSEING. Rows in any other state, such as completed ones, keep their state.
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
        // limit(1) is used instead of unique(), so several rows with the same vid, lesson and user
        // do not throw. The first one is returned, or null when there is none.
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

    /**
     * Matches only on lesson and user, with no vid. It returns the first row for the lesson, or
     * null.
     */
    public static DownLoadVideo getDownLoadAudio(DaoSession mDaoSession, long lessonId, long userId) {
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
        // No state filter, so every video row of the course for this user and company is returned.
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
        // Same scope as getCourseVideoListByKey, but restricted to rows whose state is the literal
        // "completed".
        return mDaoSession.getDownLoadVideoDao().queryBuilder().where(
                DownLoadVideoDao.Properties.UserId.eq(userId),
                DownLoadVideoDao.Properties.CompanyId.eq(companyId),
                DownLoadVideoDao.Properties.CourseId.eq(courseId),
                DownLoadVideoDao.Properties.State.eq("completed")).list();
    }

    /**
     * 根据vid获取支持的DownLoadVideo
     * @param session
     * @param userId
     * @param vid
     * @return
     */
    public static DownLoadVideo getCourseVideoByKey(DaoSession session,long courseId,long userId,long companyId ,String vid){
        // Returns null on no match. unique() throws if the vid appears in more than one lesson of
        // the course for this user; the lesson-id variant below narrows the match.
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId),DownLoadVideoDao.Properties.CompanyId.eq(companyId),DownLoadVideoDao.Properties.Vid.eq(vid),DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .unique();
    }

    /**
     * Adds a lesson-id filter to getCourseVideoByKey, so a vid used by several lessons of a course
     * resolves to one row.
     */
    public static DownLoadVideo getCourseVideoLessonId(DaoSession session,long courseId,long userId,long companyId ,String vid,Long lesssonId){
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId),DownLoadVideoDao.Properties.CompanyId.eq(companyId),DownLoadVideoDao.Properties.Vid.eq(vid),DownLoadVideoDao.Properties.CourseId.eq(courseId),DownLoadVideoDao.Properties.LessonId.eq(lesssonId))
                .unique();
    }

    /**
     * 根据user_id获取支持的DownLoadVideo
     * @param session
     * @param userId
     * @return
     */
    public static List<DownLoadVideo> getDownLoadVideoListWithUserAndCompany(DaoSession session,long userId,long companyId){
        // Every video row the user has in the company, across all courses and states.
        // getCourseDownLoadList groups these by course.
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId),DownLoadVideoDao.Properties.CompanyId.eq(companyId))
                .list();
    }

    /**
     * 根据课程Id获取多个课时
     * @param session
     * @param courseId
     * @return
     */
    public static List<DownLoadVideo> getDownLoadVideoListWithCourseId(DaoSession session,long courseId){
        // The user and company come from Setting rather than from parameters.
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(Setting.getInstance().getUserId()),DownLoadVideoDao.Properties.CompanyId.eq(Setting.getInstance().getCompanyId()),DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .list();
    }

    /**
     * 根据user_id 获取支持录播
     * @param session
     * @param userId
     * @param companyId
     * @return
     */
    public static List<LessonsBean> getReplayDownLoadVideoListWithUserAndCompany(DaoSession session, long userId, long companyId){
        // Every replay lesson row of the user in the company, whatever its state.
        return session.getLessonsBeanDao()
                .queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),LessonsBeanDao.Properties.CompanyId.eq(companyId))
                .list();
    }
    /*
       根据user_id 获取支持录播
      */
    public static List<LessonsBean> getMyReplayListData(DaoSession session, long userId, long companyId){
        // Only completed replay lessons; getReplayCourseDownLoadList groups these by course.
        return session.getLessonsBeanDao()
                .queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),LessonsBeanDao.Properties.CompanyId.eq(companyId),LessonsBeanDao.Properties.State.eq("completed"))
                .list();
    }
    /*
   根据user_id 获取支持录播上课打印的课程
  */
    public static List<LessonsBean> getMyReplayLessonsBean(DaoSession session, long userId, long companyId,long lessonId){
        // All replay rows of the user in the company for one lesson id, in table order.
        return session.getLessonsBeanDao()
                .queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),LessonsBeanDao.Properties.CompanyId.eq(companyId),LessonsBeanDao.Properties.LessonId.eq(lessonId))
                .list();
    }

    /**
     * 根据user_id 获取支持的VideoCourseBean
     * @param session
     * @param userId
     * @return
     */
    public static List<VideoCourseBean> getDownLoadVideoCourseBeanList(DaoSession session, long courseId, long userId, long companyId){
        // Chapter rows of one course, scoped by user and company.
        return session.getVideoCourseBeanDao()
                .queryBuilder()
                .where(VideoCourseBeanDao.Properties.UserId.eq(userId),VideoCourseBeanDao.Properties.CompanyId.eq(companyId),VideoCourseBeanDao.Properties.CourseId.eq(courseId))
                .list();
    }

    /**
     * 查询下载课程的视频章节
     * @param session
     * @param VID  课程vid
     * @return 数量
     */
    public static long getDownLoadVideoNumbyVid(DaoSession session,String VID){

        // Counts by vid alone, across users, courses and lessons. delecteDownLoadVideo treats a
        // count above 1 as a shared file to keep.
        return  session.getDownLoadVideoDao()
                .queryBuilder().where(DownLoadVideoDao.Properties.Vid.eq(VID)).count();
    }

    /**
     * 查询下载回放的视频章节
     * @param session
     * @param lessonId  课时Id
     * @return 数量
     */
    public static long getDownLoadVideoNumbyLessonId(DaoSession session,long lessonId){
        // Counts replay rows for a lesson id across users and courses. deleteReplayDownView uses
        // it the same way to keep a shared download.
        return  session.getLessonsBeanDao()
                .queryBuilder().where(LessonsBeanDao.Properties.LessonId.eq(lessonId)).count();
    }

    /**
     * Counts replay rows that share a live room number, across every lesson and user.
     */
    public static long getDownLoadVideoNumbyRoomID(DaoSession session, String roomNo){
        return  session.getLessonsBeanDao()
                .queryBuilder().where(LessonsBeanDao.Properties.LiveRoomNo.eq(roomNo)).count();
    }

    /**
     * 根据user_id 获取支持的CourseDownloadBean
     * @param session
     * @param userId
     * @return
     */
    public static List<CourseDownloadBean> getCourseDownLoadList(DaoSession session,long userId,long companyId){
        // Groups the user's videos by course id. Courses keep the order in which they are first
        // seen, and videos keep query order inside each group. For example, videos with course ids
        // 5, 7, 5 give two beans: course 5 holding the first and third video, course 7 the second.
        List<CourseDownloadBean> downLoadBeans = new ArrayList<>();
        List<DownLoadVideo> downLoadVideos = getDownLoadVideoListWithUserAndCompany(session,userId,companyId);
        if(CheckUtil.isNotEmpty(downLoadVideos)){
            for (DownLoadVideo downLoadVideo:downLoadVideos) {
                // Selection is cleared only on the loaded entities. Nothing is written back to the
                // table.
                downLoadVideo.setSelected(false);
                CourseDownloadBean downloadBean = null;
                if(CheckUtil.isNotEmpty(downLoadBeans)){
                    // Linear search over the groups built so far, so the cost grows with the
                    // number of videos times the number of courses.
                    for (CourseDownloadBean courseDownloadBean:downLoadBeans) {
                        if(courseDownloadBean.getCourseId() == downLoadVideo.getCourseId()){
                            downloadBean = courseDownloadBean;
                            break;
                        }
                    }
                }
                if(CheckUtil.isEmpty(downloadBean)){
                    downloadBean = new CourseDownloadBean();
                    downloadBean.setSelected(false);
                    List<DownLoadVideo> videos = new ArrayList<>();
                    videos.add(downLoadVideo);
                    downloadBean.setList(videos);
                    downloadBean.setCourseId(downLoadVideo.getCourseId());
                    downLoadBeans.add(downloadBean);
                }else {
                    downloadBean.getList().add(downLoadVideo);
                }
            }
        }
        // Returns an empty list, never null, when the user has no videos.
        return downLoadBeans;
    }

    /**
     * 获取录播视频下载数据
     * @param session
     * @param userId
     * @param companyId
     * @return
     */
    public static List<LivePlayBean> getReplayCourseDownLoadList(DaoSession session, long userId, long companyId){
        // Same grouping as getCourseDownLoadList, but for completed replay lessons. Each group is
        // identified by the course id of its first lesson.
        List<LivePlayBean> livePlayBeans = new ArrayList<>();
        List<LessonsBean> replayDownLoadVideos = getMyReplayListData(session,userId,companyId);
        if(CheckUtil.isNotEmpty(replayDownLoadVideos)){
            for (LessonsBean downLoadVideo:replayDownLoadVideos) {
                downLoadVideo.setSelected(false);//默认不选中
                LivePlayBean playBean = null;
                if(CheckUtil.isNotEmpty(livePlayBeans)){
                    for (LivePlayBean livePlayBean:livePlayBeans) {
                        // The course id is compared with equals, and the group's first lesson
                        // stands for the whole group.
                        if(livePlayBean.getLessons().get(0).getCourseId().equals(downLoadVideo.getCourseId())){
                            playBean = livePlayBean;
                            break;
                        }
                    }
                }
                if(CheckUtil.isEmpty(playBean)){
                    playBean = new LivePlayBean();
                    playBean.setGroupSelected(false);
                    List<LessonsBean> videos = new ArrayList<>();
                    videos.add(downLoadVideo);
                    playBean.setLessons(videos);
                    // The module id and name come from the lesson that opened the group. Later
                    // lessons of the same course do not change them.
                    playBean.setModuleId(downLoadVideo.getModuleId());
                    playBean.setModuleName(downLoadVideo.getModuleName());
                    livePlayBeans.add(playBean);
                }else {
                    playBean.getLessons().add(downLoadVideo);
                }
            }
        }
        return livePlayBeans;
    }

    /**
     * 题选项内容
     * @param session
     * @param topicID  题目Id
     * @return
     */
    public static List<TikuTopicOption> getTikuTopicOption(DaoSession session,int topicID){
       // Options for one topic, matched by topic_id, in the table's default order.
       return  session.getTikuTopicOptionDao()
                .queryBuilder().where(TikuTopicOptionDao.Properties.Topic_id.eq(topicID)).list();

    }

    /**
     * Looks up by remote id, not by primary key, and returns the first match or null.
     */
    public static TikuTopic getTikuTopic(DaoSession session,int remote_id){
        List<TikuTopic> topics = session.getTikuTopicDao()
                .queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(remote_id)).limit(1).list();
        if(CheckUtil.isNotEmpty(topics)){
            return topics.get(0);
        }
        return null;
    }

    /**
     * 是否展开章节选中/刷新
     * @param database
     * @param company_id
     * @param school_id
     * @return
     */
    public static boolean isOpenSectionInChapter(SQLiteDatabase database,long company_id,long school_id){
        boolean isOpen = false;
        // A config row with del_flag=0 and the TRUE value turns the option on. Any error or
        // missing row leaves the result false.
        String sql = " select count(*) from tiku_config where  config_type='TIKU_CHAPTER_SCOPE' and config_value='TIKU_CHAPTER_SCOPE_TRUE' and  del_flag=0 and company_id="+company_id+" and school_id="+school_id;
        Cursor cursor = null;
        try {
            int num = 0;
            cursor = database.rawQuery(sql, null);
            // count(*) always yields one row, so moveToFirst fails only if the query itself did
            // not run. The count stays 0 in that case.
            if (cursor != null && cursor.moveToFirst()) {
                num = cursor.getInt(0);
            }
            if(num>0){
                isOpen = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return isOpen;
    }

    /**
     * Reads the first config row of the session. A SectionTopicFlag equal to 0 returns true; no
     * row, a null row or a null flag returns false.
     */
    public static boolean isOpenSectionInChapter(DaoSession session){
        List<TikuTopicConfig> bean = session.getTikuTopicConfigDao().loadAll();
        if(CheckUtil.isNotEmpty(bean) && CheckUtil.isNotEmpty(bean.get(0))){
            if(CheckUtil.isNotEmpty(bean.get(0).getSectionTopicFlag()) && bean.get(0).getSectionTopicFlag()==0){
                return true;
            }
        }
        return false;
    }

    public static List<Integer> getTopicOptionSelectTopicNum(DaoSession session, int school_id){
        // The default choice list is 10, 20 and 30.
        List<Integer> list = new ArrayList<>();
        list.add(10);list.add(20);list.add(30);
        List<TikuTopicConfig> bean = session.getTikuTopicConfigDao().loadAll();
        if(CheckUtil.isNotEmpty(bean)){
            // Only the first config row is read. If its SectionTopicNum text parses to a non-empty
            // list, that list replaces the defaults.
            List<Integer> dataList = CommonUtil.StringToIntegerList(bean.get(0).getSectionTopicNum());
            if(CheckUtil.isNotEmpty(dataList)){
                list = dataList;
            }
        }
        // The list is sorted ascending in place before it is returned. For example, if the config
        // parses to 50, 15, the result is 15, 50.
        Collections.sort(list);
        return list;
    }

    /**
     * 根据章节Id获取必做题数目
     * @param database
     * @param chapter_id
     * @return
     */
    public static int getTopicNumberbyConfigWithChapter(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id){
        // Section id 0 makes the delegated query count the whole chapter.
        return getTopicNumberbyConfigWithChapterAndSection( context, database,  topicScope, paperTypes,chapter_id, 0);
    }

    /**
     * 根据章节Id,节Id获取必做题数目
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @return 必做题数目
     */
    public static int getTopicNumberbyConfigWithChapterAndSection(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id, int section_id){
        // An empty topic-type string makes the delegated query skip the type filter.
        return getTopicNumberbyConfigWithChapterAndSectionAndType( context, database,  topicScope, paperTypes,chapter_id, section_id,"");
    }

    /**
     * 根据章节Id,节Id获取必做题数目
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @return 必做题数目
     */
    public static int getTopicNumberbyConfigWithChapterAndSectionAndType(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id, int section_id,String topicType){
        // Counts published top-level topics (parent_id 0) of the current company, leaving out case
        // topics, that are linked to the chapter through tiku_topic_exampoint. The condition on
        // te.chapter_id removes rows with no join match, so the LEFT JOIN acts like an inner join
        // here.
        String sql = "select count(*) from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where " +
                "  t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 " +
                "and t.company_id = "+ Setting.getInstance().getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+chapter_id+" ";
        // 字符串条件通过参数绑定传入
        List<String> args = new ArrayList<>();
        // A section id of 0 or below means the whole chapter.
        if(section_id> 0){
            sql+=" and te.section_id="+section_id+" " ;
        }
        if(CheckUtil.isNotEmpty(topicType)){
            // The topic type is bound as a parameter. args must follow the order of the ? marks,
            // which is why the type is added before the paper types below.
            sql+=" and t.topic_type=? " ;
            args.add(topicType);
        }
        int num = 0;
        // A non-empty topicScope decides on its own. TOPIC_OF_ALL_NOT_PAPER keeps only topics
        // outside any paper, any other scope adds no filter, and paperTypes is ignored. With no
        // scope, a non-empty paperTypes keeps topics outside papers plus topics in at least one
        // paper of the listed types.
        if(CheckUtil.isNotEmpty(topicScope)){
            if("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(topicScope)){
                // The fragment starts with "and" and no space. Every earlier fragment ends with a
                // space, so the tokens stay separate.
                sql+= "and (t.paper_flag = 0) ";
                //查询不在试卷里面的题目
            }
        }else{
            if(CheckUtil.isNotEmpty(paperTypes)){
                // For example, with paperTypes PAPER_TYPE_PAST and PAPER_TYPE_EXAM, the loop emits
                // "in (?,?" and the closing ")))" ends the IN list, the EXISTS and the outer
                // group. The two names are bound in the same order.
                sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperTypes.size(); i++) {
                    sql += "?";
                    args.add(paperTypes.get(i));
                    if (i < paperTypes.size() - 1) {
                        sql += ",";
                    }
                }
                sql += ")))";

            }
        }
        Cursor cursor = null;
        try {
            // With no bound values, the empty array from toArray is passed, which rawQuery accepts
            // in place of null.
            cursor = database.rawQuery(sql, args.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                num= cursor.getInt(0);
            }
        }catch (Exception e){
            // A SQL error is printed, and the method returns 0 as if nothing matched.
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * 根据章节Id,节Id获取必做题目id集合
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @return 必做题目id集合
     */
    public static List<Integer> getTopicListbyChapterAndSection(SQLiteDatabase database,int chapter_id, int section_id){
        List<Integer> topicIds = new ArrayList<>();
        // Same base filter as the count method, but without the company or paper conditions.
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0  and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+chapter_id+" ";
        if(section_id> 0){
            sql+=" and te.section_id="+section_id+" " ;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do{
                    // The contains check drops repeats when a topic has several exam-point rows in
                    // the chapter, keeping first-seen order. Each check scans the list, so the
                    // cost is quadratic in the number of results.
                    int remote_id =cursor.getInt(cursor.getColumnIndex("remote_id"));
                    if(!topicIds.contains(remote_id)){
                        topicIds.add(remote_id);
                    }
                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return topicIds;
    }

    /**
     * 根据章节Id,节Id获取必做题目id集合
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @param topicTypes 选中的题类型
     * @return 必做题目id集合
     */
    public static List<Integer> getTopicListbyConfigWithChapterAndSectionAndType(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id, int section_id, List<String> topicTypes){
        List<Integer> topicIds = new ArrayList<>();
        // Same base query as getTopicNumberbyConfigWithChapterAndSectionAndType, but it returns
        // ids instead of a count.
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 " +
                "and t.company_id = "+ Setting.getInstance().getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+chapter_id+" ";
        // 试卷类型通过参数绑定传入
        List<String> args = new ArrayList<>();
        if(section_id> 0){
            sql+=" and te.section_id="+section_id+" " ;
        }
        if(CheckUtil.isNotEmpty(topicTypes)){
            // The selected types are written into the SQL through CommonUtil.ListToSqlString,
            // while the paper types below are bound with ? marks.
            sql += " and t.topic_type in("+CommonUtil.ListToSqlString(topicTypes)+") ";//查询所有选中的题目
        }
        // The scope and paper-type rules are the same as in the count method: a non-empty scope
        // overrides paperTypes.
        if(CheckUtil.isNotEmpty(topicScope)){
            if("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(topicScope)){
                sql+= "and (t.paper_flag = 0) ";
                //查询不在试卷里面的题目
            }
        }else{
            if(CheckUtil.isNotEmpty(paperTypes)){
                sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperTypes.size(); i++) {
                    sql += "?";
                    args.add(paperTypes.get(i));
                    if (i < paperTypes.size() - 1) {
                        sql += ",";
                    }
                }
                sql += ")))";

            }

        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, args.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                do{
                    int remote_id =cursor.getInt(cursor.getColumnIndex("remote_id"));
                    // Same first-seen de-duplication as getTopicListbyChapterAndSection.
                    if(!topicIds.contains(remote_id)){
                        topicIds.add(remote_id);
                    }
                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return topicIds;
    }

    /**
     * 获取某一学校下题目配置
     * @param database
     * @return
     */
    public static Map<String, Object> getTopicConfig(SQLiteDatabase database, long company_id, long school_id) {
        // A null database gives an empty map, so callers must cope with both keys being absent.
        Map<String,Object> begins = new HashMap<>();
        if(CheckUtil.isEmpty(database)) return begins;
        List<String> types = new ArrayList<>();
        List<String> listranges = new ArrayList<>();
        // Each matching config row holds one range name, and all rows for the company and school
        // are collected.
        String sql = " select config_value from tiku_config where del_flag=0 and config_type='TIKU_OBTAIN_TOPIC_RANGE'  and company_id="+company_id+" and school_id="+school_id;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    types.add(cursor.getString(cursor.getColumnIndex("config_value")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        // TOPIC_OF_ALL overrides every other range. Only paperType is set, and allowTopicRange is
        // left out of the map.
        if(types.contains("TOPIC_OF_ALL")){
            types.remove("TOPIC_OF_ALL");
            begins.put("paperType","TOPIC_OF_ALL");
        }else{
            // Without TOPIC_OF_ALL, allowTopicRange is always put, even when empty. Range names
            // are turned into paper types only when TOPIC_OF_ALL_NOT_PAPER is also present; if it
            // is the only entry, paperType becomes TOPIC_OF_ALL_NOT_PAPER. For example, rows
            // TOPIC_OF_ALL_NOT_PAPER and TOPIC_OF_PAST give allowTopicRange PAPER_TYPE_PAST and no
            // paperType, while TOPIC_OF_PAST alone gives an empty allowTopicRange.
            if(types.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                types.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (types.size() > 0) {
                    for (int i = 0; i < types.size(); i++) {
                        String type = types.get(i);
                        if ("TOPIC_OF_PAST".equals(type)) {
                            listranges.add("PAPER_TYPE_PAST");
                        } else if ("TOPIC_OF_MODEL".equals(type)) {
                            listranges.add("PAPER_TYPE_MODEL");
                        } else if ("TOPIC_OF_AFTER_CLASS".equals(type)) {
                            listranges.add("PRACTICE_AFTER_CLASS");
                        } else if ("TOPIC_OF_EXAM".equals(type)) {
                            listranges.add("PAPER_TYPE_EXAM");
                        }
                    }
                }else{
                    begins.put("paperType","TOPIC_OF_ALL_NOT_PAPER");
                }
            }
            begins.put("allowTopicRange",listranges);
        }
        return begins;
    }

    /**
     * 读取题库配置，得到题型和允许组卷的范围
     */
    public static Map<String, Object> getTopicConfig(DaoSession daoSession) {
        // Builds the same map shape as the SQLiteDatabase overload, but from the flag columns of
        // the first TikuTopicConfig row. A flag equal to 0 turns that range on, and a null flag
        // leaves it off.
        Map<String, Object> configMap = new HashMap<>();
        if (CheckUtil.isEmpty(daoSession)) {
            return configMap;
        }
        List<String> openConfigs = new ArrayList<>();
        List<String> allowTopicRange = new ArrayList<>();
        List<TikuTopicConfig> configList = daoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isEmpty(configList)) {
            return configMap;
        }
        TikuTopicConfig config = configList.get(0);
        // Any exception while the flags are read returns a new empty map, dropping what was
        // collected so far.
        try {
            // 收集值为0的配置项
            if (CheckUtil.isNotEmpty(config.getTOPIC_OF_ALL()) && config.getTOPIC_OF_ALL().intValue() == 0) {
                openConfigs.add("TOPIC_OF_ALL");
            }
            if (CheckUtil.isNotEmpty(config.getTOPIC_OF_PAST()) && config.getTOPIC_OF_PAST().intValue() == 0) {
                openConfigs.add("TOPIC_OF_PAST");
            }
            if (CheckUtil.isNotEmpty(config.getTOPIC_OF_MODEL()) && config.getTOPIC_OF_MODEL().intValue() == 0) {
                openConfigs.add("TOPIC_OF_MODEL");
            }
            if (CheckUtil.isNotEmpty(config.getTOPIC_OF_ALL_NOT_PAPER())
                    && config.getTOPIC_OF_ALL_NOT_PAPER().intValue() == 0) {
                openConfigs.add("TOPIC_OF_ALL_NOT_PAPER");
            }
            if (CheckUtil.isNotEmpty(config.getTOPIC_OF_AFTER_CLASS())
                    && config.getTOPIC_OF_AFTER_CLASS().intValue() == 0) {
                openConfigs.add("TOPIC_OF_AFTER_CLASS");
            }
            if (CheckUtil.isNotEmpty(config.getTOPIC_OF_EXAM()) && config.getTOPIC_OF_EXAM().intValue() == 0) {
                openConfigs.add("TOPIC_OF_EXAM");
            }
        } catch (Exception e) {
            return new HashMap<>();
        }
        // Same resolution as the SQL overload. For example, TOPIC_OF_ALL_NOT_PAPER and
        // TOPIC_OF_EXAM both at 0 give allowTopicRange PAPER_TYPE_EXAM, while TOPIC_OF_ALL at 0
        // gives only paperType TOPIC_OF_ALL.
        if (openConfigs.contains("TOPIC_OF_ALL")) {
            openConfigs.remove("TOPIC_OF_ALL");
            configMap.put("paperType", "TOPIC_OF_ALL");
        } else {
            if (openConfigs.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                openConfigs.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (openConfigs.size() > 0) {
                    // 配置项转换为试卷类型
                    for (int i = 0; i < openConfigs.size(); i++) {
                        String configName = openConfigs.get(i);
                        if ("TOPIC_OF_PAST".equals(configName)) {
                            allowTopicRange.add("PAPER_TYPE_PAST");
                        } else if ("TOPIC_OF_MODEL".equals(configName)) {
                            allowTopicRange.add("PAPER_TYPE_MODEL");
                        } else if ("TOPIC_OF_AFTER_CLASS".equals(configName)) {
                            allowTopicRange.add("PRACTICE_AFTER_CLASS");
                        } else if ("TOPIC_OF_EXAM".equals(configName)) {
                            allowTopicRange.add("PAPER_TYPE_EXAM");
                        }
                    }
                } else {
                    configMap.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
                }
            }
            configMap.put("allowTopicRange", allowTopicRange);
        }
        return configMap;
    }

    /**
     * 获取试卷下的所有小题目的数量
     */
    public static int getPaperTopicNum(int paperId,SQLiteDatabase db) {
        // The total is the sum of two counts: the paper's non-case top-level topics, and the
        // children of its case topics. For example, 8 ordinary topics and 2 case topics with 3
        // children each give 8 + 6 = 14, because the case topics themselves are not counted.
        int paperTopicNum = 0;
        String sql = "select count(*) from tiku_topic  tt where  tt.remote_id in( select pt.topic_id from tiku_paper  paper , tiku_paper_topic pt where  paper.remote_id=pt.paper_id and paper.remote_id="+paperId+" and pt.topic_type !='TOPIC_TYPE_CASE' and pt.parent_id=0 )";
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            if (c != null && c.moveToFirst()){
                paperTopicNum = paperTopicNum+c.getInt(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (CheckUtil.isNotEmpty(c)) {
                c.close();
            }
        }
        // The cursor variable is reused after the first finally has closed it. If one query fails,
        // only its part stays 0 and the other still adds.
        try {
            // In SQLite, == behaves the same as = in the topic_type test.
            c = db.rawQuery("select count(ttopic.remote_id) from tiku_topic  ttopic where ttopic.parent_id in( select tt.remote_id from tiku_topic tt, tiku_paper  paper , tiku_paper_topic pt where  paper.remote_id=pt.paper_id and paper.remote_id="+paperId+" and pt.topic_type =='TOPIC_TYPE_CASE'  and pt.parent_id=0 and tt.remote_id=pt.topic_id )",null);
            if (c != null && c.moveToFirst()){
                paperTopicNum = paperTopicNum+c.getInt(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (CheckUtil.isNotEmpty(c)) {
                c.close();
            }
        }
        return paperTopicNum;
    }

    /**章节练习创建批次
     */
    public static int[] createChapterSectionBatch(
            Context con,
            DaoSession daoSession,
            String batchName,
            int chapterId,
            int sectionId,
            int categoryId,
            int subjectId,
            List<Integer> topicList,
            ExerciseTypeEnum exerciseType,
            int practiceMode){
        // Writes three kinds of rows, with no transaction around them: the batch, one batch-topic
        // row per topic id, and an exercise pointing at the batch. It returns the batch id and the
        // exercise id in that order.
        TikuUserBatch batch = new TikuUserBatch();
        batch.setBatchName(batchName);
        batch.setBatchType(exerciseType.getName());
        batch.setUserId((int) Setting.getInstance().getUserId());
        batch.setCompanyId((int) Setting.getInstance().getCompanyId());
        batch.setCategoryId(categoryId);
        batch.setSubjectId(subjectId);
        batch.setTotalTopic(topicList.size());
        // insert returns the new row id. It becomes the batch id of the topic rows and the
        // exercise id of the exercise, and the cast assumes it fits in an int.
        int batchId = (int) daoSession.getTikuUserBatchDao().insert(batch);
        for(Integer topicId : topicList){
            TikuUserBatchTopic batchTopic = new TikuUserBatchTopic();
            batchTopic.setBatchId(batchId);
            batchTopic.setTopicId(topicId);
            // Topic rows are inserted one at a time in list order, so the batch keeps the caller's
            // ordering.
            daoSession.getTikuUserBatchTopicDao().insert(batchTopic);
        }

        TikuUserExercise insertBean = new TikuUserExercise();
        // The exercise id is the local batch's primary key. getBatchByUserExercise matches it
        // against TikuUserBatch.Id when isNet is 0.
        insertBean.setExerciseId(batchId);
        insertBean.setUserId((int) Setting.getInstance().getUserId());
        insertBean.setExerciseType(exerciseType.getName());
        insertBean.setStartTime(DateUtil.getNow().getTime());
        insertBean.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        insertBean.setTotalTopic(topicList.size());
        insertBean.setCategoryId(categoryId);
        insertBean.setSubjectId(subjectId);
        insertBean.setChapterId(chapterId);
        insertBean.setTopicMode(practiceMode);
        insertBean.setSectionId((long) sectionId);
        insertBean.setCompanyId((int) Setting.getInstance().getCompanyId());
        // On a new bean with no id, insertOrReplace inserts a row, and its row id is returned as
        // the exercise id.
        int exerciseId = (int) daoSession.getTikuUserExerciseDao().insertOrReplace(insertBean);
        return new int[]{batchId,exerciseId};
    }

    /**
     * 快速测验
     */
    public static int[] createQuickBatch(SubjectBaseActivity subBaseActivity,int topicSize,int subjectId){
        // Picks up to topicSize topics of the subject at random, preferring topics the user has
        // not answered. It returns null when there is no subject database or no topic is left.
        List<Integer> allTopicidList = new ArrayList<>();
        SQLiteDatabase gartaroSubjectDb = subBaseActivity.getGartaroSubjectDb();
        if(CheckUtil.isEmpty(gartaroSubjectDb))
            return null;
        Map<String, Object> tikuConfig = subBaseActivity.getGartaroSubjectTikuConfig();
        final String paperType = (String) tikuConfig.get("paperType");
        List<String> allowsExist = (List<String>) tikuConfig.get("allowTopicRange");
        StringBuilder sqlBuilder = new StringBuilder();
        // 默认的过滤数据(过滤答案题、分支题和未发布题目)
        sqlBuilder.append("select t.remote_id,t.topic_type from tiku_topic t ");
        sqlBuilder.append(" where t.status = 'PAPER_STATUS_PUBLISH'");// 是否发布
        sqlBuilder.append(" and ( t.parent_id = 0 or t.parent_id is null) and (t.paper_flag = 0) ");// 是否为题含/子题目
        // The query is limited to the current company and the subjectId parameter. Topics inside
        // papers, sub-topics and unpublished topics are not candidates.
        sqlBuilder.append(" and t.company_id = "+Setting.getInstance().getCompanyId());
        sqlBuilder.append(" and t.topic_type not in ('TOPIC_TYPE_ANSWER','TOPIC_TYPE_CASE') ");// 组卷默认过滤答案题目
        sqlBuilder.append(" and t.tiku_subject_id="+subjectId+" ");

        Cursor c = null;
        try {
            c = gartaroSubjectDb.rawQuery(sqlBuilder.toString(), null);
            if (c != null && c.moveToFirst()){
                do{
                    allTopicidList.add(c.getInt(c.getColumnIndex("remote_id")));
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (CheckUtil.isNotEmpty(c)) {
                c.close();
            }
        }

        // The target size is capped at the number of available topics, so a small subject yields a
        // smaller test.
        int quickTestTopicSize = topicSize;
        if (allTopicidList.size()<topicSize){
            quickTestTopicSize = allTopicidList.size();
        }

        //去掉历史做题中做过的题目
        List<Integer> userHistoryArray_done  = getUserHistoryTopicidList(allTopicidList,subBaseActivity.getDaoSession(), (int) Setting.getInstance().getUserId());
        // For example, 50 topics with topicSize 20, 35 of them already answered, leave 15 new
        // ones. That is below 20, so 5 more are drawn at random from the 35 answered. With only 10
        // answered, 40 remain and 20 are drawn from them.
        allTopicidList.removeAll(userHistoryArray_done);
        if (allTopicidList.size()>quickTestTopicSize){
            allTopicidList = RandomDataUtil.generateRandomDataNoRepeat(allTopicidList,quickTestTopicSize);
        } else if (allTopicidList.size()<quickTestTopicSize){
            int diffSize = quickTestTopicSize-allTopicidList.size();
            List<Integer> inCaseUserhistory = RandomDataUtil.generateRandomDataNoRepeat(userHistoryArray_done,diffSize);
            allTopicidList.addAll(inCaseUserhistory);
        }
        // With no topic at all, a toast is shown on the activity and nothing is written.
        if (CheckUtil.isEmpty(allTopicidList)){
            YDToastUtil.showStringToast(subBaseActivity,"暂无可用试题");
            return null;
        }

        TikuUserBatch batch = new TikuUserBatch();
        // The batch name and type come from EXERCISE_TYPE_15. The category and subject ids are
        // read from the activity.
        batch.setBatchName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
        batch.setBatchType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        batch.setUserId((int) Setting.getInstance().getUserId());
        batch.setCompanyId((int) Setting.getInstance().getCompanyId());
        batch.setCategoryId(subBaseActivity.getTikuId());
        batch.setSubjectId(subBaseActivity.getSubjectId());
        batch.setTotalTopic(allTopicidList.size());
        // The new batch id is used both by the topic rows and by the exercise below, as in
        // createChapterSectionBatch.
        int batchId = (int) subBaseActivity.getDaoSession().getTikuUserBatchDao().insert(batch);
        for(Integer topicId : allTopicidList){
            TikuUserBatchTopic batchTopic = new TikuUserBatchTopic();
            batchTopic.setBatchId(batchId);
            batchTopic.setTopicId(topicId);
            subBaseActivity.getDaoSession().getTikuUserBatchTopicDao().insert(batchTopic);
        }

        TikuUserExercise insertBean = new TikuUserExercise();
        insertBean.setExerciseId(batchId);
        insertBean.setUserId((int) Setting.getInstance().getUserId());
        insertBean.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        insertBean.setStartTime(DateUtil.getNow().getTime());
        insertBean.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        insertBean.setTotalTopic(allTopicidList.size());
        insertBean.setCategoryId(subBaseActivity.getTikuId());
        insertBean.setSubjectId(subBaseActivity.getSubjectId());
        insertBean.setCompanyId((int) Setting.getInstance().getCompanyId());
        // Quick tests always store topic mode 2.
        insertBean.setTopicMode(2);
        int exerciseId = (int) subBaseActivity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(insertBean);
        return new int[]{batchId,exerciseId};
    }

    /**
     * 获取批次题目列表
     */
    public static List<TikuUserBatchTopicNet> getBatchTopicNetByBatchId(DaoSession daoSession,int batchId,int batchType){
        // batchType 0 reads the local batch-topic table and converts each row; any other value
        // reads the Net table directly. The result is never null, only empty.
        List<TikuUserBatchTopicNet> batchTopicNetList = new ArrayList<>();
        if(batchType == 0){
            List<TikuUserBatchTopic> batchTopicList = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(
                    TikuUserBatchTopicDao.Properties.BatchId.eq(batchId)
            ).list();
            if(CheckUtil.isNotEmpty(batchTopicList)){
                for(int i=0;i<batchTopicList.size();i++){
                    batchTopicNetList.add(SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(batchTopicList.get(i)));
                }
            }
        }else{
            List<TikuUserBatchTopicNet> netList = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(
                    TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId)
            ).list();
            if(CheckUtil.isNotEmpty(netList)){
                // The Net rows are returned as loaded. If none matched, the empty list built above
                // is returned.
                return netList;
            }
        }
        return batchTopicNetList;
    }

    /**
     *通过paperid查询paper及其子题目列表
     */
    public static List<Integer> getBatchTopicNetByPaperId(DaoSession daoSession,int paperId){
        // Collects a paper's topic ids in two passes. First come its non-case top-level topics
        // that still exist in tiku_topic, in paper-topic order. Then a raw SQL query adds every
        // tiku_topic row linked to the paper whose parent_id is above 0.
        List<Integer> topicidlistall = new ArrayList<>();
        List<TikuPaperTopic> batchTopicList = daoSession.getTikuPaperTopicDao().queryBuilder().where(
                TikuPaperTopicDao.Properties.Paper_id.eq(paperId),TikuPaperTopicDao.Properties.Parent_id.eq(0),
                TikuPaperTopicDao.Properties.Topic_type.notEq(TopicType.TOPIC_TYPE_CASE.name())
        ).list();
        if(CheckUtil.isNotEmpty(batchTopicList)){
            for(int i=0;i<batchTopicList.size();i++){
                // Every tiku_topic row with that remote id is added. A paper topic that no longer
                // exists adds nothing.
                List<TikuTopic> tikuTopic = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(batchTopicList.get(i).getTopic_id())).orderAsc(TikuTopicDao.Properties.Remote_id).list();
                if(CheckUtil.isNotEmpty(tikuTopic)){
                    for(int j=0;j<tikuTopic.size();j++){
                        topicidlistall.add(tikuTopic.get(j).getRemote_id());
                    }
                }
            }
        }

        // Sub-topics come in only if tiku_paper_topic lists them for this paper. Neither pass
        // checks for ids the other already added.
        String sql = "select tt.remote_id from tiku_paper_topic tp left join  tiku_topic tt on tp.topic_id=tt.remote_id where paper_id="+paperId+" and tt.parent_id>0";
        Cursor c = null;
        try {
            c = daoSession.getDatabase().rawQuery(sql, null);
            if (c != null && c.moveToFirst()){
                do{
                    topicidlistall.add(c.getInt(c.getColumnIndex("remote_id")));
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if (CheckUtil.isNotEmpty(c)) {
                c.close();
            }
        }
        return topicidlistall;
    }

    /**查询paper
     */
    public static TikuPaper getTikuPaperById(DaoSession daoSession,int mPaperId){
        // Returns null for a null session, a missing paper, or a query error, which is caught and
        // printed.
        TikuPaper tikuPaper = null;
        if(CheckUtil.isEmpty(daoSession)){
            return tikuPaper;
        }
        try {
            List<TikuPaper> tikuPapers = daoSession.getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(mPaperId)).limit(1).list();
            if(CheckUtil.isNotEmpty(tikuPapers)){
                tikuPaper = tikuPapers.get(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return tikuPaper;
    }

    /**查询section
     */
    public static TikuSection getTikuSectionById(DaoSession daoSession,int sectionId){
        // Same remote-id lookup as getTikuPaperById, but a query error here is thrown to the
        // caller instead of caught.
        TikuSection tikuSection = null;
        if(CheckUtil.isEmpty(daoSession)){
            return tikuSection;
        }
        List<TikuSection> tikuSections = daoSession.getTikuSectionDao().queryBuilder().where(TikuSectionDao.Properties.Remote_id.eq(sectionId)).limit(1).list();
        if(CheckUtil.isNotEmpty(tikuSections)){
            tikuSection = tikuSections.get(0);
        }
        return tikuSection;
    }

    /**查询chapter
     */
    public static TikuChapter getTikuChapterById(DaoSession daoSession,int chapterId){
        // Remote-id lookup for a chapter. A null session or a missing chapter gives null.
        TikuChapter tikuChapter = null;
        if(CheckUtil.isEmpty(daoSession)){
            return tikuChapter;
        }
        List<TikuChapter> tikuChapters = daoSession.getTikuChapterDao().queryBuilder().where(TikuChapterDao.Properties.Remote_id.eq(chapterId)).limit(1).list();
        if(CheckUtil.isNotEmpty(tikuChapters)){
            tikuChapter = tikuChapters.get(0);
        }
        return tikuChapter;
    }

    /**批次收藏
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswerByCollect(DaoSession daoSession,int exerciseId, int topicId
            , int userId){
        // Searches the local answer table first and the Net table second, and returns the first
        // found, so a local answer wins. The exerciseId filter applies only when it is above 0;
        // otherwise the newest answer for the topic in any exercise is used.
        List<TikuUserExerciseAnswerNet> result = new ArrayList<>();
        TikuUserExerciseAnswerNet selectBeanpLocal = getUserExerciseAnswer(daoSession,exerciseId, topicId, userId,0);
        if(CheckUtil.isNotEmpty(selectBeanpLocal)){
            result.add(selectBeanpLocal);
        }
        TikuUserExerciseAnswerNet selectBeanpNet = getUserExerciseAnswer(daoSession, exerciseId, topicId, userId,1);
        if(CheckUtil.isNotEmpty(selectBeanpNet)){
            result.add(selectBeanpNet);
        }

        if(CheckUtil.isNotEmpty(result)){
            return result.get(0);
        }
        return null;
    }

    /**获取试题列表中错题题目的数量
     */
    public static int getUserErrorTopicidListNumByTopicList(List<Integer> topicidlistall,DaoSession daoSession,int userId){
        // Runs one count query per topic id. A topic counts when the user has a wrong-topic row
        // for it that is not deleted, and a repeated id in the list is counted again.
        int userWrongnum = 0;
        for(int i=0;i<topicidlistall.size();i++){
            int topicId = topicidlistall.get(i);
            // 不为0，说明该题目在tiku_user_wrong表中存在
            long count = daoSession.getTikuUserWrongDao().queryBuilder().where(
                    TikuUserWrongDao.Properties.UserId.eq(userId),
                    TikuUserWrongDao.Properties.TopicId.eq(topicId),
                    TikuUserWrongDao.Properties.DelFlag.eq(0)
            ).count();
            if (count > 0) {
                userWrongnum++;
            }
        }
        return userWrongnum;
    }

    //筛选出用户错题中的题目id
    public static List<Integer> getUserErrorTopicidListByTopicList(List<Integer> topicList,DaoSession daoSession,int userid){
        // Same per-topic query as the count method. The returned ids keep input order, repeats
        // included.
        List<Integer> errorTopicidList=new ArrayList();
        if(CheckUtil.isEmpty(topicList)){
            return errorTopicidList;
        }
        for(int i=0;i<topicList.size();i++){
            int topicid=topicList.get(i);
            long errorCount=daoSession.getTikuUserWrongDao().queryBuilder().where(
                    TikuUserWrongDao.Properties.UserId.eq(userid),
                    TikuUserWrongDao.Properties.TopicId.eq(topicid),
                    TikuUserWrongDao.Properties.DelFlag.eq(0)).count();
            if(errorCount>0){
                errorTopicidList.add(topicid);
            }
        }
        return errorTopicidList;
    }
    //筛选出用户做过的题目id
    public static List<Integer> getUserHistoryTopicidList(List<Integer> topicList,DaoSession daoSession,int userid){
        // Delegates with no type list, so both answer tables are searched for every topic in the
        // list.
        return getUserHistoryTopicidListWithType(topicList,daoSession,userid,null);
    }
    //筛选出用户做过的题目id（查询普通答题表和Net答题表）
    public static List<Integer> getUserHistoryTopicidListWithType(List<Integer> topicList, DaoSession daoSession, int userid, List<String> typeList){
        List<Integer> hasdoList=new ArrayList();
        if(CheckUtil.isEmpty(topicList)){
            return hasdoList;
        }
        // CommonUtil.ListToSqlString builds the IN list once, and both queries reuse it.
        String mSqlIn=CommonUtil.ListToSqlString(topicList);
        Set<Integer> notfinishExerciseidList=new HashSet<>();
        Database database = daoSession.getDatabase();
        //TikuUserExerciseAnswerDao
        String sql = "select topic_id from tiku_user_exercise_answer " +
                "where user_id="+userid+" and topic_id in ("+mSqlIn+")";
        Cursor cursor = null;
        try {
            // Any answer row of the user for a listed topic marks it done, whatever its exercise
            // or answer text.
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topic_id = cursor.getInt(0);
                    // Both passes share hasdoList, so a topic found in both tables appears once.
                    if(!hasdoList.contains(topic_id)){
                        hasdoList.add(topic_id);
                    }
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)){
                cursor.close();
            }
        }
        //TikuUserExerciseAnswerNetDao
        String sqlNet = "select topic_id from tiku_user_exercise_answer_net " +
                " where user_id="+userid+" and topic_id in ("+mSqlIn+")";
        Cursor cursorNet = null;
        try {
            cursorNet = database.rawQuery(sqlNet, null);
            if (cursorNet != null && cursorNet.moveToFirst()) {
                do {
                    int topic_id = cursorNet.getInt(0);
                    if(!hasdoList.contains(topic_id)){
                        hasdoList.add(topic_id);
                    }
                } while (cursorNet.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursorNet)){
                cursorNet.close();
            }
        }
        return hasdoList;
    }
    /**
     * 获取用户答题答案信息
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswer(DaoSession daoSession, int exerciseid, int topicid, int userid, int questionAnswerType) {
        // questionAnswerType 0 reads the local table and converts the row; any other value reads
        // the Net table. With exerciseid above 0 the search stays in that exercise; otherwise the
        // newest row by id for the topic wins. Rows with a null or empty answer are never
        // returned, which gives null.
        TikuUserExerciseAnswerNet mTikuUserExerciseAnswer = null;
        if (questionAnswerType == 0) {
            //普通ExerciseAnswer
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = null;
            if (exerciseid > 0) {
                //只查询当前练习的答题信息
                tikuUserExerciseAnswerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq(""), TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid)).orderDesc(TikuUserExerciseAnswerDao.Properties.Id).limit(1).list();
            } else {
                tikuUserExerciseAnswerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq(""), TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid)).orderDesc(TikuUserExerciseAnswerDao.Properties.Id).limit(1).list();
            }
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerList)) {
                TikuUserExerciseAnswer tikuUserExerciseAnswer = tikuUserExerciseAnswerList.get(0);
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswer.getUserAnswer())) {
                    TikuUserExerciseAnswerNet mTikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(tikuUserExerciseAnswer);
                    mTikuUserExerciseAnswer = mTikuUserExerciseAnswerNet;
                }
            }
        } else {
            //新建的ExerciseAnswerNet
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = null;
            if (exerciseid > 0) {
                //只查询当前练习的答题信息
                tikuUserExerciseAnswerNetList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq(""), TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid)).orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id).limit(1).list();
            } else {
                tikuUserExerciseAnswerNetList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq(""), TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicid)).orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id).limit(1).list();
            }
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList) && CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList.get(0).getUserAnswer())) {
                mTikuUserExerciseAnswer = tikuUserExerciseAnswerNetList.get(0);
            }
        }
        return mTikuUserExerciseAnswer;
    }

    /**
     * Clears one answer of the current user. With type 0, a marked row (KeyMarker 1) is kept and
     * reset so the mark survives, while an unmarked row is deleted. With type 1, a found Net row
     * is reset whether or not it is marked. Any other type does nothing.
     */
    public static void clearUserAnswer(TopicActivity topicActivity, int topicid, int exerciseid, int questionAnswerType) {
        if (questionAnswerType == 0) {
            //标记过的答题记录只重置，否则直接删除
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(1), TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerList)) {
                //更新题目状态
                TikuUserExerciseAnswer tikuUserExerciseAnswer = tikuUserExerciseAnswerList.get(0);
                tikuUserExerciseAnswer.setUserAnswer("");//重置为空串
                tikuUserExerciseAnswer.setCorrectFlag(0);//设置答题错误
                tikuUserExerciseAnswer.setScore(0.0);
                // SyncFlag 1 flags the reset row as changed since the last sync.
                tikuUserExerciseAnswer.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(tikuUserExerciseAnswer);
            } else {
                List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList2 = topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerList2)) {
                    //删除题目信息
                    topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().delete(tikuUserExerciseAnswerList2.get(0));
                }
            }
        } else if (questionAnswerType == 1) {
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList)) {
                TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = tikuUserExerciseAnswerNetList.get(0);
                tikuUserExerciseAnswerNet.setUserAnswer(""); //重置为空串
                tikuUserExerciseAnswerNet.setCorrectFlag(0);//设置答题错误
                tikuUserExerciseAnswerNet.setScore(0.0);
                tikuUserExerciseAnswerNet.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(tikuUserExerciseAnswerNet);
            } else {
                List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList2 = topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList2)) {
                    //删除题目信息
                    topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().delete(tikuUserExerciseAnswerNetList2.get(0));
                }
            }
        }
    }




    /**
     * Stores the answer that the topic web page returned for the current user. A missing or empty
     * answer, or any exception while it is read, clears the stored answer instead.
     */
    public static void saveUserAnswer(TopicActivity topicActivity, TikuTopic tikuTopic, int topicid, int exerciseid, WebCallBackBean webCallBackBean, int questionAnswerType) {
        String userAnswer = "";
        try {
            userAnswer = webCallBackBean.getData().getAnswer();
        }catch (Exception e){

        }
        if (CheckUtil.isEmpty(userAnswer)) {
            //清除当前用户答题信息
            clearUserAnswer(topicActivity, topicid, exerciseid, questionAnswerType);
            return;
        }
        // The score is computed only in chapter modes 2 and 6, from the subject session and the
        // batch. In every other mode, 0.0 is stored even for a correct answer.
        double answersingleScore=0.0;
        if(topicActivity.getmChapterMode() ==2||topicActivity.getmChapterMode() ==6){
            answersingleScore = SubjectCommonUtil.getUserAnswerScore(topicActivity.getGartaroSubjectDaoSession(),topicActivity.getBatchid(),tikuTopic,userAnswer);
        }
        if (questionAnswerType == 0) {
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
            // Correctness is decided from the topic and the answer text and stored as 1 or 0.
            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, userAnswer) ? 1 : 0;
            // An existing row for this topic, exercise and user is updated in place, keeping its
            // marker. Otherwise a new row is inserted with marker 0, client id 0 and SyncFlag 1.
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerList)) {
                TikuUserExerciseAnswer tikuUserExerciseAnswer = tikuUserExerciseAnswerList.get(0);
                tikuUserExerciseAnswer.setUserAnswer(userAnswer);
                tikuUserExerciseAnswer.setCorrectFlag(correctFlag);//设置答题对错
                tikuUserExerciseAnswer.setScore(answersingleScore);
                tikuUserExerciseAnswer.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(tikuUserExerciseAnswer);
            } else {
                TikuUserExerciseAnswer tikuUserExerciseAnswer = new TikuUserExerciseAnswer();
                tikuUserExerciseAnswer.setUserExerciseId(exerciseid);
                tikuUserExerciseAnswer.setTopicId(topicid);
                tikuUserExerciseAnswer.setParentId(tikuTopic.getParent_id());
                tikuUserExerciseAnswer.setTopicType(tikuTopic.getTopic_type());
                tikuUserExerciseAnswer.setUserAnswer(userAnswer);
                tikuUserExerciseAnswer.setCorrectFlag(correctFlag);//设置答题对错
                tikuUserExerciseAnswer.setScore(answersingleScore);
                tikuUserExerciseAnswer.setUserId((int) Setting.getInstance().getUserId());
                tikuUserExerciseAnswer.setCategoryId(topicActivity.getTikuId());
                tikuUserExerciseAnswer.setSubjectId(topicActivity.getSubjectId());
                tikuUserExerciseAnswer.setCompanyId((int) Setting.getInstance().getCompanyId());
                tikuUserExerciseAnswer.setKeyMarker(0);
                tikuUserExerciseAnswer.setClientId(0);
                tikuUserExerciseAnswer.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().insert(tikuUserExerciseAnswer);
            }
        } else {
            // Any type other than 0 writes to the Net table with the same update-or-insert rules.
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, userAnswer) ? 1 : 0;
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList)) {
                TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = tikuUserExerciseAnswerNetList.get(0);
                tikuUserExerciseAnswerNet.setUserAnswer(userAnswer);
                tikuUserExerciseAnswerNet.setCorrectFlag(correctFlag);//设置答题对错
                tikuUserExerciseAnswerNet.setScore(answersingleScore);
                tikuUserExerciseAnswerNet.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(tikuUserExerciseAnswerNet);
            } else {
                TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = new TikuUserExerciseAnswerNet();
                tikuUserExerciseAnswerNet.setUserExerciseId(exerciseid);
                tikuUserExerciseAnswerNet.setTopicId(topicid);
                tikuUserExerciseAnswerNet.setParentId(tikuTopic.getParent_id());
                tikuUserExerciseAnswerNet.setTopicType(tikuTopic.getTopic_type());
                tikuUserExerciseAnswerNet.setUserAnswer(userAnswer);
                tikuUserExerciseAnswerNet.setCorrectFlag(correctFlag);//设置答题对错
                tikuUserExerciseAnswerNet.setScore(answersingleScore);
                tikuUserExerciseAnswerNet.setUserId((int) Setting.getInstance().getUserId());
                tikuUserExerciseAnswerNet.setCategoryId(topicActivity.getTikuId());
                tikuUserExerciseAnswerNet.setSubjectId(topicActivity.getSubjectId());
                tikuUserExerciseAnswerNet.setCompanyId((int) Setting.getInstance().getCompanyId());
                tikuUserExerciseAnswerNet.setKeyMarker(0);
                tikuUserExerciseAnswerNet.setClientId(0);
                tikuUserExerciseAnswerNet.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().insert(tikuUserExerciseAnswerNet);
            }
        }
    }


    /**
     * 游客ID转登录用户
     */
    public static void upNoLoginUserExercise2LoginUserExercise(DaoSession daoSession, Context ctx) {
        // Locks on the session object, so concurrent calls that share the session relabel rows one
        // at a time. Code that does not lock the same object is not held back.
        synchronized (daoSession) {
            // Rows saved while nobody was signed in carry user id -1. Batches, exercises, answers,
            // wrong topics and collections are moved to the signed-in user's id, with Net tables
            // and sync flags left as they are.
            long yesLoginuserid = Setting.getInstance().getUserId();
            int mUserId = (int) yesLoginuserid;
            // Each table is written in its own updateInTx. An error stops the remaining tables and
            // is swallowed, so tables already done stay moved.
            try {
                //更新batch
                List<TikuUserBatch> tikuUserBatchList = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserBatchList)) {
                    for (TikuUserBatch tikuUserBatch : tikuUserBatchList) {
                        tikuUserBatch.setUserId(mUserId);
                    }
                    daoSession.getTikuUserBatchDao().updateInTx(tikuUserBatchList);
                }
                //更新exercise
                List<TikuUserExercise> tikuUserExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserExerciseList)) {
                    for (TikuUserExercise tikuUserExercise : tikuUserExerciseList) {
                        tikuUserExercise.setUserId(mUserId);
                    }
                    daoSession.getTikuUserExerciseDao().updateInTx(tikuUserExerciseList);
                }
                //更新answer
                List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerList)) {
                    for (TikuUserExerciseAnswer tikuUserExerciseAnswer : tikuUserExerciseAnswerList) {
                        tikuUserExerciseAnswer.setUserId(mUserId);
                    }
                    daoSession.getTikuUserExerciseAnswerDao().updateInTx(tikuUserExerciseAnswerList);
                }
                //更新错题
                List<TikuUserWrong> tikuUserWrongList = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserWrongList)) {
                    for (TikuUserWrong tikuUserWrong : tikuUserWrongList) {
                        tikuUserWrong.setUserId(mUserId);
                    }
                    daoSession.getTikuUserWrongDao().updateInTx(tikuUserWrongList);
                }
                //更新收藏
                List<TikuUserCollect> tikuUserCollectList = daoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserCollectList)) {
                    for (TikuUserCollect tikuUserCollect : tikuUserCollectList) {
                        tikuUserCollect.setUserId(mUserId);
                    }
                    daoSession.getTikuUserCollectDao().updateInTx(tikuUserCollectList);
                }

            } catch (Exception ex) {

            }
        }
    }

    /**
     * 获得游客做过数量
     */
    public static long getNoLoginUserExerciseAnswerNum(DaoSession daoSession, int noLoginUserId) {
        // Counts answer rows of the given user id whose answer is non-empty, so marker-only rows
        // are left out.
        long count = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(noLoginUserId), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();
        return count;
    }

    public static long getUserExerciseAnswerNum(DaoSession daoSession,  int exerciseid, int user_id,int questionAnswerType,int chapterMode) {
        long hadDoNum = 0;
        // Counts answered topics of one exercise. Type 0 uses the local table, and any other value
        // the Net table.
        if(questionAnswerType==0){
            hadDoNum = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq(user_id),TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(),TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();
        }else{
            hadDoNum = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(user_id),TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(),TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq("")).count();
        }
        return hadDoNum;
    }

    /**
     * 获得已完成的练习数量
     */
    public static long userExerciseNum(DaoSession daoSession, DaoSession subjectDaoSession, int userId, int subjectId) {
        // Counts finished chapter, quick-test and paper exercises of the subject across both
        // tables. Local rows must have SyncFlag 1, while Net rows have no sync condition.
        List<String> typeList=new ArrayList<>();
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        long hadDoNum = subjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),TikuUserExerciseDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseDao.Properties.ExerciseType.in(typeList),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();
        hadDoNum+=subjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseNetDao.Properties.ExerciseType.in(typeList),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();
        return hadDoNum;
    }

    /**
     * 获取目标用户的已完成试卷 批次 测试
     *
     * @param exerciseTypes 试卷类型 （单个或多个）
     */
    public static List<TikuUserExerciseNet> getFinshUserExerciseByType(DaoSession targetDaoSession, DaoSession selectDaoSession, int userId, List<String> exerciseTypes, int courseId) {
        // The first config row, if any, can supply a custom name for quick tests.
        List<TikuTopicConfig> mTikuTopicConfigList = selectDaoSession.getTikuTopicConfigDao().loadAll();
        TikuTopicConfig mTikuTopicConfig = null;
        if (CheckUtil.isNotEmpty(mTikuTopicConfigList)) {
            mTikuTopicConfig = mTikuTopicConfigList.get(0);
        }
        

        List<TikuUserExerciseNet> mResultList = new ArrayList<>();
        Map<Integer, String> chapterNameMap = new HashMap<>(); //key:章节Id value:章节名称
        Map<Integer, String> paperNameMap = new HashMap<>(); //key:试卷Id value:试卷名称

        // The branches below search the joined type string with contains, in the order chapter,
        // paper, quick test. Only the first kind found is handled, so if several types are passed,
        // exercises of the other kinds are dropped.
        String mTypeString = CommonUtil.ListToString(exerciseTypes);

        List<TikuUserExercise> mTikuUserExerciseResultList = new ArrayList<>();
        // Local rows must carry SyncFlag 1, while the Net query below has no sync condition.
        // courseId is compared with SubjectId.
        List<TikuUserExercise> mTikuUserExerciseList = selectDaoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                        TikuUserExerciseDao.Properties.SubjectId.eq(courseId), TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExercise mResult : mTikuUserExerciseList) {
                    // A null use time is replaced by 0 on the entity, so the result never carries
                    // a null use time.
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    // Chapter exercises without a chapter id are dropped. Chapter names are read
                    // once per id from targetDaoSession and cached in chapterNameMap, and
                    // exercises whose chapter is gone are dropped too.
                    if (CheckUtil.isNotEmpty(mResult.getChapterId())) {
                        if (chapterNameMap.containsKey(mResult.getChapterId())) {
                            //已经有这个章节，不再查询，直接从Map中取
                            mResult.setExerciseName(chapterNameMap.get(mResult.getChapterId()));
                            mTikuUserExerciseResultList.add(mResult);
                        } else {
                            TikuChapter mTikuChapter = getTikuChapterById(targetDaoSession, mResult.getChapterId());
                            if (CheckUtil.isNotEmpty(mTikuChapter)) {
                                //这个章节是有数据的
                                chapterNameMap.put(mResult.getChapterId(), mTikuChapter.getChapter_name());
                                mResult.setExerciseName(mTikuChapter.getChapter_name());
                                mTikuUserExerciseResultList.add(mResult);
                            }
                        }
                    }
                }
            } else if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExercise mResult : mTikuUserExerciseList) {
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    // For paper exercises, the exercise id holds the paper's remote id, so it keys
                    // both the cache and the lookup.
                    if (paperNameMap.containsKey(mResult.getExerciseId())) {
                        //已经有这个试卷，不再查询，直接从Map中取
                        mResult.setExerciseName(paperNameMap.get(mResult.getExerciseId()));
                        mTikuUserExerciseResultList.add(mResult);
                    } else {
                        TikuPaper mTikuPaper = getTikuPaperById(targetDaoSession, mResult.getExerciseId());
                        if (CheckUtil.isNotEmpty(mTikuPaper)) {
                            //这个试卷是有数据的
                            paperNameMap.put(mResult.getExerciseId(), mTikuPaper.getPaper_name());
                            mResult.setExerciseName(mTikuPaper.getPaper_name());
                            mTikuUserExerciseResultList.add(mResult);
                        }
                    }
                }
            } else if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExercise mResult : mTikuUserExerciseList) {
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    // The config's quick-test name replaces the enum description when it is set.
                    String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
                    if (CheckUtil.isNotEmpty(mTikuTopicConfig)) {
                        if (CheckUtil.isNotEmpty(mTikuTopicConfig.getQuickTestName())) {
                            quickTestName = mTikuTopicConfig.getQuickTestName();
                        }
                    }
                    mResult.setExerciseName(quickTestName);
                    mTikuUserExerciseResultList.add(mResult);
                }
            }

            // Each kept local row is converted to TikuUserExerciseNet, and a null conversion is
            // skipped.
            for (TikuUserExercise userExercise : mTikuUserExerciseResultList) {
                TikuUserExerciseNet mTikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExercise);
                if (CheckUtil.isNotEmpty(mTikuUserExerciseNet)) {
                    mResultList.add(mTikuUserExerciseNet);
                }
            }
        }

        // Net rows go through the same filtering and reuse the name caches filled during the local
        // pass. They are appended after the local rows and then the whole list is sorted.
        List<TikuUserExerciseNet> mTikuUserExerciseNetResultList = new ArrayList<>();
        List<TikuUserExerciseNet> mTikuUserExerciseNets = selectDaoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseNetDao.Properties.SubjectId.eq(courseId), TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        if (CheckUtil.isNotEmpty(mTikuUserExerciseNets)) {
            if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExerciseNet mResult : mTikuUserExerciseNets) {
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    if (CheckUtil.isNotEmpty(mResult.getChapterId())) {
                        if (chapterNameMap.containsKey(mResult.getChapterId())) {
                            //已经有这个章节，不再查询，直接从Map中取
                            mResult.setExerciseName(chapterNameMap.get(mResult.getChapterId()));
                            mTikuUserExerciseNetResultList.add(mResult);
                        } else {
                            TikuChapter mTikuChapter = getTikuChapterById(targetDaoSession, mResult.getChapterId());
                            if (CheckUtil.isNotEmpty(mTikuChapter)) {
                                //这个章节是有数据的
                                chapterNameMap.put(mResult.getChapterId(), mTikuChapter.getChapter_name());
                                mResult.setExerciseName(mTikuChapter.getChapter_name());
                                mTikuUserExerciseNetResultList.add(mResult);
                            }
                        }
                    }
                }
            } else if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExerciseNet mResult : mTikuUserExerciseNets) {
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    if (paperNameMap.containsKey(mResult.getExerciseId())) {
                        //已经有这个试卷，不再查询，直接从Map中取
                        mResult.setExerciseName(paperNameMap.get(mResult.getExerciseId()));
                        mTikuUserExerciseNetResultList.add(mResult);
                    } else {
                        TikuPaper mTikuPaper = getTikuPaperById(targetDaoSession, mResult.getExerciseId());
                        if (CheckUtil.isNotEmpty(mTikuPaper)) {
                            //这个试卷是有数据的
                            paperNameMap.put(mResult.getExerciseId(), mTikuPaper.getPaper_name());
                            mResult.setExerciseName(mTikuPaper.getPaper_name());
                            mTikuUserExerciseNetResultList.add(mResult);
                        }
                    }
                }
            } else if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExerciseNet mResult : mTikuUserExerciseNets) {
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
                    if (CheckUtil.isNotEmpty(mTikuTopicConfig)) {
                        if (CheckUtil.isNotEmpty(mTikuTopicConfig.getQuickTestName())) {
                            quickTestName = mTikuTopicConfig.getQuickTestName();
                        }
                    }
                    mResult.setExerciseName(quickTestName);
                    mTikuUserExerciseNetResultList.add(mResult);
                }
            }

            mResultList.addAll(mTikuUserExerciseNetResultList);
        }

        // Sorts by end time, newest first. A null end time is written as 0 on the entity itself,
        // which puts it last. For example, end times 300, null and 500 sort as 500, 300, 0.
        Collections.sort(mResultList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet t1, TikuUserExerciseNet t2) {
                if (CheckUtil.isEmpty(t1.getEndTime())) {
                    t1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(t2.getEndTime())) {
                    t2.setEndTime(0L);
                }
                long endTime_1 = t1.getEndTime();
                long endTime_2 = t2.getEndTime();
                if (endTime_1 > endTime_2) {
                    return -1;//返回负值，不交互
                } else if (endTime_1 < endTime_2) {
                    return 1; //返回正值，交互两数位置
                } else {
                    return 0;
                }
            }
        });

        return mResultList;
    }

    /**
     * 根据课程 获取目标用户对应课程下的未完成试卷 批次 测试（单、多）
     *
     * @param exerciseTypes 试卷类型 （单个或多个）
     * @return TikuUserExerciseNet 自定义类（公用）
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubjectChapter(DaoSession targetDaoSession, DaoSession selectDaoSessio, int userId, List<String> exerciseTypes, int subjectId, int bigChapterId,int chapterId) {
        // Any exception during the lookup is swallowed, and null is returned.
        TikuUserExerciseNet mResultBean = null;
        try {
            List<TikuUserExerciseNet> mAllUserExerciseNets = getUnFinshUserExerciseByType(targetDaoSession, selectDaoSessio, userId, exerciseTypes);
            if (CheckUtil.isNotEmpty(mAllUserExerciseNets)) {
                for (int i = 0; i < mAllUserExerciseNets.size(); i++) {
                    TikuUserExerciseNet mTikuUserExerciseNet = mAllUserExerciseNets.get(i);
                    // With chapterId above 0, bigChapterId must match the exercise's chapter and
                    // chapterId its section. The first exercise of the subject that matches both
                    // is returned.
                    if (chapterId > 0) {
                        if (mTikuUserExerciseNet.getSubjectId() == subjectId && mTikuUserExerciseNet.getChapterId() == bigChapterId && mTikuUserExerciseNet.getSectionId() == chapterId) {
                            mResultBean = mTikuUserExerciseNet;
                            break;
                        }
                    } else {
                        // With chapterId 0 or below, a chapter-level exercise is wanted, and the
                        // first subject-and-chapter match decides. A null section id, or one below
                        // 1, returns that record.
                        if (mTikuUserExerciseNet.getSubjectId() == subjectId && mTikuUserExerciseNet.getChapterId() == bigChapterId) {
                            if (!CheckUtil.isEmpty(mTikuUserExerciseNet.getSectionId())) {
                                if (mTikuUserExerciseNet.getSectionId() < 1) {
                                    mResultBean = mTikuUserExerciseNet;
                                }
                                //首个匹配的记录属于小节时不再继续查找
                                break;
                            } else {
                                mResultBean = mTikuUserExerciseNet;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return mResultBean;
    }

    /**
     * 根据课程 获取目标用户对应课程下的未完成试卷 批次 测试（单、多）
     *
     * @param exerciseTypes 试卷类型 （单个或多个）
     * @return TikuUserExerciseNet 自定义类（公用）
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubject(DaoSession targetDaoSession, DaoSession selectDaoSessio, int userId, List<String> exerciseTypes, int subjectId) {
        // Returns the first unfinished exercise of the subject. The list is sorted by start time,
        // newest first, so this is the most recently started one.
        TikuUserExerciseNet mResultBean = null;
        List<TikuUserExerciseNet> mAllUserExerciseNets = getUnFinshUserExerciseByType(targetDaoSession, selectDaoSessio, userId, exerciseTypes);
        if (CheckUtil.isNotEmpty(mAllUserExerciseNets)) {
            for (int i = 0; i < mAllUserExerciseNets.size(); i++) {
                TikuUserExerciseNet mTikuUserExerciseNet = mAllUserExerciseNets.get(i);
                if (mTikuUserExerciseNet.getSubjectId() == subjectId) {
                    mResultBean = mTikuUserExerciseNet;
                    break;
                }
            }
        }
        return mResultBean;
    }

    /**
     * 获取目标用户未完成的试卷 批次 测试
     *
     * @param exerciseTypes 试卷类型 （单个或多个）
     * @return TikuUserExerciseNet 列表
     */
    public static List<TikuUserExerciseNet> getUnFinshUserExerciseByType(DaoSession targetDaoSession, DaoSession selectDaoSessio, int userId, List<String> exerciseTypes) {
        // Gathers unfinished exercises of the given types from both tables, names them from
        // targetDaoSession, and sorts them by start time, newest first.
        List<TikuUserExerciseNet> mResultList = new ArrayList<>();

        String mTypeString = CommonUtil.ListToString(exerciseTypes);

        List<TikuUserExercise> mTikuUserExerciseResultList = new ArrayList<>();
        // Neither table is filtered by subject or sync flag here; callers such as
        // getUnFinshUserExerciseWithSubject filter by subject afterwards.
        List<TikuUserExercise> mTikuUserExerciseList = selectDaoSessio.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        // As in the finished variant, only the first kind found in the joined string is handled
        // for local rows.
        if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
            for (TikuUserExercise mResult : mTikuUserExerciseList) {
                // Rows whose chapter or paper no longer exists in targetDaoSession are dropped.
                TikuChapter mTikuChapter = getTikuChapterById(targetDaoSession, mResult.getChapterId());
                if (CheckUtil.isNotEmpty(mTikuChapter)) {
                    //这个章节是有数据的
                    mResult.setExerciseName(mTikuChapter.getChapter_name());
                    mTikuUserExerciseResultList.add(mResult);
                }
            }
        } else if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
            for (TikuUserExercise mResult : mTikuUserExerciseList) {
                TikuPaper mTikuPaper = getTikuPaperById(targetDaoSession, mResult.getExerciseId());
                if (CheckUtil.isNotEmpty(mTikuPaper)) {
                    //这个试卷是有数据的
                    mResult.setExerciseName(mTikuPaper.getPaper_name());
                    mTikuUserExerciseResultList.add(mResult);
                }
            }
        } else if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
            for (TikuUserExercise mResult : mTikuUserExerciseList) {
                mResult.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                mTikuUserExerciseResultList.add(mResult);
            }
        }

        for (TikuUserExercise userExercise : mTikuUserExerciseResultList) {
            TikuUserExerciseNet mTikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExercise);
            if (CheckUtil.isNotEmpty(mTikuUserExerciseNet)) {
                mResultList.add(mTikuUserExerciseNet);
            }
        }

        List<TikuUserExerciseNet> mTikuUserExerciseNetResultList = new ArrayList<>();
        // The Net query compares ExerciseType with the whole joined string, and the
        // equalsIgnoreCase tests below do the same. So Net rows match only when exactly one type
        // is passed.
        List<TikuUserExerciseNet> mTikuUserExerciseNets = selectDaoSessio.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.ExerciseType.eq(mTypeString), TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        if (ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(mTypeString)) {
            for (TikuUserExerciseNet mResult : mTikuUserExerciseNets) {
                TikuChapter mTikuChapter = getTikuChapterById(targetDaoSession, mResult.getChapterId());
                if (CheckUtil.isNotEmpty(mTikuChapter)) {
                    //这个章节是有数据的
                    mResult.setExerciseName(mTikuChapter.getChapter_name());
                    mTikuUserExerciseNetResultList.add(mResult);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName().equalsIgnoreCase(mTypeString)) {
            for (TikuUserExerciseNet mResult : mTikuUserExerciseNets) {
                TikuPaper mTikuPaper = getTikuPaperById(targetDaoSession, mResult.getExerciseId());
                if (CheckUtil.isNotEmpty(mTikuPaper)) {
                    //这个试卷是有数据的
                    mResult.setExerciseName(mTikuPaper.getPaper_name());
                    mTikuUserExerciseNetResultList.add(mResult);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(mTypeString)) {
            for (TikuUserExerciseNet mResult : mTikuUserExerciseNets) {
                mResult.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                mTikuUserExerciseNetResultList.add(mResult);
            }
        }

        mResultList.addAll(mTikuUserExerciseNetResultList);

        // Sorts by start time, newest first. Null end times are set to 0 on the entities as a side
        // effect of the comparator.
        Collections.sort(mResultList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet t1, TikuUserExerciseNet t2) {
                if (CheckUtil.isEmpty(t1.getEndTime())) {
                    t1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(t2.getEndTime())) {
                    t2.setEndTime(0L);
                }
                long startTime_1 = t1.getStartTime();
                long startTime_2 = t2.getStartTime();
                if (startTime_1 > startTime_2) {
                    return -1;//返回负值，不交互
                } else if (startTime_1 < startTime_2) {
                    return 1; //返回正值，交互两数位置
                } else {
                    return 0;
                }
            }
        });
        return mResultList;
    }

    /**
     * 根据考试的试卷 获取目标用户对应的批次
     *
     * @param targetDaoSession 数据库会话
     * @param mTikuUserExercise 目标试卷
     * @return 对应的批次
     */
    public static TikuUserBatchNet getBatchByUserExercise(DaoSession targetDaoSession, TikuUserExerciseNet mTikuUserExercise) {
        // With isNet 0, the exercise id is a local batch primary key, matched against
        // TikuUserBatch.Id. Any other value treats it as a Net batch remote id. Returns null when
        // no batch is found.
        TikuUserBatchNet mTikuUserBatchNet = null;
        if (mTikuUserExercise.getIsNet() == 0) {
            List<TikuUserBatch> mTikuUserBatchList = targetDaoSession.getTikuUserBatchDao().queryBuilder()
                    .where(TikuUserBatchDao.Properties.Id.eq(mTikuUserExercise.getExerciseId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(mTikuUserBatchList)) {
                // The local batch is converted, so callers always receive a TikuUserBatchNet.
                mTikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(mTikuUserBatchList.get(0));
            }
        } else {
            List<TikuUserBatchNet> mTikuUserBatchNetList = targetDaoSession.getTikuUserBatchNetDao().queryBuilder()
                    .where(TikuUserBatchNetDao.Properties.RemoteId.eq(mTikuUserExercise.getExerciseId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(mTikuUserBatchNetList)) {
                mTikuUserBatchNet = mTikuUserBatchNetList.get(0);
            }
        }
        return mTikuUserBatchNet;
    }

    /**
     * 获取目标用户 预习/课堂 进行中的测试
     *
     * @param userId 目标用户Id
     * @param testId 目标预习/课堂 id
     * @return 进行中的测试，没有则为 null
     */
    public static TikuUserExerciseNet getLastUserTestExercise(DaoSession targetDaoSession, int userId, long testId) {
        // Scans the user's in-progress course-paper and course-chapter exercises in table order.
        // It returns the first one with a CourseAfterTestHis row linking it to testId, converted,
        // or null.
        TikuUserExerciseNet mResultBean = null;

        List<TikuUserExercise> mTikuUserExerciseList = targetDaoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.ExerciseType.in(
                        ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER.getName()
                ), TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName()), TikuUserExerciseDao.Properties.UserId.eq(userId))
                .list();
        if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            for (TikuUserExercise mTikuUserExercise : mTikuUserExerciseList) {
                // The history row links through the exercise's primary key, not its exercise id.
                List<?> mCourseAfterTestList = targetDaoSession.getCourseAfterTestHisDao().queryBuilder()
                        .where(CourseAfterTestHisDao.Properties.TestId.eq(testId)
                                , CourseAfterTestHisDao.Properties.ExerciseId.eq(mTikuUserExercise.getId()))
                        .limit(1)
                        .list();

                if (CheckUtil.isNotEmpty(mCourseAfterTestList)) {
                    mResultBean = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mTikuUserExercise);
                    break;
                }
            }
        }

        return mResultBean;
    }

    /**
     * 获取本地最后写入数据库的未完成的同一类型试卷
     */
    public static TikuUserExerciseNet getLastUserExerciseWithType(DaoSession daoSession, DaoSession selectDaoSession, int userId, int SubjectId, ExerciseTypeEnum ExerciseType) {
        // Takes the newest unfinished exercise of the type from each table, by highest id, read
        // from daoSession. Candidates whose content no longer exists in selectDaoSession are
        // dropped, and the one with the latest start time is returned.
        List<TikuUserExercise> mTikuUserExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.SubjectId.eq(SubjectId), TikuUserExerciseDao.Properties.ExerciseType.in(ExerciseType.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id)
                .limit(1)
                .list();

        List<TikuUserExerciseNet> mTikuUserExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.SubjectId.eq(SubjectId), TikuUserExerciseNetDao.Properties.ExerciseType.in(ExerciseType.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id)
                .limit(1)
                .list();

        List<TikuUserExerciseNet> results = new ArrayList<>();
        if (com.dravadex.yunduoketang.basemodule.util.CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            results.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mTikuUserExerciseList.get(0)));
        }

        if (com.dravadex.yunduoketang.basemodule.util.CheckUtil.isNotEmpty(mTikuUserExerciseNetList)) {
            results.add(mTikuUserExerciseNetList.get(0));
        }

        List<TikuUserExerciseNet> validResults = new ArrayList<>();

        if (com.dravadex.yunduoketang.basemodule.util.CheckUtil.isNotEmpty(results)) {
            for (TikuUserExerciseNet mTikuUserExerciseNet : results) {
                // The check also sets the exercise name from its batch or paper, as a side effect.
                if (checkTikuUserExerciseNetValide(daoSession, selectDaoSession, mTikuUserExerciseNet)) {
                    validResults.add(mTikuUserExerciseNet);
                }
            }
        }

        // With at most two candidates, one per table, the later start time wins.
        Collections.sort(validResults, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet t1, TikuUserExerciseNet t2) {
                if (CheckUtil.isEmpty(t1.getEndTime())) {
                    t1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(t2.getEndTime())) {
                    t2.setEndTime(0L);
                }
                long startTime_1 = t1.getStartTime();
                long startTime_2 = t2.getStartTime();
                if (startTime_1 > startTime_2) {
                    return -1;//返回负值，不交互
                } else if (startTime_1 < startTime_2) {
                    return 1; //返回正值，交互两数位置
                } else {
                    return 0;
                }
            }
        });

        if (CheckUtil.isNotEmpty(validResults)) {
            return validResults.get(0);
        }

        return null;
    }

    /**
     * Same choice as getLastUserExerciseWithType, but across chapter, quick-test and paper
     * exercises. Exercises come from mNetDaoSession, and topic and paper data from mDaoSession.
     */
    public static TikuUserExerciseNet getLastUserExercise(DaoSession mNetDaoSession,
                                                          DaoSession mDaoSession,
                                                          int userId,
                                                          int subjectId) {
        List<TikuUserExercise> localList = mNetDaoSession.getTikuUserExerciseDao()
                .queryBuilder()
                .where(TikuUserExerciseDao.Properties.Status
                                .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseDao.Properties.UserId.eq(userId),
                        TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                        TikuUserExerciseDao.Properties.ExerciseType
                                .in(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                                        ExerciseTypeEnum.EXERCISE_TYPE_15.getName(),
                                        ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id)
                .limit(1).list();
        List<TikuUserExerciseNet> netList = mNetDaoSession.getTikuUserExerciseNetDao()
                .queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.Status
                                .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                        TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                        TikuUserExerciseNetDao.Properties.ExerciseType
                                .in(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                                        ExerciseTypeEnum.EXERCISE_TYPE_15.getName(),
                                        ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id)
                .limit(1).list();
        List<TikuUserExerciseNet> localAndNetList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(localList)) {
            localAndNetList.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(localList.get(0)));
        }
        if (CheckUtil.isNotEmpty(netList)) {
            localAndNetList.add(netList.get(0));
        }
        List<TikuUserExerciseNet> validLocalAndNetList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(localAndNetList)) {
            for (TikuUserExerciseNet mTikuUserExerciseNet : localAndNetList) {
                if (checkTikuUserExerciseNetValide(mNetDaoSession, mDaoSession, mTikuUserExerciseNet)) {
                    validLocalAndNetList.add(mTikuUserExerciseNet);
                }
            }
        }
        // Latest start time first; ties keep local before Net, because the sort is stable.
        Collections.sort(validLocalAndNetList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())) {
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())) {
                    o2.setEndTime(0L);
                }
                long i = o1.getStartTime();
                long j = o2.getStartTime();
                if (i > j) {
                    return -1;
                }
                if (i < j) {
                    return 1;
                }
                return 0;
            }
        });
        if (CheckUtil.isNotEmpty(validLocalAndNetList)) {
            return validLocalAndNetList.get(0);
        }
        return null;
    }

    /**
     * An exercise is valid when at least one of its topics still exists. Quick tests and chapter
     * exercises are checked through their batch's topic ids, and every other type is treated as a
     * paper looked up by exercise id in mDaoSession. The exercise name is set from the batch or
     * paper along the way, and a missing batch or paper makes it invalid.
     */
    public static boolean checkTikuUserExerciseNetValide(DaoSession mNetDaoSession,
                                                         DaoSession mDaoSession,
                                                         TikuUserExerciseNet mTikuUserExerciseNet) {
        boolean isValide = false;
        if (CheckUtil.isEmpty(mTikuUserExerciseNet)) {
            return isValide;
        }
        ExerciseTypeEnum mExerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(mTikuUserExerciseNet.getExerciseType());
        if (mExerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15) {
            //15分钟
            TikuUserBatchNet mTikuUserBatchNet = getBatchByUserExercise(mNetDaoSession, mTikuUserExerciseNet);
            if (CheckUtil.isNotEmpty(mTikuUserBatchNet)) {
                isValide = checkTikuUserBatchNetValide(mNetDaoSession, mDaoSession, mTikuUserBatchNet);
                mTikuUserExerciseNet.setExerciseName(mTikuUserBatchNet.getBatchName());
            }
        } else if (mExerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {

            TikuUserBatchNet mTikuUserBatchNet = getBatchByUserExercise(mNetDaoSession, mTikuUserExerciseNet);
            if (CheckUtil.isNotEmpty(mTikuUserBatchNet)) {
                isValide = checkTikuUserBatchNetValide(mNetDaoSession, mDaoSession, mTikuUserBatchNet);
                mTikuUserExerciseNet.setExerciseName(mTikuUserBatchNet.getBatchName());
            }
        } else {
            List<TikuPaper> mTikuPaperList = mDaoSession.getTikuPaperDao()
                    .queryBuilder()
                    .where(TikuPaperDao.Properties.Remote_id
                            .eq(mTikuUserExerciseNet.getExerciseId()))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(mTikuPaperList)) {
                isValide = checkTikuPaperValide(mDaoSession, mTikuPaperList.get(0).getRemote_id());
                mTikuUserExerciseNet.setExerciseName(mTikuPaperList.get(0).getPaper_name());
            }
        }
        return isValide;
    }

    /**
     * Valid when any id from getBatchTopicNetByPaperId still exists in tiku_topic. An empty id
     * list is invalid.
     */
    public static boolean checkTikuPaperValide(DaoSession mDaoSession, int mRemote_id) {
        boolean isValide = false;
        List<Integer> topicIds = new ArrayList<>();
        topicIds = getBatchTopicNetByPaperId(mDaoSession, mRemote_id);
        if (CheckUtil.isNotEmpty(topicIds)) {
            long count = mDaoSession.getTikuTopicDao()
                    .queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id
                            .in(topicIds))
                    .count();
            if (count > 0) {
                isValide = true;
            }
        }
        return isValide;
    }

    /**
     * Collects the batch's topic ids and counts how many still exist in mDaoSession; one is
     * enough. For example, batch topics 101 and 102 with only 102 in tiku_topic give a count of 1,
     * which is valid.
     */
    public static boolean checkTikuUserBatchNetValide(DaoSession mNetDaoSession,
                                                      DaoSession mDaoSession,
                                                      TikuUserBatchNet mTikuUserBatchNet) {
        boolean isValide = false;
        if (CheckUtil.isEmpty(mTikuUserBatchNet)) {
            return isValide;
        }
        List<Integer> remoteIds = new ArrayList<>();
        List<TikuUserBatchTopicNet> mTikuUserBatchTopicNetList = new ArrayList<>();
        // The batch key follows isNet: 0 uses the local primary key, 1 the remote id, and anything
        // else 0. The same isNet value then picks the table inside getBatchTopicNetByBatchId.
        mTikuUserBatchTopicNetList = getBatchTopicNetByBatchId(
                mNetDaoSession,
                (mTikuUserBatchNet.getIsNet().intValue() == 0 ? mTikuUserBatchNet.getId().intValue() :
                        (mTikuUserBatchNet.getIsNet().intValue() == 1 ? mTikuUserBatchNet.getRemoteId().intValue() : 0)),
                mTikuUserBatchNet.getIsNet());
        if (CheckUtil.isNotEmpty(mTikuUserBatchTopicNetList)) {
            for (int i = 0; i < mTikuUserBatchTopicNetList.size(); i++) {
                remoteIds.add(mTikuUserBatchTopicNetList.get(i).getTopicId());
            }
            long count = mDaoSession.getTikuTopicDao()
                    .queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id
                            .in(remoteIds))
                    .count();
            if (count > 0) {
                isValide = true;
            }
        }
        return isValide;
    }

    /**
     * isNet 0 converts the record back and updates the local row by primary key, 1 updates the Net
     * row, and any other value does nothing.
     */
    public static void updateUserExercise(DaoSession mNetDaoSession,
                                          TikuUserExerciseNet mTikuUserExerciseNet,
                                          int isNet) {
        if (isNet == 0) {
            mNetDaoSession.getTikuUserExerciseDao().update(SubjectCommonUtil.tikuUserExerciseNet2TikuUserExercise(mTikuUserExerciseNet));
        } else if (isNet == 1) {
            mNetDaoSession.getTikuUserExerciseNetDao().update(mTikuUserExerciseNet);
        }
    }

    /**
     * Counts correct answers (CorrectFlag 1) of one exercise. isNet 0 uses the local table, and
     * any other value the Net table.
     */
    public static int getUserExerciseCorrectNum(DaoSession mNetDaoSession,
                                                int userExerciseId,
                                                int userId,
                                                int isNet) {
        long correctNum = 0;
        if (isNet == 0) {
            correctNum = mNetDaoSession.getTikuUserExerciseAnswerDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                            TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)).count();
        } else {
            correctNum = mNetDaoSession.getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                            TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)).count();
        }
        return (int) correctNum;
    }

    /**
     * Sums the stored scores of correct answers only. For example, three correct answers scored
     * 2.0, 2.0 and 1.5 give 5.5, and wrong answers add nothing.
     */
    public static double getUserExerciseCorrectScore(DaoSession mNetDaoSession,
                                                     int userExerciseId,
                                                     int userId,
                                                     int isNet) {
        double score = 0;
        if (isNet == 0) {
            List<TikuUserExerciseAnswer> mTikuUserExerciseAnswerList = mNetDaoSession.getTikuUserExerciseAnswerDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                            TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(mTikuUserExerciseAnswerList)) {
                for (int i = 0; i < mTikuUserExerciseAnswerList.size(); i++) {
                    score += mTikuUserExerciseAnswerList.get(i).getScore();
                }
            }
        } else {
            List<TikuUserExerciseAnswerNet> mTikuUserExerciseAnswerNetList = mNetDaoSession.getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                            TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(mTikuUserExerciseAnswerNetList)) {
                for (int i = 0; i < mTikuUserExerciseAnswerNetList.size(); i++) {
                    score += mTikuUserExerciseAnswerNetList.get(i).getScore();
                }
            }
        }
        return score;
    }

    /**
     * isNet 0 matches the local primary key, 1 matches the Net remote id, and any other value
     * returns null.
     */
    public static TikuUserExerciseNet getUserExerciseByExerciseID(DaoSession mNetDaoSession,
                                                                  int userId,
                                                                  int userExerciseId,
                                                                  int isNet) {
        TikuUserExerciseNet mTikuUserExerciseNetRet = null;
        if (isNet == 0) {
            List<TikuUserExercise> mTikuUserExerciseList = mNetDaoSession.getTikuUserExerciseDao()
                    .queryBuilder()
                    .where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                            TikuUserExerciseDao.Properties.Id.eq(userExerciseId))
                    .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
                mTikuUserExerciseNetRet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mTikuUserExerciseList.get(0));
            }
        } else if (isNet == 1) {
            List<TikuUserExerciseNet> mTikuUserExerciseNetList = mNetDaoSession.getTikuUserExerciseNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                            TikuUserExerciseNetDao.Properties.RemoteId.eq(userExerciseId))
                    .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(mTikuUserExerciseNetList)) {
                mTikuUserExerciseNetRet = mTikuUserExerciseNetList.get(0);
            }
        }
        return mTikuUserExerciseNetRet;
    }

    /**
     * @param isLocal        true 忽略网络库
     */

    public static TikuUserExerciseNet getUnFINISHUserExerciseByPaper(DaoSession mNetDaoSession,
                                                                     int userId,
                                                                     int exerciseId,
                                                                     boolean isLocal) {
        // Takes the newest unfinished exercise for the paper, by highest id, from the local table
        // and, unless isLocal is true, from the Net table. Of the at most two, the later start
        // time wins.
        List<TikuUserExercise> mTikuUserExerciseList = mNetDaoSession.getTikuUserExerciseDao()
                .queryBuilder()
                .where(TikuUserExerciseDao.Properties.Status
                                .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseDao.Properties.UserId.eq(userId),
                        TikuUserExerciseDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> mTikuUserExerciseNetList = new ArrayList<>();
        if (!isLocal) {
            mTikuUserExerciseNetList = mNetDaoSession.getTikuUserExerciseNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseNetDao.Properties.Status
                                    .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                            TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                            TikuUserExerciseNetDao.Properties.ExerciseId.eq(exerciseId))
                    .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        }

        List<TikuUserExerciseNet> mLocalAndNetList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            mLocalAndNetList.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mTikuUserExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(mTikuUserExerciseNetList)) {
            mLocalAndNetList.add(mTikuUserExerciseNetList.get(0));
        }
        Collections.sort(mLocalAndNetList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())) {
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())) {
                    o2.setEndTime(0L);
                }
                long i = o1.getStartTime();
                long j = o2.getStartTime();
                if (i > j) {
                    return -1;
                }
                if (i < j) {
                    return 1;
                }
                return 0;
            }
        });
        if (CheckUtil.isNotEmpty(mLocalAndNetList)) {
            return mLocalAndNetList.get(0);
        }
        return null;
    }

    public static TikuUserExerciseNet getFINISHUserExerciseByPaper(DaoSession mNetDaoSession,
                                                                   int userId,
                                                                   int exerciseId) {
        // Takes the newest finished exercise for the paper from each table, and the later end time
        // wins. A null use time is set to 0 on the returned record.
        List<TikuUserExercise> mTikuUserExerciseList = mNetDaoSession.getTikuUserExerciseDao()
                .queryBuilder()
                .where(TikuUserExerciseDao.Properties.Status
                                .eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseDao.Properties.UserId.eq(userId),
                        TikuUserExerciseDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> mTikuUserExerciseNetList = mNetDaoSession.getTikuUserExerciseNetDao()
                .queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.Status
                                .eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                        TikuUserExerciseNetDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();

        List<TikuUserExerciseNet> mLocalAndNetList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            mLocalAndNetList.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mTikuUserExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(mTikuUserExerciseNetList)) {
            mLocalAndNetList.add(mTikuUserExerciseNetList.get(0));
        }
        Collections.sort(mLocalAndNetList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())) {
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())) {
                    o2.setEndTime(0L);
                }
                // The end times start at 0, and the try blocks keep a failed read of either one at
                // 0.
                long i = 0;
                long j = 0;
                try {
                    i = o1.getEndTime();
                } catch (Exception e) {
                }
                try {
                    j = o2.getEndTime();
                } catch (Exception e) {
                }
                if (i > j) {
                    return -1;
                }
                if (i < j) {
                    return 1;
                }
                return 0;
            }
        });
        if (CheckUtil.isNotEmpty(mLocalAndNetList)) {
            TikuUserExerciseNet mTikuUserExerciseNet = mLocalAndNetList.get(0);
            if (CheckUtil.isEmpty(mTikuUserExerciseNet.getUseTime())) {
                mTikuUserExerciseNet.setUseTime(0);
            }
            return mLocalAndNetList.get(0);
        }
        return null;
    }

    /**
     * Keeps one wrong-topic row per user and topic: existing rows are deleted, then the given bean
     * is inserted. The two steps are not in one transaction.
     */
    public static void insertTikuUserWrong(DaoSession mDaoSession, TikuUserWrong mTikuUserWrong) {
        List<TikuUserWrong> mTikuUserWrongList = new ArrayList<>();
        mTikuUserWrongList = mDaoSession.getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId
                                .eq(mTikuUserWrong.getUserId()),
                        TikuUserWrongDao.Properties.TopicId.eq(mTikuUserWrong.getTopicId()))
                .list();
        mDaoSession.getTikuUserWrongDao().deleteInTx(mTikuUserWrongList);
        mDaoSession.getTikuUserWrongDao().insert(mTikuUserWrong);
    }

    public static boolean changeTikuUserWrong(Context mContext,
                                              DaoSession mDaoSession,
                                              TikuTopic mTikuTopic,
                                              int topicId,
                                              int subjectId,
                                              WebCallBackBean mWebCallBackBean) {
        // Returns whether the answer is correct. An empty answer returns false and changes
        // nothing.
        boolean isCorrect = false;
        String userAnswer = "";
        try {
            userAnswer = mWebCallBackBean.getData().getAnswer();
        } catch (Exception e) {
        }
        if (CheckUtil.isEmpty(userAnswer)) {
            return isCorrect;
        }
        isCorrect = SubjectCommonUtil.getUserAnswerCorrectFlag(mTikuTopic, userAnswer);
        if (isCorrect == true) {
            // A correct answer soft-deletes the current user's wrong-topic row (DelFlag 1) and
            // flags it for sync, which drops it from topicWrongList.
            List<TikuUserWrong> mTikuUserWrongList = mDaoSession.getTikuUserWrongDao()
                    .queryBuilder()
                    .where(TikuUserWrongDao.Properties.TopicId.eq(topicId), TikuUserWrongDao.Properties.UserId.eq((int)
                            Setting.getInstance().getUserId()))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(mTikuUserWrongList)) {
                TikuUserWrong mTikuUserWrong = mTikuUserWrongList.get(0);
                mTikuUserWrong.setSyncFlag(1);
                mTikuUserWrong.setDelFlag(1);
                mDaoSession.getTikuUserWrongDao().update(mTikuUserWrong);
            }
        }
        return isCorrect;
    }

    /**
     * SyncFlag 1 rows are the ones changed since the last sync.
     */
    public static List<TikuUserWrong> getUnSyncTikuUserWrong(DaoSession mDaoSession, int userId) {
        List<TikuUserWrong> mTikuUserWrongList = new ArrayList<>();
        mTikuUserWrongList = mDaoSession.getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId.eq(userId),
                        TikuUserWrongDao.Properties.SyncFlag.eq(1))
                .list();
        return mTikuUserWrongList;
    }

    /**
     * Inserts each server row unless the user has a pending SyncFlag 1 row for that topic, so
     * local changes not yet uploaded are not overwritten. insertTikuUserWrong replaces any other
     * row for the topic.
     */
    public static void syncTikuUserWrong(DaoSession mDaoSession, List<TikuUserWrong> mTikuUserWrongList) {
        List<TikuUserWrong> mServerTikuUserWrongList = new ArrayList<>();
        if (CheckUtil.isEmpty(mTikuUserWrongList)) {
            return;
        }
        for (TikuUserWrong mTikuUserWrong : mTikuUserWrongList) {
            long count = mDaoSession.getTikuUserWrongDao()
                    .queryBuilder()
                    .where(TikuUserWrongDao.Properties.UserId.eq(mTikuUserWrong.getUserId()),
                            TikuUserWrongDao.Properties.SyncFlag.eq(1),
                            TikuUserWrongDao.Properties.TopicId.eq(mTikuUserWrong.getTopicId()))
                    .count();
            if (count <= 0) {
                insertTikuUserWrong(mDaoSession, mTikuUserWrong);
            }

        }
    }

    /**
     * Each result's client id is a local row's primary key. The server id is stored as RemoteId
     * and SyncFlag reset to 0, all in one transaction. Results with no matching local row are
     * skipped.
     */
    public static void syncTopicWrongNet(DaoSession daoSession, List<SyncResBean> res) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (SyncResBean mSyncResBean : res) {
                    List<TikuUserWrong> mTikuUserWrongList = daoSession.getTikuUserWrongDao()
                            .queryBuilder()
                            .where(TikuUserWrongDao.Properties.Id.eq(mSyncResBean.getClientId()))
                            .limit(1).list();
                    if (CheckUtil.isNotEmpty(mTikuUserWrongList)) {
                        TikuUserWrong mTikuUserWrong = mTikuUserWrongList.get(0);
                        mTikuUserWrong.setRemoteId(mSyncResBean.getId());
                        mTikuUserWrong.setSyncFlag(0);
                        daoSession.getTikuUserWrongDao().update(mTikuUserWrong);
                    }
                }
            }
        });
    }

    /**
     * Returns the highest remote id the user has stored, or 0 when none has one.
     */
    public static int getTopicWrongMaxid(DaoSession mDaoSession, int userId) {
        int maxId = 0;
        List<TikuUserWrong> TikuUserWrongList = mDaoSession.getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId.eq(userId),
                        TikuUserWrongDao.Properties.RemoteId.isNotNull())
                .orderDesc(TikuUserWrongDao.Properties.RemoteId).limit(1).list();
        if (CheckUtil.isNotEmpty(TikuUserWrongList)) {
            maxId = TikuUserWrongList.get(0).getRemoteId().intValue();
        }
        return maxId;
    }

    /**
     * The count is the size of topicWrongList, so the same existence checks apply.
     */
    public static int topicWrongNum(DaoSession netDaoSession, DaoSession daoSession, int userId, int subjectId) {
        int num = 0;
        List<Integer> questionIds = SqlUtil.topicWrongList(netDaoSession, daoSession, userId, subjectId);
        num = questionIds.size();
        return num;
    }

    /**
     * Takes the subject's wrong topics that are not deleted. A topic is kept only if it exists in
     * netDaoSession, and a sub-topic only if its parent exists too. The order follows the
     * wrong-topic table.
     */
    public static List<Integer> topicWrongList(DaoSession netDaoSession, DaoSession daoSession, int userId, int subjectId) {
        List<Integer> questionIds = new ArrayList<>();
        List<TikuUserWrong> mTikuUserWrongList = daoSession.getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId.eq(userId),
                        TikuUserWrongDao.Properties.SubjectId.eq(subjectId),
                        TikuUserWrongDao.Properties.DelFlag.eq(0))
                .list();
        for (TikuUserWrong mTikuUserWrong : mTikuUserWrongList) {
            List<TikuTopic> mTikuTopicList = netDaoSession.getTikuTopicDao()
                    .queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id.eq(mTikuUserWrong.getTopicId()))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(mTikuTopicList)) {
                TikuTopic mTikuTopic = mTikuTopicList.get(0);
                if (mTikuTopic.getParent_id() > 0) {
                    List<TikuTopic> tmpTikuTopicList = netDaoSession.getTikuTopicDao()
                            .queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(mTikuTopic.getParent_id())).limit(1).list();
                    if(CheckUtil.isNotEmpty(tmpTikuTopicList)){
                        questionIds.add(mTikuTopic.getRemote_id());
                    }
                } else {
                    questionIds.add(mTikuTopic.getRemote_id());
                }
            }
        }
        return questionIds;
    }

    /**
     * Replaces by remote id: rows with the same RemoteId are deleted before the insert, so none is
     * duplicated.
     */
    public static void syncUserBatch(DaoSession daoSession, TikuUserBatchNet tikuUserBatchNet) {
        if (CheckUtil.isEmpty(tikuUserBatchNet)) {
            return;
        }
        QueryBuilder<TikuUserBatchNet> tikuUserBatchNetQueryBuilder = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(tikuUserBatchNet.getRemoteId()));
        List<TikuUserBatchNet> tikuUserBatchNetList = tikuUserBatchNetQueryBuilder.list();
        if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
            daoSession.getTikuUserBatchNetDao().deleteInTx(tikuUserBatchNetList);
        }
        daoSession.getTikuUserBatchNetDao().insert(tikuUserBatchNet);
    }

    /**
     * Clears the old copy, then inserts the server version into the Net table. A local old batch
     * is kept with SyncFlag set to 0, while a Net old batch is deleted by remote id. A null
     * argument does nothing.
     */
    public static void syncUserBatchWithDelOld(DaoSession daoSession, TikuUserBatchNet tikuUserBatchNet, TikuUserBatchNet oldTikuUserBatchNet) {
        if (CheckUtil.isEmpty(tikuUserBatchNet) || CheckUtil.isEmpty(oldTikuUserBatchNet)) {
            return;
        }
        if (oldTikuUserBatchNet.getIsNet() == 0) {
            QueryBuilder<TikuUserBatch> tikuUserBatchQueryBuilder = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(oldTikuUserBatchNet.getId()));
            List<TikuUserBatch> list = tikuUserBatchQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserBatch tikuUserBatch = list.get(0);
                tikuUserBatch.setSyncFlag(0);
                daoSession.getTikuUserBatchDao().update(tikuUserBatch);
            }
        } else if (oldTikuUserBatchNet.getIsNet() == 1) {
            QueryBuilder<TikuUserBatchNet> tikuUserBatchNetQueryBuilder = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(oldTikuUserBatchNet.getRemoteId()));
            List<TikuUserBatchNet> tikuUserBatchNetList = tikuUserBatchNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
                daoSession.getTikuUserBatchNetDao().deleteInTx(tikuUserBatchNetList);
            }
        }
        daoSession.getTikuUserBatchNetDao().insert(tikuUserBatchNet);
    }

    /**
     * Same pattern for exercises: a local old row gets SyncFlag 0, a Net old row is deleted, and
     * the new record goes into the Net table.
     */
    public static void syncUserExerciseWithDelOld(DaoSession daoSession, TikuUserExerciseNet tikuUserExerciseNet, TikuUserExerciseNet oldTikuUserExerciseNet) {
        if (CheckUtil.isEmpty(tikuUserExerciseNet) || CheckUtil.isEmpty(oldTikuUserExerciseNet)) {
            return;
        }
        if (oldTikuUserExerciseNet.getIsNet() == 0) {
            QueryBuilder<TikuUserExercise> tikuUserExerciseQueryBuilder = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Id.eq(oldTikuUserExerciseNet.getId())).limit(1);
            List<TikuUserExercise> list = tikuUserExerciseQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExercise tikuUserExercise = list.get(0);
                tikuUserExercise.setSyncFlag(0);
                daoSession.getTikuUserExerciseDao().update(tikuUserExercise);
            }
        } else if (oldTikuUserExerciseNet.getIsNet() == 1) {
            QueryBuilder<TikuUserExerciseNet> tikuUserExerciseNetQueryBuilder = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.RemoteId.eq(oldTikuUserExerciseNet.getRemoteId())).limit(1);
            List<TikuUserExerciseNet> list = tikuUserExerciseNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseNetDao().deleteInTx(list);
            }
        }
        daoSession.getTikuUserExerciseNetDao().insert(tikuUserExerciseNet);
    }

    /**
     * The first old row's isNet decides. For a local batch, only the first topic row gets SyncFlag
     * 0. addUserBatchTopic then deletes by the new list's batch id and inserts the new list.
     */
    public static void syncUserBatchTopicWithDelOld(DaoSession daoSession, List<TikuUserBatchTopicNet> tikuUserBatchTopicNetList, List<TikuUserBatchTopicNet> oldTikuUserBatchTopicNetList) {
        if (CheckUtil.isEmpty(tikuUserBatchTopicNetList) || CheckUtil.isEmpty(oldTikuUserBatchTopicNetList)) {
            return;
        }
        TikuUserBatchTopicNet oldTikuUserBatchTopicNet = oldTikuUserBatchTopicNetList.get(0);
        if (oldTikuUserBatchTopicNet.getIsNet() == 0) {
            QueryBuilder<TikuUserBatchTopic> tikuUserBatchTopicQueryBuilder = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(oldTikuUserBatchTopicNet.getBatchId()));
            List<TikuUserBatchTopic> list = tikuUserBatchTopicQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserBatchTopic tikuUserBatchTopic = list.get(0);
                tikuUserBatchTopic.setSyncFlag(0);
                daoSession.getTikuUserBatchTopicDao().update(tikuUserBatchTopic);
            }
        } else if (oldTikuUserBatchTopicNet.getIsNet() == 1) {
            QueryBuilder<TikuUserBatchTopicNet> tikuUserBatchTopicNetQueryBuilder = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(oldTikuUserBatchTopicNet.getBatchId()));
            List<TikuUserBatchTopicNet> list = tikuUserBatchTopicNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(list);
            }
        }
        addUserBatchTopic(daoSession, tikuUserBatchTopicNetList);
    }

    /**
     * The first element names the batch and, through isNet, the table to clear. Every row of that
     * batch is deleted there, then the whole list is inserted into the Net table, so the list is
     * expected to share one batch id.
     */
    public static void addUserBatchTopic(DaoSession daoSession, List<TikuUserBatchTopicNet> tikuUserBatchTopicNetList) {
        if (CheckUtil.isEmpty(tikuUserBatchTopicNetList)) {
            return;
        }
        TikuUserBatchTopicNet tikuUserBatchTopicNet = tikuUserBatchTopicNetList.get(0);
        if (tikuUserBatchTopicNet.getIsNet() == 0) {
            QueryBuilder<TikuUserBatchTopic> tikuUserBatchTopicQueryBuilder = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(tikuUserBatchTopicNet.getBatchId()));
            List<TikuUserBatchTopic> list = tikuUserBatchTopicQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicDao().deleteInTx(list);
            }
        } else if (tikuUserBatchTopicNet.getIsNet() == 1) {
            QueryBuilder<TikuUserBatchTopicNet> tikuUserBatchTopicNetQueryBuilder = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(tikuUserBatchTopicNet.getBatchId()));
            List<TikuUserBatchTopicNet> list = tikuUserBatchTopicNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(list);
            }
        }
        daoSession.getTikuUserBatchTopicNetDao().insertInTx(tikuUserBatchTopicNetList);
    }

    /**
     * The local table is counted first, and the Net table only when the local count is 0.
     */
    public static long getUserBatchTopicNum(DaoSession daoSession, int batchId, int batchType) {
        QueryBuilder<TikuUserBatchTopic> tikuUserBatchTopicQueryBuilder = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(batchId));
        long topicNum = tikuUserBatchTopicQueryBuilder.count();
        if (topicNum > 0) {
            return topicNum;
        }
        QueryBuilder<TikuUserBatchTopicNet> tikuUserBatchTopicNetQueryBuilder = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId));
        return tikuUserBatchTopicNetQueryBuilder.count();
    }


    /**
     * Inserts the list as given, without removing older rows.
     */
    public static void syncUserExerciseAnswer(DaoSession daoSession, List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswerNetList)) {
            return;
        }
        daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswerNetList);
    }

    /**
     * Same pattern as the batch topics, keyed by user exercise id: a local old set has its first
     * row's SyncFlag set to 0, and a Net old set is deleted.
     */
    public static void syncUserExerciseAnswerWithDelOld(DaoSession daoSession, List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList, List<TikuUserExerciseAnswerNet> oldTikuUserExerciseAnswerNetList) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswerNetList) || CheckUtil.isEmpty(oldTikuUserExerciseAnswerNetList)) {
            return;
        }
        TikuUserExerciseAnswerNet oldTikuUserExerciseAnswerNet = oldTikuUserExerciseAnswerNetList.get(0);
        if (oldTikuUserExerciseAnswerNet.getIsNet() == 0) {
            QueryBuilder<TikuUserExerciseAnswer> tikuUserExerciseAnswerQueryBuilder = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(oldTikuUserExerciseAnswerNet.getUserExerciseId()));
            List<TikuUserExerciseAnswer> list = tikuUserExerciseAnswerQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer tikuUserExerciseAnswer = list.get(0);
                tikuUserExerciseAnswer.setSyncFlag(0);
                daoSession.getTikuUserExerciseAnswerDao().update(tikuUserExerciseAnswer);
            }
        } else if (oldTikuUserExerciseAnswerNet.getIsNet() == 1) {
            QueryBuilder<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetQueryBuilder = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(oldTikuUserExerciseAnswerNet.getUserExerciseId()));
            List<TikuUserExerciseAnswerNet> list = tikuUserExerciseAnswerNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerNetDao().deleteInTx(list);
            }
        }
        addUserExerciseAnswer(daoSession, tikuUserExerciseAnswerNetList);
    }

    /**
     * Deletes every answer of the first element's exercise in the table its isNet selects, then
     * inserts the list into the Net table.
     */
    public static void addUserExerciseAnswer(DaoSession daoSession, List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswerNetList)) {
            return;
        }
        TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = tikuUserExerciseAnswerNetList.get(0);
        if (tikuUserExerciseAnswerNet.getIsNet() == 0) {
            QueryBuilder<TikuUserExerciseAnswer> tikuUserExerciseAnswerQueryBuilder = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseAnswerNet.getUserExerciseId()));
            List<TikuUserExerciseAnswer> list = tikuUserExerciseAnswerQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerDao().deleteInTx(list);
            }
        } else if (tikuUserExerciseAnswerNet.getIsNet() == 1) {
            QueryBuilder<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetQueryBuilder = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tikuUserExerciseAnswerNet.getUserExerciseId()));
            List<TikuUserExerciseAnswerNet> list = tikuUserExerciseAnswerNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerNetDao().deleteInTx(list);
            }
        }
        daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswerNetList);
    }

    /**
     * Replaces answers one by one: each element removes earlier rows for its own exercise and
     * topic, then is inserted into the Net table. Other topics of the exercise are kept.
     */
    public static void addUserExerciseAnswerForCollect(DaoSession daoSession, List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswerNetList)) {
            return;
        }
        for (int i = 0; i < tikuUserExerciseAnswerNetList.size(); i++) {
            TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = tikuUserExerciseAnswerNetList.get(i);
            if (tikuUserExerciseAnswerNet.getIsNet() == 0) {
                QueryBuilder<TikuUserExerciseAnswer> tikuUserExerciseAnswerQueryBuilder = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseAnswerNet.getUserExerciseId()), TikuUserExerciseAnswerDao.Properties.TopicId.eq(tikuUserExerciseAnswerNet.getTopicId()));
                List<TikuUserExerciseAnswer> list = tikuUserExerciseAnswerQueryBuilder.list();
                if (CheckUtil.isNotEmpty(list)) {
                    daoSession.getTikuUserExerciseAnswerDao().deleteInTx(list);
                }
            } else if (tikuUserExerciseAnswerNet.getIsNet() == 1) {
                QueryBuilder<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetQueryBuilder = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tikuUserExerciseAnswerNet.getUserExerciseId()), TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(tikuUserExerciseAnswerNet.getTopicId()));
                List<TikuUserExerciseAnswerNet> list = tikuUserExerciseAnswerNetQueryBuilder.list();
                if (CheckUtil.isNotEmpty(list)) {
                    daoSession.getTikuUserExerciseAnswerNetDao().deleteInTx(list);
                }
            }
            daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswerNet);
        }

    }

    /**
     * The highest remote id among the user's Net exercises. It is 0 when there is none or on any
     * error.
     */
    public static int getUserExerciseMaxid(DaoSession daoSession, int userId) {
        int remoteId = 0;
        try {
            QueryBuilder<TikuUserExerciseNet> tikuUserExerciseNetQueryBuilder = daoSession.getTikuUserExerciseNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.RemoteId.isNotNull())
                    .orderDesc(TikuUserExerciseNetDao.Properties.RemoteId).limit(1);
            List<TikuUserExerciseNet> list = tikuUserExerciseNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseNet tikuUserExerciseNet = list.get(0);
                remoteId = tikuUserExerciseNet.getRemoteId();
            }
        } catch (Exception e) {
        }

        return remoteId;
    }

    /**
     * Inserts one Net exercise as given, with no clean-up of existing rows.
     */
    public static void syncUserExercise(DaoSession daoSession, TikuUserExerciseNet tikuUserExerciseNet) {
        if (CheckUtil.isEmpty(tikuUserExerciseNet)) {
            return;
        }
        daoSession.getTikuUserExerciseNetDao().insertInTx(tikuUserExerciseNet);
    }

    /**
     * Marks one exercise finished: by primary key for isNet 0, by remote id for 1. The sync flag
     * is not changed.
     */
    public static void updateUserExercise(DaoSession daoSession, int userId, int userExerciseId, int isNet) {
        if (isNet == 0) {
            QueryBuilder<TikuUserExercise> tikuUserExerciseQueryBuilder = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.Id.eq(userExerciseId)).limit(1);
            List<TikuUserExercise> list = tikuUserExerciseQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExercise tikuUserExercise = list.get(0);
                tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                daoSession.getTikuUserExerciseDao().update(tikuUserExercise);
            }
        } else if (isNet == 1) {
            QueryBuilder<TikuUserExerciseNet> tikuUserExerciseNetQueryBuilder = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.RemoteId.eq(userExerciseId)).limit(1);
            List<TikuUserExerciseNet> list = tikuUserExerciseNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseNet tikuUserExerciseNet = list.get(0);
                tikuUserExerciseNet.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                daoSession.getTikuUserExerciseNetDao().update(tikuUserExerciseNet);
            }
        }
    }

    // Finds one finished, not yet synced exercise of the user: first among the net records, then among the local ones.
    public static TikuUserExeriseBean getUnTikuUserExeriseBean(DaoSession daoSession, int userId) {
        TikuUserExeriseBean tikuUserExeriseBean = null;
        List<TikuUserExercise> tikuUserExerciseList = null;
        QueryBuilder<TikuUserExerciseNet> tikuUserExerciseNetQueryBuilder = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.SyncFlag.eq(1), TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId)).limit(1);
        List<TikuUserExerciseNet> tikuUserExerciseNetList = tikuUserExerciseNetQueryBuilder.list();
        if (CheckUtil.isNotEmpty(tikuUserExerciseNetList)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = tikuUserExerciseNetList.get(0);
            // Net records get their remote id as client id. Their answers, batch and batch topics
            // get the same treatment below.
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);
            // Net answers are linked through the exercise's remote id.
            QueryBuilder<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetQueryBuilder = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getRemoteId()), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId));
            List<TikuUserExerciseAnswerNet> list = tikuUserExerciseAnswerNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = list.get(i);
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    list.set(i, tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(list);
            ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            // In this branch, only quick-test and chapter exercises bring their batch and topics.
            if (exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15 || exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                QueryBuilder<TikuUserBatchNet> tikuUserBatchNetQueryBuilder = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(tikuUserExerciseNet.getExerciseId())).limit(1);
                List<TikuUserBatchNet> tikuUserBatchNetList = tikuUserBatchNetQueryBuilder.list();
                if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
                    TikuUserBatchNet tikuUserBatchNet = tikuUserBatchNetList.get(0);
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);
                    QueryBuilder<TikuUserBatchTopicNet> tikuUserBatchTopicNetQueryBuilder = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(tikuUserBatchNet.getRemoteId()));
                    List<TikuUserBatchTopicNet> tikuUserBatphTopicList = tikuUserBatchTopicNetQueryBuilder.list();
                    if (CheckUtil.isNotEmpty(tikuUserBatphTopicList)) {
                        for (int i = 0; i < tikuUserBatphTopicList.size(); i++) {
                            TikuUserBatchTopicNet tikuUserBatchTopicNet = tikuUserBatphTopicList.get(i);
                            tikuUserBatchTopicNet.setClientId(tikuUserBatchTopicNet.getRemoteId());
                            tikuUserBatphTopicList.set(i, tikuUserBatchTopicNet);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatphTopicList);
                    }
                }
            }
        }
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
            return tikuUserExeriseBean;
        }
        // Reached only when no Net record qualified, so a pending Net exercise is always returned
        // before a local one.
        QueryBuilder<TikuUserExercise> tikuUserExerciseQueryBuilder = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.UserId.eq(userId)).limit(1);
        tikuUserExerciseList = tikuUserExerciseQueryBuilder.list();
        if (CheckUtil.isNotEmpty(tikuUserExerciseList)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExercise tikuUserExercise = tikuUserExerciseList.get(0);
            TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercise);
            // A missing remote id becomes 0 and clientId copies it, so a record never synced
            // carries 0 in both.
            if (CheckUtil.isEmpty(tikuUserExerciseNet.getRemoteId())) {
                tikuUserExerciseNet.setRemoteId(0);
            }
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);
            // Local answers link through the exercise's primary key, not its remote id.
            QueryBuilder<TikuUserExerciseAnswer> tikuUserExerciseAnswerQueryBuilder = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getId()), TikuUserExerciseAnswerDao.Properties.UserId.eq(userId));
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = new ArrayList<>();
            List<TikuUserExerciseAnswer> list = tikuUserExerciseAnswerQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(list.get(i));
                    if (CheckUtil.isEmpty(tikuUserExerciseAnswerNet.getRemoteId())) {
                        tikuUserExerciseAnswerNet.setRemoteId(0);
                    }
                    // Each answer takes the exercise's remote id as its client id, not its own.
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNetList.add(tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNetList);
            ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            // Course-chapter exercises also bring their batch in this local branch.
            if (exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15 || exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER || exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER) {
                QueryBuilder<TikuUserBatch> tikuUserBatchQueryBuilder = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(tikuUserExerciseNet.getExerciseId())).limit(1);
                List<TikuUserBatch> tikuUserBatchList = tikuUserBatchQueryBuilder.list();
                if (CheckUtil.isNotEmpty(tikuUserBatchList)) {
                    TikuUserBatch tikuUserBatch = tikuUserBatchList.get(0);
                    TikuUserBatchNet tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatch);
                    if (CheckUtil.isEmpty(tikuUserBatchNet.getRemoteId())) {
                        tikuUserBatchNet.setRemoteId(0);
                    }
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);
                    QueryBuilder<TikuUserBatchTopic> tikuUserBatchTopicQueryBuilder = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(tikuUserBatchNet.getId()));
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNetList = new ArrayList<>();
                    List<TikuUserBatchTopic> tikuUserBatchTopicList = tikuUserBatchTopicQueryBuilder.list();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopicList)) {
                        for (int i = 0; i < tikuUserBatchTopicList.size(); i++) {
                            TikuUserBatchTopicNet tikuUserBatchTopicNet = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(tikuUserBatchTopicList.get(i));
                            if (CheckUtil.isEmpty(tikuUserBatchTopicNet.getRemoteId())) {
                                tikuUserBatchTopicNet.setRemoteId(0);
                            }
                            tikuUserBatchTopicNet.setClientId(tikuUserBatchTopicNet.getRemoteId());
                            tikuUserBatchTopicNetList.add(tikuUserBatchTopicNet);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNetList);
                    }
                }
            }
            // Course-chapter and course-paper exercises also attach their after-class test history
            // and, when it exists, the user's result for that test.
            if (exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER || exerciseTypeEnum == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER) {
                CourseAfterTestHis courseAfterTestHis = getCourseAfterTestHis(daoSession, tikuUserExerciseNet.getId());
                if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                    tikuUserExeriseBean.setCourseAfterTestHis(courseAfterTestHis);
                    tikuUserExeriseBean.setCourseAfterTestResult(getCourseAfterTestResult(daoSession, courseAfterTestHis.getTestId(), userId));
                }
            }

        }
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
        }
        return tikuUserExeriseBean;
    }

    // 查询课后自测历史数据
    public static CourseAfterTestHis getCourseAfterTestHis(final DaoSession daoSession, final long exerciseId){
        // Returns the first matching row, or null when there is none.
        List<CourseAfterTestHis> list = daoSession.getCourseAfterTestHisDao().queryBuilder()
                .where(CourseAfterTestHisDao.Properties.ExerciseId.eq(exerciseId)).limit(1).list();
        // Returns the first history row for the exercise, or null.
        if(CheckUtil.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    // 清除课后自测历史数据
    public static void clearCourseAfterTestHis(final DaoSession daoSession, final CourseAfterTestHis courseAfterTestHis){
        // A null history or a failed delete is ignored.
        try {
            if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                daoSession.getCourseAfterTestHisDao().delete(courseAfterTestHis);
            }
        }catch(Exception e){}
    }

    // 查询课后自测结果
    public static CourseAfterTestResult getCourseAfterTestResult(final DaoSession daoSession, final long testId, final long userId){
        // The first result for the test and user, or null.
        List<CourseAfterTestResult> list = daoSession.getCourseAfterTestResultDao().queryBuilder()
                .where(CourseAfterTestResultDao.Properties.TestId.eq(testId), CourseAfterTestResultDao.Properties.UserId.eq(userId)).limit(1).list();
        if(CheckUtil.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    // 更新课后自测结果
    public static void updateCourseAfterTestResult(final DaoSession daoSession, final long userId, final long testId, final int passFlag){
        // A pass stays once recorded. If the stored PassFlag is 1, nothing changes; otherwise the
        // new flag is stored. For example, stored 0 with new 1 becomes 1, and stored 1 with new 0
        // stays 1. A new result starts with isNet 0.
        CourseAfterTestResult courseAfterTestResult = getCourseAfterTestResult(daoSession, testId, userId);
        if(CheckUtil.isEmpty(courseAfterTestResult)){
            courseAfterTestResult = new CourseAfterTestResult();
            courseAfterTestResult.setTestId(testId);
            courseAfterTestResult.setUserId(userId);
            courseAfterTestResult.setPassFlag(passFlag);
            courseAfterTestResult.setIsNet(0);
        }else{
            if(courseAfterTestResult.getPassFlag() == 1){
                //只有不回答正确，才修改
                return;
            }
            courseAfterTestResult.setPassFlag(passFlag);
        }
        // insertOrReplace writes either the new row or the loaded one, by key.
        daoSession.getCourseAfterTestResultDao().insertOrReplace(courseAfterTestResult);
    }

    /**
     * Same write-back as syncTopicWrongNet, for collections: match by client id, store the server
     * id, reset SyncFlag, all in one transaction.
     */
    public static void syncTopicCollectNet(final DaoSession daoSession, final List<SyncResBean> syncResBeanList){
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for(SyncResBean syncResBean : syncResBeanList){
                    List<TikuUserCollect> list = daoSession.getTikuUserCollectDao().queryBuilder()
                            .where(TikuUserCollectDao.Properties.Id.eq(syncResBean.getClientId())).limit(1).list();
                    if(CheckUtil.isNotEmpty(list)){
                        TikuUserCollect tikuUserCollect = list.get(0);
                        tikuUserCollect.setRemoteId(syncResBean.getId());
                        //修改同步到服务器
                        tikuUserCollect.setSyncFlag(0);
                        daoSession.getTikuUserCollectDao().update(tikuUserCollect);
                    }
                }
            }
        });
    }

    public static List<TikuUserCollect> getUnSyncTikuUserCollect(final DaoSession daoSession, final int userId){
        // SyncFlag 1 collection rows are the user's changes since the last sync.
        List<TikuUserCollect> list = daoSession.getTikuUserCollectDao().queryBuilder()
                .where(TikuUserCollectDao.Properties.UserId.eq(userId),
                        TikuUserCollectDao.Properties.SyncFlag.eq(1)).list();
        return list;
    }

    /**
     * Returns the highest remote id among the user's collections, or 0.
     */
    public static int getTopicCollectMaxid(final DaoSession daoSession, int userId){
        List<TikuUserCollect> list = daoSession.getTikuUserCollectDao().queryBuilder()
                .where(TikuUserCollectDao.Properties.UserId.eq(userId), TikuUserCollectDao.Properties.RemoteId.isNotNull())
                .orderDesc(TikuUserCollectDao.Properties.RemoteId)
                .limit(1).list();
        int id = 0;
        if(CheckUtil.isNotEmpty(list)){
            id = list.get(0).getRemoteId().intValue();
        }
        return id;
    }

    /**
     * Skips a topic when the user has a pending local change for it. Otherwise collectTopic
     * replaces existing rows with the server row.
     */
    public static void syncTopicCollect(Context context, DaoSession daoSession, int userId, List<TikuUserCollect> list){
        if(CheckUtil.isEmpty(list)){
            return;
        }
        for(TikuUserCollect tikuUserCollect : list){
            //没有同步，才同步
            long count = daoSession.getTikuUserCollectDao().queryBuilder().where
                    (TikuUserCollectDao.Properties.TopicId.eq(tikuUserCollect.getTopicId()),
                            TikuUserCollectDao.Properties.SyncFlag.eq(1),
                            TikuUserCollectDao.Properties.UserId.eq(tikuUserCollect.getUserId())).count();
            if(count <= 0){
                collectTopic(daoSession, tikuUserCollect);
            }
        }
    }

    public static int topicCollectNum(DaoSession daoSession, DaoSession tikuSqlSesson, int userId, int subjectId) {
        // The count is the size of topicCollectList, so the same existence checks apply.
        List<Integer> topicCollectList = topicCollectList(daoSession, tikuSqlSesson, userId, subjectId);
        return topicCollectList.size();
    }

    /**
     * Collections come from tikuSqlSesson and topic checks from daoSession. A collected sub-topic
     * counts only when its parent also exists.
     */
    public static List<Integer> topicCollectList(DaoSession daoSession, DaoSession tikuSqlSesson, int userId, int subjectId) {
        List<TikuUserCollect> tikuUserCollectList = tikuSqlSesson.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.DelFlag.eq(0), TikuUserCollectDao.Properties.SubjectId.eq(subjectId), TikuUserCollectDao.Properties.UserId.eq(userId)).list();
        List<Integer> tikuQuesIds = new ArrayList<>();
        for (TikuUserCollect tikuUserCollect : tikuUserCollectList) {
            List<TikuTopic> listTopic = daoSession.getTikuTopicDao().queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id.eq(tikuUserCollect.getTopicId()))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(listTopic)){
                TikuTopic tikuTopic = listTopic.get(0);
                if (tikuTopic.getParent_id().intValue() > 0){
                    List<TikuTopic> parentTopic = daoSession.getTikuTopicDao().queryBuilder()
                            .where(TikuTopicDao.Properties.Remote_id.eq(tikuTopic.getParent_id()))
                            .limit(1).list();
                    if (CheckUtil.isNotEmpty(parentTopic)){
                        tikuQuesIds.add(tikuTopic.getRemote_id());
                    }
                } else {
                    tikuQuesIds.add(tikuTopic.getRemote_id());
                }
            }
        }
        return tikuQuesIds;
    }

    // 是否收藏题目
    public static boolean topicIsCollect(final DaoSession daoSession, final int topicId, int userId){
        // A DelFlag 0 row means the topic is collected. Uncollecting leaves a row with DelFlag 1.
        long count = daoSession.getTikuUserCollectDao().queryBuilder().where
                (TikuUserCollectDao.Properties.TopicId.eq(topicId), TikuUserCollectDao.Properties.UserId.eq(userId),
                        TikuUserCollectDao.Properties.DelFlag.eq(0)).count();
        return count > 0;
    }

    public static void collectTopicWithParame(Context context, DaoSession daoSession, int categoryID, int subjectId, int topicId, String topicType, int userId, boolean isCollect){
        // A new row gets no remote id and SyncFlag 1. With isCollect false, a DelFlag 1 row is
        // stored, so the removal is kept as a change.
        TikuUserCollect tikuUserCollect = new TikuUserCollect();
        tikuUserCollect.setUserId(userId);
        tikuUserCollect.setTopicId(topicId);
        tikuUserCollect.setTopicType(topicType);
        tikuUserCollect.setAddTime(DateUtil.getNow().getTime());
        tikuUserCollect.setCategoryId(categoryID);
        tikuUserCollect.setSubjectId(subjectId);
        // This entity stores the company id as a string.
        tikuUserCollect.setCompanyId("" + Setting.getInstance().getCompanyId());
        tikuUserCollect.setRemoteId(null);
        tikuUserCollect.setDelFlag(isCollect ? 0 : 1);
        tikuUserCollect.setSyncFlag(1);

        //保存到数据库
        collectTopic(daoSession, tikuUserCollect);
    }

    /**
     * Delete-then-insert keeps one row per user and topic. The two steps are not wrapped in a
     * transaction.
     */
    public static void collectTopic(DaoSession daoSession, TikuUserCollect tikuUserCollect){
        if(CheckUtil.isEmpty(tikuUserCollect)){
            return;
        }

        //先查询已经存在的数据，并删除，然后保存
        List<TikuUserCollect> list = daoSession.getTikuUserCollectDao().queryBuilder().where
                (TikuUserCollectDao.Properties.TopicId.eq(tikuUserCollect.getTopicId()),
                        TikuUserCollectDao.Properties.UserId.eq(tikuUserCollect.getUserId())).list();
        daoSession.getTikuUserCollectDao().deleteInTx(list);

        //保存到数据库
        daoSession.insertOrReplace(tikuUserCollect);
    }

    /**
     * True when an answer row of the exercise for this topic has KeyMarker 1. isNet 0 uses the
     * local table, 1 the Net table, and any other value returns false.
     */
    public static boolean topicIsMarker(DaoSession daoSession, int userExerciseId, int topicId, int userId, int isNet){
        boolean markerFlag = false;
        int keyMarker = 1;
        if(isNet == 0) {
            List<TikuUserExerciseAnswer> list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(keyMarker),
                            TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).limit(1).list();
            markerFlag = CheckUtil.isNotEmpty(list);
        }else if(isNet == 1){
            List<TikuUserExerciseAnswerNet> list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerNetDao.Properties.KeyMarker.eq(keyMarker),
                            TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)).limit(1).list();
            markerFlag = CheckUtil.isNotEmpty(list);
        }
        return markerFlag;
    }

    /**
     * Sets or clears the marker on the existing answer row, leaving its answer fields untouched.
     * If no row exists, one is created without an answer. Other isNet values do nothing.
     */
    public static void markerTopic(Context context, DaoSession daoSession, int userExerciseId, int categoryId, int subjectId, int topicId, int userId, boolean keyMarker, int isNet){
        if(isNet == 0){
            List<TikuUserExerciseAnswer> list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).limit(1).list();
            TikuUserExerciseAnswer tikuUserExerciseAnswer;
            if(CheckUtil.isNotEmpty(list)){
                tikuUserExerciseAnswer = list.get(0);
            }else{
                tikuUserExerciseAnswer = new TikuUserExerciseAnswer();

                tikuUserExerciseAnswer.setUserExerciseId(userExerciseId);
                tikuUserExerciseAnswer.setUserId(userId);
                tikuUserExerciseAnswer.setTopicId(topicId);
                tikuUserExerciseAnswer.setCategoryId(categoryId);
                tikuUserExerciseAnswer.setSubjectId(subjectId);
                tikuUserExerciseAnswer.setCompanyId((int) Setting.getInstance().getCompanyId());
            }
            tikuUserExerciseAnswer.setKeyMarker(keyMarker?1:0);
            // insertOrReplace inserts the new bean or rewrites the loaded one by key.
            daoSession.insertOrReplace(tikuUserExerciseAnswer);
        }else if(isNet == 1){
            List<TikuUserExerciseAnswerNet> list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                            TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)).limit(1).list();
            TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet;
            if(CheckUtil.isNotEmpty(list)){
                tikuUserExerciseAnswerNet = list.get(0);
            }else{
                tikuUserExerciseAnswerNet = new TikuUserExerciseAnswerNet();

                tikuUserExerciseAnswerNet.setUserExerciseId(userExerciseId);
                tikuUserExerciseAnswerNet.setUserId(userId);
                tikuUserExerciseAnswerNet.setTopicId(topicId);
                tikuUserExerciseAnswerNet.setCategoryId(categoryId);
                tikuUserExerciseAnswerNet.setSubjectId(subjectId);
                tikuUserExerciseAnswerNet.setCompanyId((int) Setting.getInstance().getCompanyId());
            }
            tikuUserExerciseAnswerNet.setKeyMarker(keyMarker?1:0);
            daoSession.insertOrReplace(tikuUserExerciseAnswerNet);
        }
    }

    /**
     * Sorts in place: top-level topics (parent id 0) come first and sub-topics after, each group
     * ordered by TopicType value and then by id. For example, a sub-topic of type value 1, a
     * top-level topic of value 3 and a top-level topic of value 1 sort as top-level 1, top-level
     * 3, sub-topic 1.
     */
    public static void sortTikuTopic(List<TikuTopic> list){
        Collections.sort(list, new Comparator<TikuTopic>() {
            @Override
            public int compare(TikuTopic o1, TikuTopic o2) {
                int parendId1 = 0;
                int parendId2 = 0;
                // A null parent id throws while it is unboxed and is treated as 0.
                try{
                    parendId1 = o1.getParent_id();
                }catch (Exception e){}
                try{
                    parendId2 = o2.getParent_id();
                }catch (Exception e){}
                if(parendId1 > 0 && parendId2 > 0){
                    return typeCompare(o1, o2);
                }else if(parendId1 > 0 && parendId2 == 0){
                    return 1;
                }else if(parendId2 > 0 && parendId1 == 0){
                    return -1;
                }else{
                    return typeCompare(o1, o2);
                }
            }

            private int typeCompare(TikuTopic o1, TikuTopic o2) {
                TopicType o1Type = TopicType.getTypeByName(o1.getTopic_type());
                TopicType o2Type = TopicType.getTypeByName(o2.getTopic_type());
                if(o1Type.value() > o2Type.value()){
                    return 1;
                }else if(o1Type.value() < o2Type.value()){
                    return -1;
                }else{
                    // Equal type values fall back to the row id, so topics of one type keep id
                    // order.
                    if(o1.getId() > o2.getId()){
                        return 1;
                    }else if(o1.getId() < o2.getId()){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });
    }

    /**
     * Looks up the school whose id equals companyId. When it is missing or has no identification,
     * the short name of the first company row is returned. Any error gives an empty string.
     */
    public static String getCompanyIdentification(DaoSession daoSession, int companyId){
        String result = "";
        try {
            List<School> schoolList = daoSession.getSchoolDao().queryBuilder()
                    .where(SchoolDao.Properties.Id.eq(companyId)).limit(1).list();
            String companyIdentification = "";
            if (CheckUtil.isNotEmpty(schoolList)) {
                School school = schoolList.get(0);
                companyIdentification = school.getCompanyIdentification();
            }

            if(CheckUtil.isEmpty(companyIdentification)) {
                List<Company> companyList = daoSession.getCompanyDao().loadAll();
                if (CheckUtil.isNotEmpty(companyList)) {
                    return companyList.get(0).getCompanyNameShort();
                }
            }
            result = companyIdentification;
        }catch(Exception e){}
        return result;
    }

    // 将题库的 Subject 数据，插入到数据库
    public static void insertSubjectData(final DaoSession daoSession, final long tikuId, final ArrayList<Subject> tikuSubjects){
        // Replaces the subject list of one question bank in a transaction: old subjects with the
        // tiku id are deleted, then the new list is inserted. A null session or an empty list
        // changes nothing.
        if(CheckUtil.isEmpty(daoSession) || CheckUtil.isEmpty(tikuSubjects)){
            return;
        }
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<Subject> subjects = querySubjectData(daoSession, tikuId);
                if(CheckUtil.isNotEmpty(subjects)){
                    daoSession.getSubjectDao().deleteInTx(subjects);
                }
                daoSession.getSubjectDao().insertInTx(tikuSubjects);
            }
        });
    }

    /**
     * Never returns null: an empty list stands for no session or no rows.
     */
    public static List<Subject> querySubjectData(DaoSession daoSession, long tikuId) {
        ArrayList<Subject> data = new ArrayList<>();
        if (CheckUtil.isEmpty(daoSession)) { return data; }
        List<Subject> subjects = daoSession.getSubjectDao().queryBuilder()
                .where(SubjectDao.Properties.TikuId.eq(tikuId))
                .list();
        if (CheckUtil.isEmpty(subjects)) { return new ArrayList<>(); }

        return subjects;
    }

    /**
     * The newest progress record by id for the user and class type. Non-positive ids return null
     * without any query.
     */
    public static SubmitStudyProgressBean getLastSubmitStudyProgressBeanByClassTypeId(DaoSession daoSession, long user_id, long classTypeId){
        if (CheckUtil.isEmpty(daoSession) || user_id <= 0 || classTypeId <= 0) { return null; }
        List<SubmitStudyProgressBean> list = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
                .where(SubmitStudyProgressBeanDao.Properties.UserId.eq(user_id),
                        SubmitStudyProgressBeanDao.Properties.ClassTypeId.eq(classTypeId))
                .orderDesc(SubmitStudyProgressBeanDao.Properties.Id)
                .limit(1).list();
        return CheckUtil.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * Same as the class-type lookup, keyed by lecture id instead.
     */
    public static SubmitStudyProgressBean getLastSubmitStudyProgressBeanByLectureId(DaoSession daoSession, long user_id, long lecture_id){
        if (CheckUtil.isEmpty(daoSession) || user_id <= 0 || lecture_id <= 0) { return null; }
        List<SubmitStudyProgressBean> list = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
                .where(SubmitStudyProgressBeanDao.Properties.UserId.eq(user_id),
                        SubmitStudyProgressBeanDao.Properties.LectureId.eq(lecture_id))
                .orderDesc(SubmitStudyProgressBeanDao.Properties.Id)
                .limit(1).list();
        return CheckUtil.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * Finds a record of the play session whose history id is already above 0, or null.
     */
    public static SubmitStudyProgressBean getSubmitStudyProgressBeanByPalyUUIDForHistoryId(DaoSession daoSession, long palyUUID){
        List<SubmitStudyProgressBean> list = daoSession.getSubmitStudyProgressBeanDao()
                .queryBuilder()
                .where(SubmitStudyProgressBeanDao.Properties.PalyUUID.eq(palyUUID),
                        SubmitStudyProgressBeanDao.Properties.HistoryId.gt(0))
                .limit(1).list();
        return CheckUtil.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * 下载视频权限表的过滤，从本地数据库过滤
     */
    public static DownLoadVideoPermission getDownLoadVideoPermissionByFilter(DaoSession daoSession, long user_id, long course_id, long lesson_id){
        // course_id has no range check, so 0 is matched as an ordinary value.
        if (CheckUtil.isEmpty(daoSession) || user_id <= 0 || lesson_id <= 0) { return null; }
        List<DownLoadVideoPermission> list = daoSession.getDownLoadVideoPermissionDao().queryBuilder()
                .where(DownLoadVideoPermissionDao.Properties.UserId.eq(user_id),
                        DownLoadVideoPermissionDao.Properties.CourseId.eq(course_id),
                        DownLoadVideoPermissionDao.Properties.LessonId.eq(lesson_id)
                        )
                .limit(1).list();
        return CheckUtil.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * Returns null, not an empty list, for a null session. Otherwise it returns every unfinished
     * replay lesson of the user in the company.
     */
    public static List<LessonsBean> getReVideoListDataByAll(DaoSession mDaoSession, long userId, long companyId) {
        if (CheckUtil.isEmpty(mDaoSession)) { return null; }
        List<LessonsBean> list = mDaoSession.getLessonsBeanDao().queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),
                        LessonsBeanDao.Properties.CompanyId.eq(companyId),
                        LessonsBeanDao.Properties.State.notEq(DownloadState.COMPLETED.getName()))
                .list();
        return list;
    }
}
