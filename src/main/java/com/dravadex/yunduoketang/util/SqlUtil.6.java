package com.dravadex.yunduoketang.util;

import android.content.Context;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SqlUtil {

    /**
     * Returns the most recent unfinished chapter, 15-minute or paper exercise for the user and
     * subject. Both the local and the net exercise tables are read through mNetDaoSession. Each
     * table contributes at most its highest-Id row, and the result is null when neither yields a
     * valid entry.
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
            // The local row is converted to the net type so that both candidates can be checked
            // and sorted together.
            localAndNetList.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(localList.get(0)));
        }
        if (CheckUtil.isNotEmpty(netList)) {
            localAndNetList.add(netList.get(0));
        }
        List<TikuUserExerciseNet> validLocalAndNetList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(localAndNetList)) {
            for (TikuUserExerciseNet mTikuUserExerciseNet : localAndNetList) {
                // The check also overwrites each candidate's exercise name, so the returned entry
                // carries the current batch or paper name.
                if (checkTikuUserExerciseNetValide(mNetDaoSession, mDaoSession, mTikuUserExerciseNet)) {
                    validLocalAndNetList.add(mTikuUserExerciseNet);
                }
            }
        }
        // Orders newest start time first. Collections.sort is stable, so on equal start times the
        // local entry, added first, stays ahead of the net one. Example: start times 200 (net) and
        // 100 (local) put the net entry first.
        Collections.sort(validLocalAndNetList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                // This rewrites the entry itself, so the returned exercise never carries an empty
                // end time. The end time plays no part in the ordering.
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
     * Returns false for an empty exercise. The 15-minute and chapter types are checked through
     * their batch. Every other type, including an unrecognised one, is treated as a paper looked
     * up by exerciseId.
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
                // The name is set from the batch even when the check fails.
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
     * A paper is valid when at least one of its topic ids exists in the topic table. When no topic
     * ids are found, it returns false before querying.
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

    public static boolean checkTikuUserBatchNetValide(DaoSession mNetDaoSession,
                                                      DaoSession mDaoSession,
                                                      TikuUserBatchNet mTikuUserBatchNet) {
        boolean isValide = false;
        if (CheckUtil.isEmpty(mTikuUserBatchNet)) {
            return isValide;
        }
        List<Integer> remoteIds = new ArrayList<>();
        List<TikuUserBatchTopicNet> mTikuUserBatchTopicNetList = new ArrayList<>();
        // Batch topics are keyed by the local id when isNet is 0 and by the remote id when isNet
        // is 1. Any other value looks up batch 0. isNet, and the id it selects, must be non-null,
        // or the unboxing throws.
        mTikuUserBatchTopicNetList = getBatchTopicNetByBatchId(
                mNetDaoSession,
                (mTikuUserBatchNet.getIsNet().intValue() == 0 ? mTikuUserBatchNet.getId().intValue() :
                        (mTikuUserBatchNet.getIsNet().intValue() == 1 ? mTikuUserBatchNet.getRemoteId().intValue() : 0)),
                mTikuUserBatchNet.getIsNet());
        // An empty batch returns false here, so the IN query never runs with an empty list.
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
     * isNet 0 writes to the local table, after converting back to the local type. isNet 1 writes
     * to the net table. Any other value writes nothing.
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

    public static int getUserExerciseCorrectNum(DaoSession mNetDaoSession,
                                                int userExerciseId,
                                                int userId,
                                                int isNet) {
        long correctNum = 0;
        // Any isNet other than 0 reads the net answer table.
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
     * Sums the scores of correct answers only, and returns 0 when there are none. Example: correct
     * answers scored 2, 2 and 1.5 give 5.5.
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
     * userExerciseId matches the local Id when isNet is 0 and the RemoteId when isNet is 1. Any
     * other isNet returns null.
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
        List<TikuUserExercise> mTikuUserExerciseList = mNetDaoSession.getTikuUserExerciseDao()
                .queryBuilder()
                .where(TikuUserExerciseDao.Properties.Status
                                .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseDao.Properties.UserId.eq(userId),
                        TikuUserExerciseDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> mTikuUserExerciseNetList = new ArrayList<>();
        // When isLocal is true, only the local table is searched.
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
        // Unlike the unfinished lookups, this orders by end time, newest first. An empty end time
        // counts as 0, so such an entry falls behind any record with a real end time. Example: end
        // times 0 and 1500 put the 1500 entry first.
        Collections.sort(mLocalAndNetList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())) {
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())) {
                    o2.setEndTime(0L);
                }
                long i = 0;
                long j = 0;
                // Any exception while reading the end time is swallowed and leaves 0, so that
                // entry sorts last instead of aborting the sort.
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
            // Callers get a non-empty use time for the chosen entry. The other candidate is left
            // as it is.
            if (CheckUtil.isEmpty(mTikuUserExerciseNet.getUseTime())) {
                mTikuUserExerciseNet.setUseTime(0);
            }
            return mLocalAndNetList.get(0);
        }
        return null;
    }

    /**
     * Deletes every existing row for this user and topic before inserting, so this path leaves
     * exactly one row per user and topic.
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
        boolean isCorrect = false;
        String userAnswer = "";
        // If there is no data object, the exception is swallowed and the answer stays empty. An
        // empty answer returns false and leaves the database untouched.
        try {
            userAnswer = mWebCallBackBean.getData().getAnswer();
        } catch (Exception e) {
        }
        if (CheckUtil.isEmpty(userAnswer)) {
            return isCorrect;
        }
        isCorrect = SubjectCommonUtil.getUserAnswerCorrectFlag(mTikuTopic, userAnswer);
        // Only a correct answer clears the wrong-book entry. The user comes from Setting rather
        // than from a parameter.
        if (isCorrect == true) {
            List<TikuUserWrong> mTikuUserWrongList = mDaoSession.getTikuUserWrongDao()
                    .queryBuilder()
                    .where(TikuUserWrongDao.Properties.TopicId.eq(topicId), TikuUserWrongDao.Properties.UserId.eq((int)
                            Setting.getInstance().getUserId()))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(mTikuUserWrongList)) {
                TikuUserWrong mTikuUserWrong = mTikuUserWrongList.get(0);
                // This is a soft delete. DelFlag 1 hides the row from topicWrongList, and SyncFlag
                // 1 queues the change for upload through getUnSyncTikuUserWrong.
                mTikuUserWrong.setSyncFlag(1);
                mTikuUserWrong.setDelFlag(1);
                mDaoSession.getTikuUserWrongDao().update(mTikuUserWrong);
            }
        }
        return isCorrect;
    }

    /**
     * SyncFlag 1 marks rows whose change has not yet been confirmed by the server.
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
     * A local row with a pending upload (SyncFlag 1) for the same user and topic blocks the
     * incoming record, so unsent local changes win. Every other record replaces whatever rows
     * exist for its user and topic.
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

    public static void syncTopicWrongNet(DaoSession daoSession, List<SyncResBean> res) {
        // All responses are applied in one transaction. clientId is matched against the local Id.
        // The server id is stored as RemoteId, and SyncFlag 0 marks the row as uploaded. A
        // response with no matching local row is skipped.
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
     * Returns the highest server id among uploaded rows, or 0 when there are none. Rows still
     * lacking a RemoteId are ignored.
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

    public static int topicWrongNum(DaoSession netDaoSession, DaoSession daoSession, int userId, int subjectId) {
        int num = 0;
        List<Integer> questionIds = SqlUtil.topicWrongList(netDaoSession, daoSession, userId, subjectId);
        num = questionIds.size();
        return num;
    }

    /**
     * Lists non-deleted wrong-book topics for the user and subject. Entries whose topic is absent
     * from netDaoSession's topic table are dropped, so the count can be lower than the number of
     * rows. Ids are not de-duplicated here.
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
                            .queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(mTikuTopic.getRemote_id())).limit(1).list();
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
}
