package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuChapterDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuSectionDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectBaseActivity;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqlUtil {

    /**
     * 读取题库配置，得到题型和允许组卷的范围
     */
    public static Map<String, Object> getTopicConfig(DaoSession daoSession) {
        // Only the first TikuTopicConfig row is read. A field equal to 0 counts as switched on; a
        // null field is skipped. The map gets "paperType", "allowTopicRange", both or neither, and
        // is empty when the session or config table is empty or a read throws.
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
        // TOPIC_OF_ALL overrides every other option, and then "allowTopicRange" is never put. For
        // example ALL=0 and PAST=0 gives only paperType=TOPIC_OF_ALL.
        if (openConfigs.contains("TOPIC_OF_ALL")) {
            openConfigs.remove("TOPIC_OF_ALL");
            configMap.put("paperType", "TOPIC_OF_ALL");
        } else {
            // The other options are converted only when TOPIC_OF_ALL_NOT_PAPER is on. Without it
            // "allowTopicRange" is still put but stays empty, even if PAST or MODEL are 0.
            if (openConfigs.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                openConfigs.remove("TOPIC_OF_ALL_NOT_PAPER");
                // With ALL_NOT_PAPER=0 and PAST=0, the result is allowTopicRange=[PAPER_TYPE_PAST]
                // and no paperType. With ALL_NOT_PAPER=0 alone, paperType is
                // TOPIC_OF_ALL_NOT_PAPER and allowTopicRange is empty.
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
        // The total is the top-level non-case topics plus the children of top-level case topics; a
        // case topic itself is not counted. For example 10 plain topics and 2 cases of 3 children
        // each gives 16.
        int paperTopicNum = 0;
        // This query counts only top-level topics that are not TOPIC_TYPE_CASE and that also exist
        // in tiku_topic.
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
        // The cursor variable is reused after the first query's finally has closed it. A failing
        // query adds 0 instead of aborting the count.
        try {
            // This query counts the sub-questions whose parent is a top-level case topic of the
            // paper.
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
        TikuUserBatch batch = new TikuUserBatch();
        batch.setBatchName(batchName);
        batch.setBatchType(exerciseType.getName());
        batch.setUserId((int) Setting.getInstance().getUserId());
        batch.setCompanyId((int) Setting.getInstance().getCompanyId());
        batch.setCategoryId(categoryId);
        batch.setSubjectId(subjectId);
        batch.setTotalTopic(topicList.size());
        // The batch is inserted first because its row id, cast to int, becomes the batchId of
        // every batch topic and the exerciseId of the exercise row.
        int batchId = (int) daoSession.getTikuUserBatchDao().insert(batch);
        // An empty topicList still creates a batch and an exercise with totalTopic 0.
        for(Integer topicId : topicList){
            TikuUserBatchTopic batchTopic = new TikuUserBatchTopic();
            batchTopic.setBatchId(batchId);
            batchTopic.setTopicId(topicId);
            daoSession.getTikuUserBatchTopicDao().insert(batchTopic);
        }

        TikuUserExercise insertBean = new TikuUserExercise();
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
        // insertOrReplace means an existing exercise row with the same key is overwritten. The
        // method returns {batchId, exerciseId}.
        int exerciseId = (int) daoSession.getTikuUserExerciseDao().insertOrReplace(insertBean);
        return new int[]{batchId,exerciseId};
    }

    /**
     * 快速测验
     */
    public static int[] createQuickBatch(SubjectBaseActivity subBaseActivity,int topicSize,int subjectId){
        // This returns null when the subject database is missing or no topic is left after
        // filtering. Otherwise it returns {batchId, exerciseId}.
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
        sqlBuilder.append(" and t.company_id = "+Setting.getInstance().getCompanyId());
        sqlBuilder.append(" and t.topic_type not in ('TOPIC_TYPE_ANSWER','TOPIC_TYPE_CASE') ");// 组卷默认过滤答案题目
        sqlBuilder.append(" and t.tiku_subject_id="+subjectId+" ");

        Cursor c = null;
        try {
            c = gartaroSubjectDb.rawQuery(sqlBuilder.toString(), null);
            if (c != null && c.moveToFirst()){
                do{
                    // Only remote_id is read; topic_type is selected but ignored here.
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

        // The target size is min(topicSize, available topics), so asking for more than exist never
        // fails.
        int quickTestTopicSize = topicSize;
        if (allTopicidList.size()<topicSize){
            quickTestTopicSize = allTopicidList.size();
        }

        //去掉历史做题中做过的题目
        List<Integer> userHistoryArray_done  = getUserHistoryTopicidList(allTopicidList,subBaseActivity.getDaoSession(), (int) Setting.getInstance().getUserId());
        // Topics the user has not done yet are preferred. For example, with 50 available,
        // topicSize 20 and 15 done, 20 of the 35 new topics are picked at random. With 45 done,
        // the 5 new ones are topped up with 15 random done ones.
        allTopicidList.removeAll(userHistoryArray_done);
        if (allTopicidList.size()>quickTestTopicSize){
            allTopicidList = RandomDataUtil.generateRandomDataNoRepeat(allTopicidList,quickTestTopicSize);
        } else if (allTopicidList.size()<quickTestTopicSize){
            int diffSize = quickTestTopicSize-allTopicidList.size();
            List<Integer> inCaseUserhistory = RandomDataUtil.generateRandomDataNoRepeat(userHistoryArray_done,diffSize);
            allTopicidList.addAll(inCaseUserhistory);
        }
        // This is reached when the query returned nothing or failed. A toast is shown and no batch
        // is written.
        if (CheckUtil.isEmpty(allTopicidList)){
            YDToastUtil.showStringToast(subBaseActivity,"暂无可用试题");
            return null;
        }

        // The batch's category and subject come from the activity's getters, while the query above
        // filtered by the subjectId argument.
        TikuUserBatch batch = new TikuUserBatch();
        batch.setBatchName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
        batch.setBatchType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        batch.setUserId((int) Setting.getInstance().getUserId());
        batch.setCompanyId((int) Setting.getInstance().getCompanyId());
        batch.setCategoryId(subBaseActivity.getTikuId());
        batch.setSubjectId(subBaseActivity.getSubjectId());
        batch.setTotalTopic(allTopicidList.size());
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
        insertBean.setTopicMode(2);
        int exerciseId = (int) subBaseActivity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(insertBean);
        return new int[]{batchId,exerciseId};
    }

    /**
     * 获取批次题目列表
     */
    public static List<TikuUserBatchTopicNet> getBatchTopicNetByBatchId(DaoSession daoSession,int batchId,int batchType){
        List<TikuUserBatchTopicNet> batchTopicNetList = new ArrayList<>();
        // batchType 0 reads local batch topics and converts them; any other value reads the net
        // table. The result is never null, only possibly empty.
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
                return netList;
            }
        }
        return batchTopicNetList;
    }

    /**
     *通过paperid查询paper及其子题目列表
     */
    public static List<Integer> getBatchTopicNetByPaperId(DaoSession daoSession,int paperId){
        List<Integer> topicidlistall = new ArrayList<>();
        // Top-level, non-case topics of the paper come first. They are kept only if a matching
        // tiku_topic row exists.
        List<TikuPaperTopic> batchTopicList = daoSession.getTikuPaperTopicDao().queryBuilder().where(
                TikuPaperTopicDao.Properties.Paper_id.eq(paperId),TikuPaperTopicDao.Properties.Parent_id.eq(0),
                TikuPaperTopicDao.Properties.Topic_type.notEq(TopicType.TOPIC_TYPE_CASE.name())
        ).list();
        if(CheckUtil.isNotEmpty(batchTopicList)){
            for(int i=0;i<batchTopicList.size();i++){
                List<TikuTopic> tikuTopic = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(batchTopicList.get(i).getTopic_id())).orderAsc(TikuTopicDao.Properties.Remote_id).list();
                if(CheckUtil.isNotEmpty(tikuTopic)){
                    for(int j=0;j<tikuTopic.size();j++){
                        topicidlistall.add(tikuTopic.get(j).getRemote_id());
                    }
                }
            }
        }

        // Sub-questions (parent_id > 0) are appended after the top-level topics. The condition on
        // tt.parent_id drops paper topics with no joined tiku_topic row, despite the left join.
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
        // This returns null when the session is empty, the paper is not found, or the query
        // throws.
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
    public static TikuUserExerciseAnswerNet getUserExerciseAnswerByCollect(DaoSession daoSession,int batchId, int exerciseId
            , int position){
        List<TikuUserExerciseAnswerNet> result = new ArrayList<>();
        TikuUserExerciseAnswerNet selectBeanpLocal = getUserExerciseAnswer(daoSession,batchId, exerciseId, position,0);
        if(CheckUtil.isNotEmpty(selectBeanpLocal)){
            result.add(selectBeanpLocal);
        }
        TikuUserExerciseAnswerNet selectBeanpNet = getUserExerciseAnswer(daoSession, batchId, exerciseId, position,1);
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
        int userWrongnum = 0;
        for(int i=0;i<topicidlistall.size();i++){
            int topicId = topicidlistall.get(i);
            // 不为0，说明该题目在tiku_user_wrong表中存在
            long count = daoSession.getTikuUserWrongDao().queryBuilder().where(
                    TikuUserWrongDao.Properties.UserId.eq(userId),
                    TikuUserWrongDao.Properties.TopicId.eq(topicId)
            ).count();
            if (count > 0) {
                userWrongnum++;
            }
        }
        return userWrongnum;
    }
}
