package com.dravadex.yunduoketang.util;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Static helpers that keep the greenDAO tables for a user's exercises, batches, batch topics and
 * answers in step. Each entity has a local table and a Net table. Where a record carries
 * getIsNet(), 0 picks the local table and 1 picks the Net table; any other value skips the
 * clean-up step. Every insert here goes into a Net table.
 */
public class SqlUtil {


    /**
     * Replaces the Net batch that has the same RemoteId. All existing rows with that RemoteId are
     * deleted first, so the insert leaves a single row for it. An empty or null batch writes
     * nothing.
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
     * Writes the new batch after retiring the old one. Both arguments must be non-empty; otherwise
     * nothing is written, not even the new batch. A local old batch is kept, but its SyncFlag is
     * reset to 0. A Net old batch is deleted by RemoteId.
     */
    public static void syncUserBatchWithDelOld(DaoSession daoSession, TikuUserBatchNet tikuUserBatchNet, TikuUserBatchNet oldTikuUserBatchNet) {
        if (CheckUtil.isEmpty(tikuUserBatchNet) || CheckUtil.isEmpty(oldTikuUserBatchNet)) {
            return;
        }
        if (oldTikuUserBatchNet.getIsNet() == 0) {
            QueryBuilder<TikuUserBatch> tikuUserBatchQueryBuilder = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(oldTikuUserBatchNet.getId()));
            List<TikuUserBatch> list = tikuUserBatchQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                // Only the first matching local row is flagged.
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
        // This runs whatever getIsNet() held. An old record with another value leaves its table
        // untouched, but the new batch is still inserted.
        daoSession.getTikuUserBatchNetDao().insert(tikuUserBatchNet);
    }

    /**
     * Same pattern as syncUserBatchWithDelOld, for exercises. Because both lookups use limit(1),
     * at most one old Net row is deleted even if several share the RemoteId.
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
     * The first element of the old list stands for the whole list: its getIsNet() picks the table
     * and its BatchId picks the rows. Every old topic is therefore expected to share one batch and
     * one origin. Both lists must be non-empty or nothing is written.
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
                // For a local batch, only the first topic found gets SyncFlag 0; the others keep
                // theirs.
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
        // addUserBatchTopic then clears again, using the new list's first element. So a new list
        // whose getIsNet() is 0 also deletes the local topics of its batch.
        addUserBatchTopic(daoSession, tikuUserBatchTopicNetList);
    }

    /**
     * Replaces all topics of one batch. The first element decides both the batch and which table
     * is cleared; the list itself always goes into the Net table. Example: a first element with
     * getIsNet() 1 and BatchId 7 removes every Net topic of batch 7, then inserts the list. The
     * delete and the insert are separate transactions, so a failing insert leaves that batch
     * without topics in the cleared table.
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
     * Local topics take precedence; the Net table is counted only when the local table has none
     * for the batch. Example: 5 local and 20 Net topics give 5; 0 local and 20 Net give 20;
     * neither gives 0.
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
     * Appends the answers to the Net table. Unlike addUserExerciseAnswer, nothing is deleted
     * first.
     */
    public static void syncUserExerciseAnswer(DaoSession daoSession, List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswerNetList)) {
            return;
        }
        daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswerNetList);
    }

    /**
     * Same shape as syncUserBatchTopicWithDelOld, for answers. Rows are keyed by the
     * UserExerciseId of the first old answer. For a local exercise, only the first answer found
     * gets SyncFlag 0.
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
     * Replaces every answer of one exercise, chosen by the first element's UserExerciseId. That
     * element's getIsNet() picks the table to clear, and the list always goes into the Net table.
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
     * Unlike addUserExerciseAnswer, each answer is handled on its own and keyed by the pair
     * UserExerciseId and TopicId. One list may therefore mix exercises and origins, and only the
     * answer for the matching topic is replaced. Each insert is its own transaction.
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
            // The insert follows the delete inside the loop. So a later item with getIsNet() 1 and
            // the same pair removes the row an earlier item just inserted, and the last one wins.
            daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswerNet);
        }

    }

    /**
     * Returns the highest RemoteId among the user's Net exercises, or 0 when there is none. Any
     * exception during the query also yields 0, so 0 does not distinguish an empty table from a
     * failed read.
     */
    public static int getUserExerciseMaxid(DaoSession daoSession, int userId) {
        int remoteId = 0;
        try {
            // isNotNull keeps rows without a RemoteId out. orderDesc with limit(1) fetches only
            // the top row.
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
     * Inserts without replacing, unlike syncUserExerciseWithDelOld. An empty or null exercise is
     * ignored.
     */
    public static void syncUserExercise(DaoSession daoSession, TikuUserExerciseNet tikuUserExerciseNet) {
        if (CheckUtil.isEmpty(tikuUserExerciseNet)) {
            return;
        }
        daoSession.getTikuUserExerciseNetDao().insertInTx(tikuUserExerciseNet);
    }

    /**
     * Marks one exercise of the user as finished. userExerciseId is matched against Id when isNet
     * is 0 and against RemoteId when isNet is 1. Any other isNet, or no matching row, changes
     * nothing.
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
        // Both SyncFlag 1 and finished status are required. No order is set, so the database
        // decides which qualifying exercise comes back, and limit(1) returns one per call.
        QueryBuilder<TikuUserExerciseNet> tikuUserExerciseNetQueryBuilder = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.SyncFlag.eq(1), TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId)).limit(1);
        List<TikuUserExerciseNet> tikuUserExerciseNetList = tikuUserExerciseNetQueryBuilder.list();
        if (CheckUtil.isNotEmpty(tikuUserExerciseNetList)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = tikuUserExerciseNetList.get(0);
            // A Net exercise's ClientId is its own RemoteId. The entity is changed in memory only;
            // no update is issued here.
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);
            QueryBuilder<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetQueryBuilder = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getRemoteId()), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId));
            List<TikuUserExerciseAnswerNet> list = tikuUserExerciseAnswerNetQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = list.get(i);
                    // Answers get the exercise's RemoteId as their ClientId, not their own, which
                    // ties them to the exercise in the bean.
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    list.set(i, tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(list);
            ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            // In this branch, only EXERCISE_TYPE_15 and EXERCISE_TYPE_CHAPTER bring a batch. The
            // exercise's ExerciseId is looked up as a batch RemoteId.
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
                        // The topic list is set only when topics exist; otherwise the bean keeps
                        // whatever it holds by default.
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatphTopicList);
                    }
                }
            }
        }
        // A Net result wins; the local table is read only when no Net exercise qualified.
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
            return tikuUserExeriseBean;
        }
        QueryBuilder<TikuUserExercise> tikuUserExerciseQueryBuilder = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.UserId.eq(userId)).limit(1);
        tikuUserExerciseList = tikuUserExerciseQueryBuilder.list();
        if (CheckUtil.isNotEmpty(tikuUserExerciseList)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExercise tikuUserExercise = tikuUserExerciseList.get(0);
            // The local row is converted to the Net form, so both branches hand back the same
            // types.
            TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercise);
            // A RemoteId that CheckUtil counts as empty becomes 0. An exercise never given one
            // therefore goes out with RemoteId 0 and ClientId 0.
            if (CheckUtil.isEmpty(tikuUserExerciseNet.getRemoteId())) {
                tikuUserExerciseNet.setRemoteId(0);
            }
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);
            // Local answers are matched by the exercise's Id, whereas the Net branch matches by
            // RemoteId.
            QueryBuilder<TikuUserExerciseAnswer> tikuUserExerciseAnswerQueryBuilder = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getId()), TikuUserExerciseAnswerDao.Properties.UserId.eq(userId));
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = new ArrayList<>();
            List<TikuUserExerciseAnswer> list = tikuUserExerciseAnswerQueryBuilder.list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(list.get(i));
                    if (CheckUtil.isEmpty(tikuUserExerciseAnswerNet.getRemoteId())) {
                        tikuUserExerciseAnswerNet.setRemoteId(0);
                    }
                    // As in the Net branch, each answer's ClientId is the exercise's RemoteId,
                    // which here may be 0.
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNetList.add(tikuUserExerciseAnswerNet);
                }
            }
            // In this branch the answer list is always set, and it is empty when there are no
            // answers.
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNetList);
            ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            // The local branch also accepts EXERCISE_TYPE_COURSECHAPTER. Its batch is the local
            // one whose Id equals ExerciseId.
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
                    // Topics of a local batch are found by the batch's Id, not its RemoteId.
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
            // Course types also carry the after-test history and its result, both only when a
            // history is found for the exercise's Id.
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
        // Returns null when neither table holds a finished exercise with SyncFlag 1 for this user.
        return tikuUserExeriseBean;
    }

}
