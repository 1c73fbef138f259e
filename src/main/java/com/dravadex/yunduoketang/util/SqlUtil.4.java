package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.greenrobot.greendao.database.Database;

public class SqlUtil {
    //筛选出用户错题中的题目id
    public static List<Integer> getUserErrorTopicidListByTopicList(List<Integer> topicList,DaoSession daoSession,int userid){
        // An empty or null topic list returns an empty list without touching the database.
        List<Integer> errorTopicidList=new ArrayList();
        if(CheckUtil.isEmpty(topicList)){
            return errorTopicidList;
        }
        // This runs one count query per topic. The result keeps input order, and a topic repeated
        // in topicList is repeated in the result.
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
        return getUserHistoryTopicidListWithType(topicList,daoSession,userid,null);
    }
    //筛选出用户做过的题目id（查询普通答题表和Net答题表）
    public static List<Integer> getUserHistoryTopicidListWithType(List<Integer> topicList, DaoSession daoSession, int userid, List<String> typeList){
        List<Integer> hasdoList=new ArrayList();
        if(CheckUtil.isEmpty(topicList)){
            return hasdoList;
        }
        // Both raw queries share the same IN list, so it is built once from the int topic ids.
        String mSqlIn=CommonUtil.ListToSqlString(topicList);
        Set<Integer> notfinishExerciseidList=new HashSet<>();
        Database database = daoSession.getDatabase();
        //TikuUserExerciseAnswerDao
        String sql = "select topic_id from tiku_user_exercise_answer " +
                "where user_id="+userid+" and topic_id in ("+mSqlIn+")";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            // moveToFirst() returns false on an empty result, so the loop body never runs and
            // nothing is added.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topic_id = cursor.getInt(0);
                    // A topic found in both tables, or several times in one, is listed once. Order
                    // is first seen: plain answer rows first, then Net rows. contains() is a
                    // linear scan, so cost grows with the square of the match count.
                    if(!hasdoList.contains(topic_id)){
                        hasdoList.add(topic_id);
                    }
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The cursor is closed in finally, so it is released even when reading throws.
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
        TikuUserExerciseAnswerNet mTikuUserExerciseAnswer = null;
        // questionAnswerType 0 reads the plain answer table; any other value reads the Net table.
        // Either way the caller gets a TikuUserExerciseAnswerNet, converting the plain row when
        // needed.
        if (questionAnswerType == 0) {
            //普通ExerciseAnswer
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = null;
            // With exerciseid 0 or below, the newest answered row for this topic from any exercise
            // is used. The newest row is picked by descending Id with limit 1.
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
        // Null when no row with a non-empty answer exists.
        return mTikuUserExerciseAnswer;
    }

    public static void clearUserAnswer(TopicActivity topicActivity, int topicid, int exerciseid, int questionAnswerType) {
        // For questionAnswerType 0, a row with KeyMarker 1 is reset rather than deleted, so its
        // marker survives. Unmarked rows are deleted. Any type other than 0 or 1 changes nothing.
        if (questionAnswerType == 0) {
            //标记过的答题记录只重置，否则直接删除
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(1), TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerList)) {
                //更新题目状态
                TikuUserExerciseAnswer tikuUserExerciseAnswer = tikuUserExerciseAnswerList.get(0);
                // Clearing writes an empty answer, CorrectFlag 0 and score 0.0. The answered-count
                // and lookup queries skip empty answers, so the row then counts as not done.
                tikuUserExerciseAnswer.setUserAnswer("");//重置为空串
                tikuUserExerciseAnswer.setCorrectFlag(0);//设置答题错误
                tikuUserExerciseAnswer.setScore(0.0);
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
            // The Net table is only ever reset here, never deleted from. Only the first matching
            // row for this topic, exercise and user is touched.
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




    public static void saveUserAnswer(TopicActivity topicActivity, TikuTopic tikuTopic, int topicid, int exerciseid, WebCallBackBean webCallBackBean, int questionAnswerType) {
        String userAnswer = "";
        // A missing answer, or any exception while reading it (a null getData(), for example),
        // leaves userAnswer empty. That clears the stored answer instead of saving one.
        try {
            userAnswer = webCallBackBean.getData().getAnswer();
        }catch (Exception e){

        }
        if (CheckUtil.isEmpty(userAnswer)) {
            //清除当前用户答题信息
            clearUserAnswer(topicActivity, topicid, exerciseid, questionAnswerType);
            return;
        }
        // Only chapter modes 2 and 6 get a computed score. Every other mode stores 0.0 while still
        // recording CorrectFlag.
        double answersingleScore=0.0;
        if(topicActivity.getmChapterMode() ==2||topicActivity.getmChapterMode() ==6){
            answersingleScore = SubjectCommonUtil.getUserAnswerScore(topicActivity.getGartaroSubjectDaoSession(),topicActivity.getBatchid(),tikuTopic,userAnswer);
        }
        if (questionAnswerType == 0) {
            // At most one row exists per topic, exercise and user as far as this method goes. It
            // updates the first match or inserts a new one, never a second row.
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswerList = topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicid), TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).limit(1).list();
            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, userAnswer) ? 1 : 0;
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
                // New rows start unmarked with ClientId 0. SyncFlag is 1 on every write this class
                // makes.
                tikuUserExerciseAnswer.setKeyMarker(0);
                tikuUserExerciseAnswer.setClientId(0);
                tikuUserExerciseAnswer.setSyncFlag(1);
                topicActivity.getDaoSession().getTikuUserExerciseAnswerDao().insert(tikuUserExerciseAnswer);
            }
        } else {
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
        // Guest-to-login migration holds the session's monitor so callers that synchronize on the
        // same DaoSession do not run alongside it. Rows stored under user id -1 are moved to the
        // logged-in id.
        synchronized (daoSession) {
            long yesLoginuserid = Setting.getInstance().getUserId();
            // The stored user id is a long but these tables hold int ids, so it is narrowed here.
            // A value outside the int range would wrap.
            int mUserId = (int) yesLoginuserid;
            // Tables are moved in order: batch, exercise, answer, wrong, collect. Each updateInTx
            // is its own transaction. An exception stops the remaining tables without a trace, and
            // tables already moved keep the new id.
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
        // Counts only rows with a non-empty answer in the plain answer table for the given user
        // id.
        long count = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(noLoginUserId), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();
        return count;
    }

    public static long getUserExerciseAnswerNum(DaoSession daoSession,  int exerciseid, int user_id,int questionAnswerType,int chapterMode) {
        long hadDoNum = 0;
        // questionAnswerType 0 counts the plain table; any other value counts the Net table. Only
        // rows with a non-empty answer for this exercise and user are counted.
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
        // Only chapter, 15 and paper exercises count toward the finished total.
        List<String> typeList=new ArrayList<>();
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        // Plain-table exercises must also have SyncFlag 1; Net-table exercises need only the
        // finished status. Both counts come from subjectDaoSession. Example: 3 qualifying plain
        // rows plus 2 Net rows gives 5.
        long hadDoNum = subjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),TikuUserExerciseDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseDao.Properties.ExerciseType.in(typeList),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();
        hadDoNum+=subjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseNetDao.Properties.ExerciseType.in(typeList),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();
        return hadDoNum;
    }

}
