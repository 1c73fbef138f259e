package com.dravadex.yunduoketang.util;

import android.content.Context;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestHisDao;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestResultDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoPermissionDao;
import com.dravadex.yunduoketang.database.dao.LessonsBeanDao;
import com.dravadex.yunduoketang.database.dao.SchoolDao;
import com.dravadex.yunduoketang.database.dao.SubjectDao;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SqlUtil {

    // 查询课后自测历史数据
    public static CourseAfterTestHis getCourseAfterTestHis(final DaoSession daoSession, final long userProductId){
        // Matches ExerciseId against the userProductId argument; returns the first matching row,
        // or null when there is none.
        List<CourseAfterTestHis> list = daoSession.getCourseAfterTestHisDao().queryBuilder()
                .where(CourseAfterTestHisDao.Properties.ExerciseId.eq(userProductId)).limit(1).list();
        if(CheckUtil.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    // 清除课后自测历史数据
    public static void clearCourseAfterTestHis(final DaoSession daoSession, final CourseAfterTestHis courseAfterTestHis){
        // A null record does nothing, and any exception from the delete is swallowed.
        try {
            if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                daoSession.getCourseAfterTestHisDao().delete(courseAfterTestHis);
            }
        }catch(Exception e){}
    }

    // 查询课后自测结果
    public static CourseAfterTestResult getCourseAfterTestResult(final DaoSession daoSession, final long testId, final long userId){
        // Returns at most one row for the test and user pair, or null when there is none.
        List<CourseAfterTestResult> list = daoSession.getCourseAfterTestResultDao().queryBuilder()
                .where(CourseAfterTestResultDao.Properties.TestId.eq(testId), CourseAfterTestResultDao.Properties.UserId.eq(userId)).limit(1).list();
        if(CheckUtil.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    // 更新课后自测结果
    public static void updateCourseAfterTestResult(final DaoSession daoSession, final long userId, final long testId, final int passFlag){
        CourseAfterTestResult courseAfterTestResult = getCourseAfterTestResult(daoSession, testId, userId);
        // Only a newly created row gets isNet 0; an existing row keeps its isNet and only its
        // passFlag changes.
        if(CheckUtil.isEmpty(courseAfterTestResult)){
            courseAfterTestResult = new CourseAfterTestResult();
            courseAfterTestResult.setTestId(testId);
            courseAfterTestResult.setUserId(userId);
            courseAfterTestResult.setPassFlag(passFlag);
            courseAfterTestResult.setIsNet(0);
        }else{
            // A stored result whose passFlag is already 1 is final: later calls return here
            // without writing, so a pass is never downgraded by a later attempt.
            if(courseAfterTestResult.getPassFlag() == 1){
                //只有不回答正确，才修改
                return;
            }
            courseAfterTestResult.setPassFlag(passFlag);
        }
        daoSession.getCourseAfterTestResultDao().insertOrReplace(courseAfterTestResult);
    }

    /**
     * All updates run in one transaction. Each server result is matched to the local row by its
     * clientId; the row takes the server id as remoteId and syncFlag 0 marks it as synced. Results
     * with no matching local row are skipped.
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
        List<TikuUserCollect> list = daoSession.getTikuUserCollectDao().queryBuilder()
                .where(TikuUserCollectDao.Properties.UserId.eq(userId),
                        TikuUserCollectDao.Properties.SyncFlag.eq(1)).list();
        return list;
    }

    /**
     * Returns the highest remoteId among this user's synced collects, or 0 when none has a
     * remoteId yet.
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

    public static void syncTopicCollect(Context context, DaoSession daoSession, int userId, List<TikuUserCollect> list){
        if(CheckUtil.isEmpty(list)){
            return;
        }
        new ArrayList<>();
        for(TikuUserCollect tikuUserCollect : list){
            //没有同步，才同步
            long count = daoSession.getTikuUserCollectDao().queryBuilder().where
                    (TikuUserCollectDao.Properties.TopicId.eq(tikuUserCollect.getTopicId()),
                            TikuUserCollectDao.Properties.SyncFlag.eq(1),
                            TikuUserCollectDao.Properties.UserId.eq(tikuUserCollect.getUserId())).count();
            // A pending local change (syncFlag 1) for the same topic and user wins: the incoming
            // row is written only when none exists.
            if(count <= 0){
                collectTopic(daoSession, tikuUserCollect);
            }
        }
    }

    /**
     * Same filters as topicCollectList, so the count always equals the size of that list.
     */
    public static int topicCollectNum(DaoSession daoSession, DaoSession tikuSqlSesson, int userId, int subjectId) {
        List<Integer> topicCollectList = topicCollectList(daoSession, tikuSqlSesson, userId, subjectId);
        return topicCollectList.size();
    }

    /**
     * Collect rows are read from tikuSqlSesson but topics from daoSession; a collect is counted
     * only if its topic exists in daoSession, and only rows with delFlag 0 for this subject and
     * user are considered.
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
                            .where(TikuTopicDao.Properties.Remote_id.eq(tikuTopic.getRemote_id()))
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
        long count = daoSession.getTikuUserCollectDao().queryBuilder().where
                (TikuUserCollectDao.Properties.TopicId.eq(topicId), TikuUserCollectDao.Properties.UserId.eq(userId),
                        TikuUserCollectDao.Properties.DelFlag.eq(0)).count();
        return count > 0;
    }

    /**
     * Uncollecting writes a row with delFlag 1 instead of deleting, and syncFlag 1 marks it
     * pending, so both collects and uncollects are returned by getUnSyncTikuUserCollect. remoteId
     * stays null until syncTopicCollectNet fills it.
     */
    public static void collectTopicWithParame(Context context, DaoSession daoSession, int categoryID, int subjectId, int topicId, String topicType, int userId, boolean isCollect){
        TikuUserCollect tikuUserCollect = new TikuUserCollect();
        tikuUserCollect.setUserId(userId);
        tikuUserCollect.setTopicId(topicId);
        tikuUserCollect.setTopicType(topicType);
        tikuUserCollect.setAddTime(DateUtil.getNow().getTime());
        tikuUserCollect.setCategoryId(categoryID);
        tikuUserCollect.setSubjectId(subjectId);
        tikuUserCollect.setCompanyId("" + Setting.getInstance().getCompanyId());
        tikuUserCollect.setRemoteId(null);
        tikuUserCollect.setDelFlag(isCollect ? 0 : 1);
        tikuUserCollect.setSyncFlag(1);

        //保存到数据库
        collectTopic(daoSession, tikuUserCollect);
    }

    /**
     * Keeps at most one row per topic and user: every existing row for the pair is deleted before
     * the new one is inserted, so the latest collect or uncollect replaces any earlier state.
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
     * isNet selects the table: 0 reads the local answer table, 1 the Net table; any other value
     * returns false. keyMarker 1 means the topic is marked.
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
     * Reuses the existing answer row for this exercise, topic and user so its other fields are
     * kept, and creates one only when none exists. Any isNet other than 0 or 1 writes nothing.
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
                // The company id from Setting is narrowed to int for this column.
                tikuUserExerciseAnswer.setCompanyId((int) Setting.getInstance().getCompanyId());
            }
            tikuUserExerciseAnswer.setKeyMarker(keyMarker?1:0);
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
     * Sort order: topics whose parent_id is 0 or null come first, then child topics; within each
     * group by TopicType value, then by id. Example: (parent 0, type value 2, id 5), (parent 0,
     * type value 1, id 9), (parent 3, type value 1, id 1) sorts to ids 9, 5, 1.
     */
    public static void sortTikuTopic(List<TikuTopic> list){
        Collections.sort(list, new Comparator<TikuTopic>() {
            @Override
            public int compare(TikuTopic o1, TikuTopic o2) {
                int parendId1 = 0;
                int parendId2 = 0;
                // A null parent_id throws when unboxed; the catch leaves it at 0, so such a topic
                // sorts as a top-level one.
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
     * Looks up the school by id; if it has no identification, falls back to the short name of the
     * first Company row. Returns "" when nothing is found or any exception occurs.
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
     * Never returns null: a null session or no matching rows gives an empty list.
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
     * The newest record is the one with the highest Id. A null session or a user or class type id
     * of 0 or less returns null without querying.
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
     * Same rule as above, keyed by lecture id instead of class type id.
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
     * Only records that already have a historyId above 0 are matched; returns the first one or
     * null.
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
        // course_id is not range-checked, so 0 is matched as a literal value; only user_id and
        // lesson_id of 0 or less return null.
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
     * Returns null for a null session, otherwise every lesson of this user and company whose state
     * is anything but COMPLETED, including ones not yet started.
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
