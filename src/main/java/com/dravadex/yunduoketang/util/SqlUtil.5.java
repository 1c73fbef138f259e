package com.dravadex.yunduoketang.util;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestHisDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that read practice records from two tables: TikuUserExercise for local records
 * and TikuUserExerciseNet for synced ones. Results come back as TikuUserExerciseNet so callers
 * deal with a single type.
 */
public class SqlUtil {

    /**
     * 获取目标用户的已完成试卷 批次 测试
     *
     * @param exerciseTypes 试卷类型 （单个或多个）
     */
    public static List<TikuUserExerciseNet> getFinshUserExerciseByType(DaoSession targetDaoSession, DaoSession selectDaoSession, int userId, List<String> exerciseTypes, int courseId) {
        // Only the first config row is used. If the table is empty, the quick-test name falls back
        // to the enum description.
        List<TikuTopicConfig> mTikuTopicConfigList = selectDaoSession.getTikuTopicConfigDao().loadAll();
        TikuTopicConfig mTikuTopicConfig = null;
        if (CheckUtil.isNotEmpty(mTikuTopicConfigList)) {
            mTikuTopicConfig = mTikuTopicConfigList.get(0);
        }
        

        List<TikuUserExerciseNet> mResultList = new ArrayList<>();
        // Both caches are shared by the local and the synced loops, so a chapter or paper looked
        // up for a local record is not queried again for a synced one. Names are read through
        // targetDaoSession, while the records themselves come from selectDaoSession.
        Map<Integer, String> chapterNameMap = new HashMap<>(); //key:章节Id value:章节名称
        Map<Integer, String> paperNameMap = new HashMap<>(); //key:试卷Id value:试卷名称

        // The joined type string picks exactly one branch, tested in the order chapter, paper,
        // EXERCISE_TYPE_15. When several types are passed, only the first matching branch runs,
        // and records that no branch adds are left out of the result.
        String mTypeString = CommonUtil.ListToString(exerciseTypes);

        List<TikuUserExercise> mTikuUserExerciseResultList = new ArrayList<>();
        // Local records must also have SyncFlag 1. The synced query below has no such filter.
        List<TikuUserExercise> mTikuUserExerciseList = selectDaoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                        TikuUserExerciseDao.Properties.SubjectId.eq(courseId), TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExercise mResult : mTikuUserExerciseList) {
                    // A null use time is written back as 0 on the entity object itself, so every
                    // later reader of this object sees 0.
                    if (CheckUtil.isEmpty(mResult.getUseTime())) {
                        mResult.setUseTime(0);
                    }
                    // Records with no chapter id are dropped in the chapter branch.
                    if (CheckUtil.isNotEmpty(mResult.getChapterId())) {
                        if (chapterNameMap.containsKey(mResult.getChapterId())) {
                            //已经有这个章节，不再查询，直接从Map中取
                            mResult.setExerciseName(chapterNameMap.get(mResult.getChapterId()));
                            mTikuUserExerciseResultList.add(mResult);
                        } else {
                            TikuChapter mTikuChapter = getTikuChapterById(targetDaoSession, mResult.getChapterId());
                            // A chapter id that has no row in targetDaoSession drops the record.
                            // It is not cached, so the same missing id is queried again for every
                            // record that carries it.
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
                    // The config name wins when it is non-empty; otherwise the enum description is
                    // used.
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

            for (TikuUserExercise userExercise : mTikuUserExerciseResultList) {
                // A record whose conversion yields nothing is skipped.
                TikuUserExerciseNet mTikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExercise);
                if (CheckUtil.isNotEmpty(mTikuUserExerciseNet)) {
                    mResultList.add(mTikuUserExerciseNet);
                }
            }
        }

        // Synced records are appended after the local ones. Collections.sort is stable, so records
        // with equal end times keep local before synced.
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

        // Newest end time first. A null end time is set to 0 on the record itself, so such records
        // sort last.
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
        TikuUserExerciseNet mResultBean = null;
        try {
            // The list comes back sorted by start time, latest first, so the first match below is
            // the most recently started record.
            List<TikuUserExerciseNet> mAllUserExerciseNets = getUnFinshUserExerciseByType(targetDaoSession, selectDaoSessio, userId, exerciseTypes);
            if (CheckUtil.isNotEmpty(mAllUserExerciseNets)) {
                for (int i = 0; i < mAllUserExerciseNets.size(); i++) {
                    TikuUserExerciseNet mTikuUserExerciseNet = mAllUserExerciseNets.get(i);
                    // A positive chapterId asks for an exact section match. Otherwise only the
                    // first record with this subject and big chapter is considered. It is returned
                    // when it has no section id or a section id below 1.
                    if (chapterId > 0) {
                        if (mTikuUserExerciseNet.getSubjectId() == subjectId && mTikuUserExerciseNet.getChapterId() == bigChapterId && mTikuUserExerciseNet.getSectionId() == chapterId) {
                            mResultBean = mTikuUserExerciseNet;
                            break;
                        }
                    } else {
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
        // Null when nothing matches, and also when the lookup throws.
        return mResultBean;
    }

    /**
     * 根据课程 获取目标用户对应课程下的未完成试卷 批次 测试（单、多）
     *
     * @param exerciseTypes 试卷类型 （单个或多个）
     * @return TikuUserExerciseNet 自定义类（公用）
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubject(DaoSession targetDaoSession, DaoSession selectDaoSessio, int userId, List<String> exerciseTypes, int subjectId) {
        TikuUserExerciseNet mResultBean = null;
        // Returns the most recently started unfinished record of the subject, or null if there is
        // none.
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
        List<TikuUserExerciseNet> mResultList = new ArrayList<>();

        String mTypeString = CommonUtil.ListToString(exerciseTypes);

        List<TikuUserExercise> mTikuUserExerciseResultList = new ArrayList<>();
        // Unlike the finished lookup, this query has no subject or sync flag filter.
        List<TikuUserExercise> mTikuUserExerciseList = selectDaoSessio.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        if (mTypeString.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
            for (TikuUserExercise mResult : mTikuUserExerciseList) {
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
                // Here the quick-test name is always the enum description; the topic config is not
                // consulted.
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
        // Synced records are matched against the whole joined type string, not against each type.
        List<TikuUserExerciseNet> mTikuUserExerciseNets = selectDaoSessio.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.ExerciseType.eq(mTypeString), TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()))
                .list();

        // A branch matches only when the joined string equals a single type name, ignoring case.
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

        Collections.sort(mResultList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet t1, TikuUserExerciseNet t2) {
                if (CheckUtil.isEmpty(t1.getEndTime())) {
                    t1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(t2.getEndTime())) {
                    t2.setEndTime(0L);
                }
                long endTime_1 = t1.getStartTime();
                long endTime_2 = t2.getStartTime();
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
     * 根据考试的试卷 获取目标用户对应的批次
     *
     * @param targetDaoSession 数据库会话
     * @param mTikuUserExercise 目标试卷
     * @return 对应的批次
     */
    public static TikuUserBatchNet getBatchByUserExercise(DaoSession targetDaoSession, TikuUserExerciseNet mTikuUserExercise) {
        TikuUserBatchNet mTikuUserBatchNet = null;
        // isNet 0 means the batch is local and the exercise id is its primary key. Otherwise the
        // exercise id is the batch's remote id. Returns null when no row is found.
        if (mTikuUserExercise.getIsNet() == 0) {
            List<TikuUserBatch> mTikuUserBatchList = targetDaoSession.getTikuUserBatchDao().queryBuilder()
                    .where(TikuUserBatchDao.Properties.Id.eq(mTikuUserExercise.getExerciseId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(mTikuUserBatchList)) {
                // A local batch is converted so that both paths return TikuUserBatchNet.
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
        TikuUserExerciseNet mResultBean = null;

        // These are the in-progress course paper and course chapter tests of the user. There is no
        // ordering, so when several of them are linked to testId, which one is returned is not
        // fixed.
        List<TikuUserExercise> mTikuUserExerciseList = targetDaoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.ExerciseType.in(
                        ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER.getName()
                ), TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName()), TikuUserExerciseDao.Properties.UserId.eq(userId))
                .list();
        if (CheckUtil.isNotEmpty(mTikuUserExerciseList)) {
            for (TikuUserExercise mTikuUserExercise : mTikuUserExerciseList) {
                // One history query per in-progress record. The first record linked to testId ends
                // the search.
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
        // Takes the highest-Id unfinished record of this type and subject from each table. Ids
        // from the two tables are never compared with each other; the choice between them is made
        // by the sort below.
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
            // At most two candidates: one local, converted, and one synced.
            results.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mTikuUserExerciseList.get(0)));
        }

        if (com.dravadex.yunduoketang.basemodule.util.CheckUtil.isNotEmpty(mTikuUserExerciseNetList)) {
            results.add(mTikuUserExerciseNetList.get(0));
        }

        List<TikuUserExerciseNet> validResults = new ArrayList<>();

        if (com.dravadex.yunduoketang.basemodule.util.CheckUtil.isNotEmpty(results)) {
            for (TikuUserExerciseNet mTikuUserExerciseNet : results) {
                // Candidates that fail checkTikuUserExerciseNetValide are dropped before the
                // choice is made.
                if (checkTikuUserExerciseNetValide(daoSession, selectDaoSession, mTikuUserExerciseNet)) {
                    validResults.add(mTikuUserExerciseNet);
                }
            }
        }

        // After sorting, element 0 is the record returned. With two candidates, this order decides
        // between local and synced.
        Collections.sort(validResults, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet t1, TikuUserExerciseNet t2) {
                if (CheckUtil.isEmpty(t1.getEndTime())) {
                    t1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(t2.getEndTime())) {
                    t2.setEndTime(0L);
                }
                long endTime_1 = t1.getStartTime();
                long endTime_2 = t2.getStartTime();
                if (endTime_1 > endTime_2) {
                    return -1;//返回负值，不交互
                } else if (endTime_1 < endTime_2) {
                    return 1; //返回正值，交互两数位置
                } else {
                    return 0;
                }
            }
        });

        // Null when neither candidate exists or neither is valid.
        if (CheckUtil.isNotEmpty(validResults)) {
            return validResults.get(0);
        }

        return null;
    }
}
