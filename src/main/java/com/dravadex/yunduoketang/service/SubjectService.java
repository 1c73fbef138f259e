/*
 * Two-way sync, run as background work, of the user's question-bank data between the local
 * database and the server: wrong answers, collected topics, and exercise records with their
 * batches, topics and answers. Work is queued by startService with a type extra, and onHandleWork
 * picks which chains to start. Each request's success callback passes the response to an AsyncTask
 * on the thread pool, which parses it, writes inside a DaoSession transaction and then starts the
 * next step. So chains keep running after onHandleWork returns. They share mDaoSession,
 * preMaxNetUserRecord and the YunApplation.isTikuSyning flag, which record chains clear when they
 * end or fail.
 */
package com.dravadex.yunduoketang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.List;

/**
 * As a JobIntentService, queued intents are handed to onHandleWork one at a time on a background
 * worker thread.
 */
public class SubjectService extends JobIntentService {

    /**
     * Fetched anew in each onHandleWork and then read by every later callback and transaction of
     * the chains it starts.
     */
    private DaoSession mDaoSession;
    /**
     * Intent extra key whose value is SYNC_WRONG_COLLECT or SYNC_USERRECORD, compared without
     * regard to case.
     */
    public  static   final  String KEY_TYPE = "key_type";

    public final static  String SYNC_WRONG_COLLECT = "sync_Wrong_collect";

    public final static  String SYNC_USERRECORD = "sync_UserRecord";

    /**
     * Overwritten from the intent in each onHandleWork; the initial value is also the fallback
     * when the extra is missing.
     */
    String type = SYNC_WRONG_COLLECT;
    /**
     * enqueueWork expects one constant job id for all work sent to this service class.
     */
    private static final int JOB_ID = 1001;

    /**
     * Local max exercise id sent with the last queryLastExercise request of this run, or -1 before
     * the first request; seeing it unchanged ends paging.
     */
    int preMaxNetUserRecord = -1;


    /**
     * Pause in milliseconds before each exercise-record request, so paging and submitting do not
     * send back-to-back calls.
     */
    private  int SYN_TIME_SPACE = 100;

    /**
     * The type decides which chains onHandleWork starts; any other value runs nothing beyond the
     * user check.
     */
    public static void startService(Context context, String type){
        Intent intent = new Intent(context, SubjectService.class);
        intent.putExtra(KEY_TYPE, type);
        enqueueWork(context, SubjectService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        mDaoSession = DaoInstance.getInstance().getDaoSession();
        Bundle bundle = intent.getExtras();
        type = BundleUtil.getStringFormBundle(bundle, KEY_TYPE, SYNC_WRONG_COLLECT);
        // Users that Setting marks as not valid get no sync at all, not even the server pulls.
        if (Setting.getInstance().isUnValidUser())
            return;
        
        // Reset so the first record comparison in this run cannot match and a request is always
        // sent.
        preMaxNetUserRecord = -1;
        // Wrong and collect sync each pull server rows first and then push local unsynced rows;
        // their responses are handled on separate AsyncTasks, so the pushes come later.
        if (SYNC_WRONG_COLLECT.equalsIgnoreCase(type)) {
            synNetUserWrong();
            synNetUserCollect();
            // false here: after paging pulls server records, the chain clears the flag and does
            // not submit local records.
            if (!YunApplation.isTikuSyning)
                synNetUserRecord(false);
            
        } else if (SYNC_USERRECORD.equalsIgnoreCase(type)){
            
            // true here: once paging ends, local unsubmitted records are pushed one by one through
            // synLocalUserRecord.
            if (!YunApplation.isTikuSyning)
                synNetUserRecord(true);
        }


        
    }

    /**
     * Pages server exercise records into the database by recursion. Example: on the first call pre
     * is -1 and the local max is 40, so pre becomes 40 and maxId 40 is sent. If the stored page
     * lifts the local max to 45, the next call sends 45. If no new rows arrive the max stays at
     * 45, matches pre, and paging stops.
     */
    private void synNetUserRecord(final boolean isSynLocal){
        int userExerciseMaxid = SqlUtil.getUserExerciseMaxid(mDaoSession, (int) Setting.getInstance().getUserId());
        // An unchanged local max after a request means the last page added nothing, so this is the
        // end point of the pull.
        if (preMaxNetUserRecord != -1 && preMaxNetUserRecord == userExerciseMaxid) {
            if (isSynLocal) {
                synLocalUserRecord();
                return;
            }
            else {
                YunApplation.isTikuSyning = false;
                return;
            }
        }
        // Stored before the request so the next recursive call can tell whether this page moved
        // the max.
        preMaxNetUserRecord = userExerciseMaxid;
        try {
            // An interrupt during the pause is swallowed and the request still goes out.
            Thread.sleep(SYN_TIME_SPACE);
        } catch (Exception e) {
        }

        JsonObject param = BasicBean.newInstance(this);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        // At most five records per page; thumb and maxId are passed as they stand to the server.
        param.addProperty("pageSize", 5);
        param.addProperty("thumb", 1);
        param.addProperty("maxId", userExerciseMaxid);
        NetManager.getApiData("tiku/queryLastExercise", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                // A failed request ends the record chain and clears the shared flag so a later run
                // can sync again.
                YunApplation.isTikuSyning = false;
            }

            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {

                // Parsing and transactions run on the thread pool, not in the subscriber callback.
                new AsyncTask(){
                    @Override
                    protected Object doInBackground(Object[] params) {
                        manageQueryLastExercise(stringResponse, isSynLocal);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            }
        });

    }

    /**
     * Stores one page of server exercise records and then calls synNetUserRecord again for the
     * next page. A body that fails to parse, or a flag other than 0, returns without that call and
     * stops the chain.
     */
    private void manageQueryLastExercise(Response<String> response, final boolean isSynLocal){

        GartaroApiResult<JsonArray> json2Bean = null;
        try {
            json2Bean = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonArray>>() {
            });
            
        }catch (Exception e){

        }

        // A parse exception leaves json2Bean null, so it is handled the same as a failed flag.
        if (CheckUtil.isEmpty(json2Bean) || json2Bean.getFlag() != 0 )
            return;

        JsonArray data = json2Bean.getData();
        if (CheckUtil.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0, count = data.size(); i < count; i++) {
                JsonObject ob = data.get(i).getAsJsonObject();
                // Each array element holds tikuUserExercise, an optional tikuUserBatch,
                // tikuUserBatchTopicList and tikuUserExerciseAnswerList.
                final TikuUserExerciseNet tikuUserExercise = JsonUtil.json2Bean(ob.getAsJsonObject("tikuUserExercise").toString(), TikuUserExerciseNet.class);
                if (CheckUtil.isNotEmpty(tikuUserExercise)) {
                    // Moves the server id into remoteId, clears the local id, marks the row as
                    // from the net and sets syncFlag to 0; the batch, topic and answer rows below
                    // get the same treatment.
                    tikuUserExercise.setRemoteId(tikuUserExercise.getId().intValue());
                    tikuUserExercise.setId(null);
                    tikuUserExercise.setIsNet(1);
                    tikuUserExercise.setSyncFlag(0);
                    // Finished exercises with no use time are stored with 0 so the field always
                    // has a number.
                    if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equalsIgnoreCase(tikuUserExercise.getStatus())){
                        //已经完成
                        if (CheckUtil.isEmpty(tikuUserExercise.getUseTime())){
                            tikuUserExercise.setUseTime(0);
                        }
                    }
                }
                
                final TikuUserBatchNet tb;
                // Only EXERCISE_TYPE_15 and chapter exercises carry a batch; for other types tb
                // stays null and syncUserBatch gets null.
                boolean needBatch = ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(tikuUserExercise.getExerciseType())  ||
                        ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(tikuUserExercise.getExerciseType());
                if (!CheckUtil.isNotEmpty(tikuUserExercise) || !needBatch){
                    tb = null;
                } else {
                    try {
                        tb = JsonUtil.json2Bean(ob.getAsJsonObject("tikuUserBatch").toString(), TikuUserBatchNet.class);
                        if (CheckUtil.isNotEmpty(tb)) {
                            tb.setRemoteId(tb.getId().intValue());
                            tb.setId(null);
                            tb.setIsNet(1);
                            tb.setSyncFlag(0);
                        }
                        
                    }catch (Exception e){
                        // When the batch fails to parse the whole element is skipped, so its
                        // exercise, topics and answers are not stored either.
                        continue;
                    }
                   
                }

                final List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(ob.getAsJsonArray("tikuUserBatchTopicList").toString(), new TypeToken<List<TikuUserBatchTopicNet>>(){});
                if (CheckUtil.isNotEmpty(tbnetList)){
                    for (int i2 = 0, count2 = tbnetList.size(); i2 < count2; i2++){
                        TikuUserBatchTopicNet bn = tbnetList.get(i2);
                        bn.setRemoteId(bn.getId().intValue());
                        bn.setId(null);
                        bn.setIsNet(1);
                        bn.setSyncFlag(0);
                        tbnetList.set(i2, bn);
                    }
                }

                // The answer list may be missing or empty in the response; then teList is null and
                // syncUserExerciseAnswer gets null.
                final List<TikuUserExerciseAnswerNet> teList;
                JsonArray asJsonArray = ob.getAsJsonArray("tikuUserExerciseAnswerList");
                if (CheckUtil.isNotEmpty(asJsonArray)){
                    teList = JsonUtil.json2List(asJsonArray.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>(){});
                    if (CheckUtil.isNotEmpty(teList)){
                        for (int i3 = 0, count3 = teList.size(); i3 < count3; i3++){
                            TikuUserExerciseAnswerNet teNet = teList.get(i3);
                            teNet.setRemoteId(teNet.getId().intValue());
                            teNet.setId(null);
                            teNet.setIsNet(1);
                            teNet.setSyncFlag(0);
                            teList.set(i3, teNet);
                        }
                    }
                    
                } else {
                    teList = null;
                }
                // The four writes for one element commit together, so an exercise is not stored
                // without its batch, answers and topics.
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.syncUserBatch(mDaoSession, tb);

                        SqlUtil.syncUserExercise(mDaoSession, tikuUserExercise);

                        SqlUtil.syncUserExerciseAnswer(mDaoSession, teList);

                        SqlUtil.addUserBatchTopic(mDaoSession, tbnetList);
                    }
                });
            }

        }
        // Recursion keeps going until the local max id stops changing.
        synNetUserRecord(isSynLocal);

    }

    /**
     * Submits one unsubmitted local exercise bundle per call; manageSubmitPaper calls back here,
     * so the loop ends when none remain or a step fails.
     */
    private void synLocalUserRecord(){
        final TikuUserExeriseBean tb = SqlUtil.getUnTikuUserExeriseBean(mDaoSession, (int) Setting.getInstance().getUserId());
        // Nothing left to send: the record chain ends here with the shared flag cleared.
        if (CheckUtil.isEmpty(tb)){
            //未找到需要上传的数据
            YunApplation.isTikuSyning = false;
        }
        else {
            try {
                Thread.sleep(SYN_TIME_SPACE);
            } catch (Exception e) {
            }
            // The bean is turned into JSON text and parsed back into a JsonObject so it can be
            // nested under data.
            JsonObject asJsonObject = new JsonParser().parse(JsonUtil.bean2Json(tb)).getAsJsonObject();
            JsonObject param = BasicBean.newInstance(this);
            param.addProperty("token", Setting.getInstance().getToken());
            param.addProperty("userId", Setting.getInstance().getUserId());
            param.add("data", asJsonObject);
            NetManager.getApiData("tiku/submitPaper", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleError(Throwable e) {
                    YunApplation.isTikuSyning = false;
                }

                @Override
                protected void onHandleSuccess(final Response<String> stringResponse) {
                    
                    new AsyncTask(){

                        @Override
                        protected Object doInBackground(Object[] params) {
                            manageSubmitPaper(stringResponse, tb);
                            return null;
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
        }

    }

    /**
     * The server returns the saved rows with its own ids. These replace the local rows the bundle
     * was built from, so each record exists once, now linked by remoteId.
     */
    private void manageSubmitPaper(Response<String> response, TikuUserExeriseBean tb){
        try {
            GartaroApiResult<JsonObject> json2Bean = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
            });
            // A flag other than 0 or empty data returns without calling synLocalUserRecord and
            // without clearing the flag, which ends the loop.
            if (json2Bean.getFlag() != 0 )
                return;
            JsonObject data = json2Bean.getData();
            if (CheckUtil.isEmpty(data)){
                return;
            }
            TikuUserBatchNet warpTikuUserBatch = null;
            // The batch is optional in the reply; a missing or broken one leaves the copy null and
            // the rest still syncs.
            try {
                warpTikuUserBatch = JsonUtil.json2Bean(data.getAsJsonObject("tikuUserBatch").toString(), TikuUserBatchNet.class);
                if (CheckUtil.isNotEmpty(warpTikuUserBatch)) {
                    warpTikuUserBatch.setRemoteId(warpTikuUserBatch.getId().intValue());
                    warpTikuUserBatch.setId(null);
                    warpTikuUserBatch.setIsNet(1);
                    warpTikuUserBatch.setSyncFlag(0);
                }
            }catch (Exception e){
            }

            final TikuUserBatchNet tikuUserBatchCopy = warpTikuUserBatch;
            // Unlike the batch, a missing exercise, topic list or answer list throws, and the
            // outer catch ends the chain.
            final TikuUserExerciseNet tikuUserExerciseCopy = JsonUtil.json2Bean(data.getAsJsonObject("tikuUserExercise").toString(), TikuUserExerciseNet.class);
            if (CheckUtil.isNotEmpty(tikuUserExerciseCopy)) {
                tikuUserExerciseCopy.setRemoteId(tikuUserExerciseCopy.getId().intValue());
                tikuUserExerciseCopy.setId(null);
                tikuUserExerciseCopy.setIsNet(1);
                tikuUserExerciseCopy.setSyncFlag(0);
            }

            final List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(data.getAsJsonArray("tikuUserBatchTopicList").toString(), new TypeToken<List<TikuUserBatchTopicNet>>(){});
            if (CheckUtil.isNotEmpty(tbnetList)){
                for (int i2 = 0, count2 = tbnetList.size(); i2 < count2; i2++){
                    TikuUserBatchTopicNet bn = tbnetList.get(i2);
                    bn.setRemoteId(bn.getId().intValue());
                    bn.setId(null);
                    bn.setIsNet(1);
                    bn.setSyncFlag(0);
                    tbnetList.set(i2, bn);
                }
            }

            final List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(data.getAsJsonArray("tikuUserExerciseAnswerList").toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>(){});
            if (CheckUtil.isNotEmpty(teList)){
                for (int i2 = 0, count2 = teList.size(); i2 < count2; i2++){
                    TikuUserExerciseAnswerNet bn = teList.get(i2);
                    bn.setRemoteId(bn.getId().intValue());
                    bn.setId(null);
                    bn.setIsNet(1);
                    bn.setSyncFlag(0);
                    teList.set(i2, bn);
                }
            }

            // Each WithDelOld call gets the new server rows and the matching old local rows from
            // tb, and the after-test history tied to the bundle is cleared in the same
            // transaction.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    SqlUtil.syncUserBatchWithDelOld(mDaoSession, tikuUserBatchCopy, tb.getTikuUserBatch());

                    SqlUtil.syncUserExerciseWithDelOld(mDaoSession, tikuUserExerciseCopy, tb.getTikuUserExercise());

                    SqlUtil.syncUserBatchTopicWithDelOld(mDaoSession, tbnetList, tb.getTikuUserBatchTopicList());

                    SqlUtil.syncUserExerciseAnswerWithDelOld(mDaoSession, teList, tb.getTikuUserExerciseAnswerList());

                    SqlUtil.clearCourseAfterTestHis(mDaoSession, tb.getCourseAfterTestHis());
                }
            });

            // Loops to the next unsubmitted bundle; it only runs when every earlier step
            // succeeded.
            synLocalUserRecord();
        } catch (Exception e) {
            YunApplation.isTikuSyning = false;
        }

    }


    /**
     * maxId is the highest collect id stored locally for the user, so the server sends only newer
     * rows. Only the success callback is overridden, so a failed request runs no further steps
     * here.
     */
    private void synNetUserCollect(){
        JsonObject param = BasicBean.newInstanceIncludeMore(this);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        param.addProperty("maxId", SqlUtil.getTopicCollectMaxid(mDaoSession, (int) Setting.getInstance().getUserId()));
        NetManager.getApiData("tiku/queryUserCollect", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask(){
                    @Override
                    protected Object doInBackground(Object[] params) {
                        manageQueryUserCollect(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    /**
     * Stores the pulled collect rows and then pushes local unsynced ones; a null data array skips
     * both steps.
     */
    private void manageQueryUserCollect(Response<String> response) {
        GartaroApiResult<JsonArray> json2Bean = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonArray>>() {
        });
        if (json2Bean.getFlag() != 0 )
            return;
        final JsonArray data = json2Bean.getData();
        if (CheckUtil.isNotEmpty(data)){
            final List<TikuUserCollect> netWrongList = JsonUtil.json2List(data.toString(), new TypeToken<List<TikuUserCollect>>(){});
            if (CheckUtil.isNotEmpty(netWrongList)) {
                for (int i = 0, count = netWrongList.size(); i < count; i++) {
                    TikuUserCollect tuc = netWrongList.get(i);
                    // Server id moves to remoteId and the local id is cleared; unlike exercise
                    // rows, isNet is not set here.
                    tuc.setRemoteId(tuc.getId().intValue());
                    tuc.setId(null);
                    tuc.setSyncFlag(0);
                }
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.syncTopicCollect(SubjectService.this,mDaoSession, (int) Setting.getInstance().getUserId(),netWrongList);
                    }
                });
                
            }
            // The push waits until the pull is stored in the database.
            synLocalUserCollect();

        }
    }

    /**
     * Sends every collect row that SqlUtil reports as unsynced for the user; with none, no request
     * is made.
     */
    private void synLocalUserCollect(){
        JsonObject param = BasicBean.newInstanceIncludeMore(this);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        List<TikuUserCollect> unSyncTikuUserCollect = SqlUtil.getUnSyncTikuUserCollect(mDaoSession, (int) Setting.getInstance().getUserId());
        if (CheckUtil.isEmpty(unSyncTikuUserCollect))
                return;
        JsonArray jsonArray = new JsonParser().parse(JsonUtil.list2Json(unSyncTikuUserCollect)).getAsJsonArray();
        param.add("data", jsonArray);
        NetManager.getApiData("tiku/syncUserCollect", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {

                new AsyncTask(){

                    @Override
                    protected Object doInBackground(Object[] params) {
                        manageSyncUserCollect(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    /**
     * The reply lists SyncResBean results, which syncTopicCollectNet applies to the local collect
     * rows; a flag other than 0 leaves them unchanged.
     */
    private void manageSyncUserCollect(Response<String> response){
        GartaroApiListResult<SyncResBean> syncResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<SyncResBean>>() {
        });
        if (syncResult.getFlag() != 0 )
            return;
        List<SyncResBean> data = syncResult.getData();
        SqlUtil.syncTopicCollectNet(mDaoSession, data);
    }


    /**
     * Same pull-then-push pattern as collects, for wrong-answer rows, starting after the highest
     * local wrong id.
     */
    private void synNetUserWrong(){
        JsonObject param = BasicBean.newInstanceIncludeMore(this);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        param.addProperty("maxId", SqlUtil.getTopicWrongMaxid(mDaoSession, (int) Setting.getInstance().getUserId()));
        NetManager.getApiData("tiku/queryUserWrong", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask(){

                    @Override
                    protected Object doInBackground(Object[] params) {
                        manageSynNetUserWrong(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    /**
     * Stores server wrong rows in one transaction and then pushes local unsynced ones; a null data
     * array skips both.
     */
    private void manageSynNetUserWrong(Response<String> response){
        GartaroApiResult<JsonArray> json2Bean = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonArray>>() {
        });
        if (json2Bean.getFlag() != 0 )
            return;
        final JsonArray data = json2Bean.getData();
        if (CheckUtil.isNotEmpty(data)){
            final List<TikuUserWrong> netWrongList = JsonUtil.json2List(data.toString(), new TypeToken<List<TikuUserWrong>>(){});
            if (CheckUtil.isNotEmpty(netWrongList)) {
                for (int i = 0, count = netWrongList.size(); i < count; i++) {
                    TikuUserWrong tuw = netWrongList.get(i);
                    tuw.setRemoteId(tuw.getId().intValue());
                    tuw.setId(null);
                    tuw.setSyncFlag(0);
                }

                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.syncTikuUserWrong(mDaoSession,netWrongList);
                    }
                });
            }
            
            synLocalUserWrong();
        }
    }

    /**
     * Sends every wrong row that SqlUtil reports as unsynced for the user; with none, no request
     * is made.
     */
    private void synLocalUserWrong(){
        JsonObject param = BasicBean.newInstanceIncludeMore(this);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        List<TikuUserWrong> unSyncTikuUserWrong = SqlUtil.getUnSyncTikuUserWrong(mDaoSession, (int) Setting.getInstance().getUserId());
        if (CheckUtil.isEmpty(unSyncTikuUserWrong))
            return;
        JsonUtil.getGson();
        JsonArray jsonArray = new JsonParser().parse(JsonUtil.list2Json(unSyncTikuUserWrong)).getAsJsonArray();
        param.add("data", jsonArray);
        NetManager.getApiData("tiku/syncUserWrong", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask(){

                    @Override
                    protected Object doInBackground(Object[] params) {
                        manageSynLocalUserWrong(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    /**
     * Applies the server's per-row results to local wrong rows through syncTopicWrongNet, unless
     * the flag is not 0.
     */
    private void manageSynLocalUserWrong(Response<String> response){
        GartaroApiListResult<SyncResBean> syncResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<SyncResBean>>() {
        });
        if (syncResult.getFlag() != 0 )
            return;
        List<SyncResBean> data = syncResult.getData();
        SqlUtil.syncTopicWrongNet(mDaoSession, data);
    }

}
