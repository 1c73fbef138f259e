/*
 * Prepares and opens an after-class test for a lecture. initTiKu2Data asks the server to generate
 * the exercise and opens the 2.0 question screen with the returned id. initData works locally
 * instead: it resumes a stored unfinished exercise, or it picks a test bean (for papers, after a
 * permission request). refreshData then checks the subject question database against the server,
 * and downloads and unzips it when it is out of date. A main-thread Handler brings the unzip
 * result back, and toStep1 creates or resumes the batch, records history and starts TopicActivity.
 * Fields such as ete, unFinishExercise, currentTestBean, mTikuId, mSubjectId and the static cpt
 * carry state between these asynchronous steps.
 */
package com.dravadex.yunduoketang.data;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.database.GartaroSubjectOpenHelper;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckTikuVersionBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.RandomDataUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.util.download.AsyncTask;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.bean.CheckVideoPlayAndCourseTestBean;
import com.dravadex.yunduoketang.view.bean.TestBean;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one activity, the app's main DaoSession and a NetManager. The state
 * fields are read by later callbacks, so they reflect whichever initData or refreshData call ran
 * last on this instance.
 */
public class ExaminationManager {


    private BaseActivity mCtx;

    /**
     * mTikuId holds the category id passed to refreshData. Both ids are set there and later read
     * by unZip, batch creation and the extras sent to TopicActivity.
     */
    public int mTikuId;
    public int mSubjectId;

    private NetManager mNetManager;

    private DaoSession mDaoSession;

    private ExaminationManager(BaseActivity ctx, DaoSession daoSession, NetManager netManager) {
        this.mCtx = ctx;
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
    }


    /**
     * This is the only way to build an instance, since the constructor is private.
     */
    public static ExaminationManager newInstance(BaseActivity ctx, DaoSession daoSession, NetManager netManager) {
        return new ExaminationManager(ctx, daoSession, netManager);
    }


    /**
     * Reads topic configuration from the main session through SqlUtil, not from the per-subject
     * database.
     */
    public Map<String, Object> getGartaroSubjectTikuConfig() {
        return SqlUtil.getTopicConfig(getDaoSession());
    }


    private DaoSession getDaoSession() {
        return mDaoSession;
    }

    SQLiteDatabase gartaroSubjectDb;

    /**
     * Opens the per-subject question database on first use, at the path stored in the first
     * TikuDBVersion row whose subject equals mSubjectId. It returns null when no such row exists.
     * Once opened, the handle is kept and returned on later calls even if mSubjectId changes.
     */
    public SQLiteDatabase getGartaroSubjectDb() {
        if (CheckUtil.isEmpty(gartaroSubjectDb)) {
            List<TikuDBVersion> tikuDBVersions = getDaoSession().getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tikuDBVersions)) {
                String localPath = tikuDBVersions.get(0).getPath();
                gartaroSubjectDb = new GartaroSubjectOpenHelper(mCtx, localPath).getWritableDatabase();
            }
        }
        return gartaroSubjectDb;
    }

    DaoSession gartaroSubjectDaoSession;

    /**
     * Builds a DaoSession over getGartaroSubjectDb on first call and caches it. The paper and
     * section lookups in toStep1 and createChapterBatchTopic go through it.
     */
    public DaoSession getGartaroSubjectDaoSession() {
        if (CheckUtil.isEmpty(gartaroSubjectDaoSession)) {
            gartaroSubjectDb = getGartaroSubjectDb();
            gartaroSubjectDaoSession = new DaoMaster(gartaroSubjectDb).newSession();
        }
        return gartaroSubjectDaoSession;
    }


    private ProgressDialog mLoadDialog;

    /**
     * Creates the dialog once, so show and hide always act on the same instance.
     */
    public Dialog getIProgressDialog() {
        if (mLoadDialog == null)
            mLoadDialog = new ProgressDialog(mCtx);
        return mLoadDialog;
    }


    /**
     * The isShowing guard keeps repeated calls from stacking. refreshData shows the dialog, and it
     * stays up through the version check, download and unzip until toStep1 or errorHint hides it.
     */
    private void showProgressDialog() {
        Dialog d = getIProgressDialog();
        if (!d.isShowing()) {
            d.show();
        }
    }

    private void hideProgressDialog() {
        Dialog d = getIProgressDialog();
        if (d.isShowing()) {
            d.dismiss();
        }
    }


    // 课后测验：服务端生成练习后打开题库2.0做题页
    public void initTiKu2Data(CheckVideoPlayAndCourseTestBean checkBean) {
        // The first bean supplies the category, subject, chapter and paper ids, so an empty
        // bingData stops here with an error notice and no request.
        JsonObject paramMap = BasicBean.newInstanceIncludeMore(YunApplation.context);
        if (CheckUtil.isEmpty(checkBean.getBingData())) {
            mCtx.noticeError("服务器数据异常");
            return;
        }
        TestBean firstBean = checkBean.getBingData().get(0);
        // Chapter tests send chapter/section ids, the topic count and the continue flag as
        // examLimit. Paper tests send the paper id and the same flag as testLimit. Other test
        // types add neither group.
        if ("chapter".equalsIgnoreCase(checkBean.getTestType())) {
            paramMap.addProperty("chapterId", firstBean.getChapterId());
            paramMap.addProperty("sectionId", firstBean.getSectionId());
            paramMap.addProperty("exerciseId", firstBean.getChapterId());
            paramMap.addProperty("nodeId", firstBean.getSectionId());
            paramMap.addProperty("passScore", checkBean.getTestScore());
            paramMap.addProperty("examLimit", checkBean.isAllowContinue());
            paramMap.addProperty("examNum", checkBean.getTestTopicNum());

        } else if ("paper".equalsIgnoreCase(checkBean.getTestType())) {
            paramMap.addProperty("paperId", firstBean.getPaperId());
            paramMap.addProperty("passScore", checkBean.getTestScore());
            paramMap.addProperty("testLimit", checkBean.isAllowContinue());
        }
        paramMap.addProperty("categoryId", firstBean.getCategoryId());
        paramMap.addProperty("subjectId", firstBean.getSubjectId());
        // For chapter tests, the exerciseId set earlier from the chapter id is replaced here by
        // the lecture id, since JsonObject.addProperty overwrites an existing member with the same
        // name.
        paramMap.addProperty("exerciseId", checkBean.getLectureId());
        paramMap.addProperty("testName", checkBean.getLectureName());
        // The supplying company id is used only when present and positive; otherwise the current
        // user's company from Setting is sent.
        if (CheckUtil.isNotEmpty(checkBean.getSupplyCompanyId()) && checkBean.getSupplyCompanyId() > 0) {
            paramMap.addProperty("companyId", String.valueOf(checkBean.getSupplyCompanyId()));
        } else {
            paramMap.addProperty("companyId", String.valueOf(Setting.getInstance().getCompanyId()));
        }
        paramMap.addProperty("userId", String.valueOf(Setting.getInstance().getUserId()));
        paramMap.addProperty("schoolId", "" + (Setting.getInstance().getSchoolId()));

        // A new Dagger component is built on each call to obtain the NetTikuManager for this
        // request.
        NetTikuManager netTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        netTikuManager.postApiDataNoCache("question/v1/exercise/afterClassTest/generate", paramMap).subscribe(new GartaroProgressSubscriber<Response<String>>(mCtx, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<String> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<String>>() {
                });
                // A code of 1 means success, and data carries the generated exercise id as a
                // numeric string parsed to long. Chapter tests open as the chapter type; every
                // other type opens as the paper type. Any other code shows the server's message as
                // a toast.
                if (apiResult.getCode() == 1) {
                    if ("chapter".equalsIgnoreCase(checkBean.getTestType())) {
                        ModeController.startYdTk2TopicActivityActivity(mCtx, YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE, Long.parseLong(apiResult.getData()));

                    } else {
                        ModeController.startYdTk2TopicActivityActivity(mCtx, YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE, Long.parseLong(apiResult.getData()));

                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, apiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });


    }


    /**
     * Reruns initData with the bean from the last initData call. cpt is static, so it is shared by
     * every instance; if no bean was ever stored, initData returns at once.
     */
    public void initDataWithOldData() {
        initData(cpt);
    }

    /**
     * Holds the last stored exercise for the current user and lecture, or null. toStep1 uses it to
     * choose between resuming and creating.
     */
    TikuUserExerciseNet unFinishExercise = null;
    static CheckVideoPlayAndCourseTestBean cpt;

    /**
     * Entry point for local tests. An empty bean returns without touching any state.
     */
    public void initData(CheckVideoPlayAndCourseTestBean checkBean) {
        if (CheckUtil.isEmpty(checkBean)) return;
        this.cpt = checkBean;
        // Maps the test type to an exercise type. For any other value, ete keeps whatever it held
        // before.
        if ("chapter".equalsIgnoreCase(checkBean.getTestType())) {
            ete = ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER;
        } else if ("paper".equalsIgnoreCase(checkBean.getTestType())) {
            ete = ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER;
        }
        // A stored unfinished exercise takes priority. Its own exercise type, category and subject
        // replace those from the bean, and the permission check and bean choice are skipped.
        unFinishExercise = SqlUtil.getLastUserTestExercise(getDaoSession(), (int) Setting.getInstance().getUserId(), checkBean.getLectureId());
        if (CheckUtil.isNotEmpty(unFinishExercise)) {
            ete = ExerciseTypeEnum.getTypeEnumByName(unFinishExercise.getExerciseType());
            refreshData(unFinishExercise.getCategoryId(), unFinishExercise.getSubjectId());
        } else {
            queryDoTopicPermission(checkBean, ete);
        }
    }

    /**
     * 检测是否有做章节测试或者试卷的权限
     */
    private void queryDoTopicPermission(CheckVideoPlayAndCourseTestBean checkBean, ExerciseTypeEnum ete) {
        // Chapter tests need no permission request. The bean list goes straight to
        // toExtractTestBean, which takes the first bean.
        if (ete == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER) {
            toExtractTestBean(checkBean.getBingData());
            return;
        }
        JsonObject paramMap = BasicBean.newInstance(mCtx);
        paramMap.addProperty("token", Setting.getInstance().getToken());
        paramMap.addProperty("userId", Setting.getInstance().getUserId());
        int type = 0;
        if ("chapter".equalsIgnoreCase(checkBean.getTestType())) {
            type = 0;
            paramMap.addProperty("chapterId", Setting.getInstance().getUserId());
        } else if ("paper".equalsIgnoreCase(checkBean.getTestType())) {
            type = 1;
            List<TestBean> bingData = checkBean.getBingData();
            // Joins the positive paper ids with commas; for example, ids 12, 0 and 37 give
            // "12,37,". The trailing comma is cut before sending, giving "12,37". If no id is
            // positive, a notice is shown and no request is made.
            StringBuffer paperIdSbf = new StringBuffer();
            for (TestBean bean : bingData) {
                if (bean.getPaperId() > 0) {
                    paperIdSbf.append(bean.getPaperId() + ",");
                }

            }
            String paperIds = paperIdSbf.toString();
            if (paperIds.isEmpty()) {
                YDToastUtil.showStringToast(mCtx, "暂无可做试卷");
                return;
            }
            paramMap.addProperty("paperId", paperIds.substring(0, paperIds.length() - 1));
        }
        paramMap.addProperty("type", type);
        mNetManager.getApiData("tiku/queryDoTopicPermission", paramMap, CacheMode.REQUEST_FAILED_READ_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mCtx) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject json = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                });
                // flag 0 means allowed, and data lists the paper ids the user may take, separated
                // by commas. Each listed id is matched in server order against the beans, taking
                // the first bean with that paper id. For example, data "37,99" with beans for
                // papers 12 and 37 yields only the bean for 37. If nothing matches, the same
                // notice as for no papers is shown.
                int isSuccess = json.get("flag").getAsInt();
                if (isSuccess == 0) {
                    String alldata = json.get("data").getAsString();
                    String[] array = alldata.split(",");
                    List<TestBean> bingData = checkBean.getBingData();
                    List<TestBean> enableList = new ArrayList<>();
                    if (CheckUtil.isNotEmpty(array)) {
                        for (String paperId : array) {
                            for (TestBean bean : bingData) {
                                if (bean.getPaperId() > 0 && paperId.equalsIgnoreCase("" + bean.getPaperId())) {
                                    enableList.add(bean);
                                    break;
                                }
                            }
                        }
                    }
                    if (CheckUtil.isNotEmpty(enableList)) {
                        toExtractTestBean(enableList);
                    } else {
                        YDToastUtil.showStringToast(mCtx, "暂无可做试卷");
                        return;
                    }
                } else {
                    // Any other flag shows the server's msg text as a toast.
                    String msg = json.get("msg").getAsString();
                    YDToastUtil.showStringToast(mCtx, msg);
                }
            }
        });
    }


    /**
     * Set by toExtractTestBean. It is later read for the section name of a chapter batch and the
     * paper id of a new paper exercise. It is not set when a stored unfinished exercise is
     * resumed.
     */
    TestBean currentTestBean;

    /**
     * Picks one bean, then continues into refreshData with that bean's category and subject.
     */
    private void toExtractTestBean(List<TestBean> enableList) {
        currentTestBean = getRanomTestBean(enableList);
        if (CheckUtil.isEmpty(currentTestBean)) {
            errorMessge("测验数据为空");
            return;
        }
        refreshData(currentTestBean.getCategoryId(), currentTestBean.getSubjectId());
    }

    /**
     * 如果是做试卷那么会随机抽出一个试卷，否则默认是第一个
     */
    private TestBean getRanomTestBean(List<TestBean> chapterList) {
        // Paper tests take an index from RandomDataUtil bounded by the list size. Every other type
        // takes index 0.
        if (CheckUtil.isEmpty(chapterList)) {
            return null;
        }
        int index = ete == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER ? RandomDataUtil.generateRandomNumber(chapterList.size()) : 0;
        return chapterList.get(index);
    }


    /**
     * Also hides the progress dialog, so it ends flows that refreshData started. errorMessge below
     * only shows a toast.
     */
    private void errorHint() {
        YDToastUtil.showStringToast(mCtx, "测验数据有误");
        hideProgressDialog();
    }

    private void errorMessge(String message) {
        YDToastUtil.showStringToast(mCtx, message);
    }


    /**
     * Set in initData. It decides how getRanomTestBean picks a bean and which branch toStep1 runs.
     */
    ExerciseTypeEnum ete;

    /**
     * Stores the ids used by the later steps, then asks the server for the current version of this
     * subject's database to compare with the local TikuDBVersion record, if any.
     */
    public void refreshData(int tikuId, int subjectId) {
        this.mTikuId = tikuId;
        this.mSubjectId = subjectId;
        List<TikuDBVersion> tikuDBVersions = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(subjectId)).list();
        TikuDBVersion tv = CheckUtil.isNotEmpty(tikuDBVersions) ? tikuDBVersions.get(0) : null;
        showProgressDialog();
        final TikuDBVersion tvCopy = tv;
        final JsonObject paramMap = BasicBean.newInstance(mCtx);
        paramMap.addProperty("token", Setting.getInstance().getToken());
        paramMap.addProperty("userId", Setting.getInstance().getUserId());
        paramMap.addProperty("subjectId", subjectId);
        mNetManager.getApiData("tiku/checkTikuVersion", paramMap, CacheMode.REQUEST_FAILED_READ_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mCtx, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<CheckTikuVersionBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<CheckTikuVersionBean>>() {
                });
                try {
                    CheckTikuVersionBean data = apiResult.getData();
                    // The local copy counts as current when its stored createTime equals the
                    // server timestamp and, if a record exists, its file is still on disk. For
                    // example, stored 1000, server 1000 and the file present lead to toStep1; a
                    // different timestamp or a deleted file leads to a download. Any exception in
                    // this block, such as a missing data object, ends in errorHint.
                    long checkTime = data.getTimestamp();
                    long mCheckTime = 0;
                    File file = null;
                    if (CheckUtil.isNotEmpty(tvCopy)) {
                        mCheckTime = tvCopy.getCreateTime();
                        file = new File(tvCopy.getPath());
                    }
                    if ((mCheckTime == checkTime) && (!CheckUtil.isNotEmpty(file) || file.exists())) {
                        mDaoSession.getTikuDBVersionDao().update(tvCopy);
                        toStep1();
                    } else {
                        showUpdateDialog(data);
                    }
                } catch (Exception e) {
                    errorHint();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // With no local record there is nothing to fall back on, so errorHint runs. With a
                // record, the dialog is hidden and the superclass handles the error; the flow does
                // not continue in either case.
                if (CheckUtil.isEmpty(tvCopy)) {
                    errorHint();
                } else {
                    hideProgressDialog();
                    super.onHandleError(e);
                }
            }
        });

    }

    /**
     * Bound to the main looper, so the result of the background unzip runs toStep1 (what 100) or
     * errorHint (what 101) on the UI thread.
     */
    private Handler mProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                toStep1();
            } else if (msg.what == 101) {
                errorHint();
            }
        }
    };


    /**
     * 更新题库
     */
    public void showUpdateDialog(CheckTikuVersionBean netTv) {
        // No dialog is shown here; this goes straight to the download.
        downLoadData(netTv);
    }

    /**
     * 下载题库
     */
    public void downLoadData(CheckTikuVersionBean cvb) {
        // Saves the archive in the directory from DeviceInfoManager. On success, the file's
        // absolute path is stored in the bean and unzipping starts on a background task. A failed
        // download ends in errorHint.
        mNetManager.downLoadFile(cvb.getUrl(), new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(), null) {
            @Override
            public void onError(Response<File> response) {
                errorHint();
            }

            @Override
            public void onSuccess(Response<File> response) {
                File f = response.body();
                mTask = new UnZipTask();
                cvb.setLocalPath(f.getAbsolutePath());
                mTask.execute(cvb);
            }

            @Override
            public void downloadProgress(com.lzy.okgo.model.Progress progress) {
            }
        });
    }


    private UnZipTask mTask;

    /**
     * doInBackground always returns 0. The real outcome travels as a Handler message: an empty
     * path from unZip sends 101, any other path sends 100.
     */
    private class UnZipTask extends AsyncTask<CheckTikuVersionBean, Integer, Integer> {

        @Override
        protected Integer doInBackground(CheckTikuVersionBean... params) {
            String unzipedPath = unZip(params[0]);
            Message message = mProgressHandler.obtainMessage(CheckUtil.isEmpty(unzipedPath) ? 101 : 100);
            mProgressHandler.sendMessage(message);
            return 0;
        }
    }


    /**
     * Extracts the archive next to itself and records the resulting database for mSubjectId.
     */
    private String unZip(CheckTikuVersionBean params) {
        try {
            File f = new File(params.getLocalPath());
            // The database path is built from the subject id. For example, an archive at
            // /data/files/x.zip with mSubjectId 7 gives /data/files/subject7.db.
            String unzipedFilePath = f.getParentFile().getAbsolutePath() + "/" + "subject" + mSubjectId + ".db";
            Zip.upZipFile(f, f.getParentFile().getAbsolutePath() + "/");
            // Updates the first matching record, or inserts a new one, with the server timestamp.
            // The next refreshData for this subject then finds matching times and skips the
            // download.
            List<TikuDBVersion> tikuDBVersions = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tikuDBVersions)) {
                TikuDBVersion vv = tikuDBVersions.get(0);
                vv.setPath(unzipedFilePath);
                vv.setCreateTime(params.getTimestamp());
                mDaoSession.getTikuDBVersionDao().update(vv);
            } else {
                TikuDBVersion tikuDBVersion = new TikuDBVersion();
                tikuDBVersion.setPath(unzipedFilePath);
                tikuDBVersion.setSubjectId(mSubjectId);
                tikuDBVersion.setCreateTime(params.getTimestamp());
                mDaoSession.getTikuDBVersionDao().insertOrReplace(tikuDBVersion);
            }
            // Returns the directory as a non-empty success marker. Only IOException is turned into
            // the empty string.
            return f.getParentFile().getAbsolutePath() + "/";
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Runs once the subject database is current. It either resumes the stored exercise or creates
     * a new one, then hides the progress dialog.
     */
    private void toStep1() {
        switch (ete) {
            case EXERCISE_TYPE_COURSECHAPTER:
                // When resuming a chapter test, BATCHID receives the stored exercise's exerciseId
                // and KEY_EXERCISEID its own row id. The title is the batch name SqlUtil finds for
                // that exercise.
                if (CheckUtil.isNotEmpty(unFinishExercise)) {
                    TikuUserBatchNet batch = SqlUtil.getBatchByUserExercise(getDaoSession(), unFinishExercise);
                    int batchId = unFinishExercise.getId().intValue();
                    toTopicActivity(ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER.getCode(), unFinishExercise.getExerciseId(), batchId, batch.getBatchName());
                } else {
                    createChapterBatchTopic(cpt);
                }

                break;
            case EXERCISE_TYPE_COURSEPAPER:
                if (CheckUtil.isNotEmpty(unFinishExercise)) {
                    int batchId2 = unFinishExercise.getId().intValue();
                    // The paper name comes from the subject database, looked up by the stored
                    // exercise id.
                    TikuPaper tikuPaper = SqlUtil.getTikuPaperById(getGartaroSubjectDaoSession(), unFinishExercise.getExerciseId());
                    toTopicActivity(ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getCode(), unFinishExercise.getExerciseId(), batchId2, tikuPaper.getPaper_name());
                } else {
                    // A new paper exercise uses the paper id of the bean chosen in
                    // toExtractTestBean.
                    createTikuPaperBatchTopic(SqlUtil.getTikuPaperById(getGartaroSubjectDaoSession(), currentTestBean.getPaperId()));
                }

                break;
            default:
                break;
        }
        hideProgressDialog();
    }


    //生成试题
    private void createChapterBatchTopic(CheckVideoPlayAndCourseTestBean checkBean) {
        // Needs a non-empty bean list. The batch is named after the section of currentTestBean.
        List<TestBean> beanList = checkBean.getBingData();
        if (CheckUtil.isEmpty(beanList)) {
            errorMessge("测验数据为空");
            return;
        }
        String batchName = SqlUtil.getTikuSectionById(getGartaroSubjectDaoSession(), currentTestBean.getSectionId()).getSection_name();
        List<Integer> ranomDatas = new ArrayList<>();
        int parentId = 0;
        int currParentId = 0;
        int index = 0;
        // Gathers topic ids across every bean's chapter and section, dropping duplicates and
        // keeping first-seen order; for example, [5,6] and [6,9] give [5,6,9]. The first bean's
        // chapter and section become the parent ids of the new batch.
        for (TestBean testBean : beanList) {
            int chapterId = testBean.getChapterId();
            int thisParentId = testBean.getSectionId();
            if (index == 0) {
                parentId = testBean.getChapterId();
                currParentId = testBean.getSectionId();
            }
            index++;
            List<Integer> batchList = getBatchTopicList(chapterId, thisParentId);
            if (CheckUtil.isNotEmpty(batchList)) {
                for (Integer id : batchList) {
                    if (!ranomDatas.contains(id)) {
                        ranomDatas.add(id);
                    }
                }
            }
        }
        int testNum = checkBean.getTestTopicNum();
        // Draws testTopicNum ids without repetition through RandomDataUtil. SqlUtil creates the
        // batch in the main session with topic mode 2 and returns batch id then exercise id. The
        // exercise id is recorded as history, and both ids go to TopicActivity.
        List<Integer> topList = RandomDataUtil.generateRandomDataNoRepeat(ranomDatas, testNum);
        int[] result = SqlUtil.createChapterSectionBatch(mCtx, getDaoSession(), batchName, parentId, currParentId, mTikuId, mSubjectId, topList, ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER, 2);
        int batchId = result[0];
        int exerciseId = result[1];
        insertTestHis(exerciseId);
        toTopicActivity(ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER.getCode(), batchId, exerciseId, batchName);
    }


    /**
     * Reads the course title, pass mark and test id from the static cpt, so initData must have
     * stored a bean first. MODE and BATCHID_ORG are always sent as 0.
     */
    private void toTopicActivity(int topicMode, int currInt, int exerciseidInt, String batchName) {
        Intent intent = new Intent(mCtx, TopicActivity.class);
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", topicMode);
        intent.putExtra("BATCHID", currInt);
        intent.putExtra("KEY_EXERCISEID", exerciseidInt);
        int order = 0;
        intent.putExtra("BATCHID_ORG", order);
        intent.putExtra("key_title_name", batchName);
        intent.putExtra("key_course_title_name", cpt.getLectureName());
        intent.putExtra("KEY_COURSE_TEST_PASSMARK", cpt.getTestScore());
        intent.putExtra("KEY_COURSE_TEST_ID", cpt.getLectureId());
        intent.putExtra("key_subjectId", mSubjectId);
        intent.putExtra("key_tikuId", mTikuId);
        mCtx.startActivity(intent);
    }

    /**
     * Called with a chapter id then a section id, and queries the per-subject database.
     */
    private List<Integer> getBatchTopicList(int parentId, int currParentId) {
        return SqlUtil.getTopicListbyChapterAndSection(getGartaroSubjectDb(), parentId, currParentId);
    }


    /**
     * A missing paper only shows a toast. A paper with no topics in the subject database runs
     * errorHint, which also hides the dialog, then shows a second toast, and no exercise row is
     * written.
     */
    private void createTikuPaperBatchTopic(TikuPaper tp) {
        if (CheckUtil.isEmpty(tp)) {
            errorMessge("测验数据为空");
            return;
        }
        int paperId = tp.getRemote_id();
        int demamdNum = SqlUtil.getPaperTopicNum(paperId, getGartaroSubjectDb());
        if (demamdNum <= 0) {
            errorHint();
            YDToastUtil.showStringToast(mCtx, "您选择的试卷内暂无试题");
            return;
        }
        // Builds an in-progress exercise for the paper, starting now, with its topic count, ids
        // and topic mode 2. The row id returned by insertOrReplace becomes the exercise id used
        // for history and KEY_EXERCISEID.
        TikuUserExercise tikuUserExercise = new TikuUserExercise();
        tikuUserExercise.setExerciseId(paperId);
        tikuUserExercise.setUserId((int) Setting.getInstance().getUserId());
        tikuUserExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getName());
        tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
        tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        tikuUserExercise.setTotalTopic(demamdNum);
        tikuUserExercise.setCategoryId(mTikuId);
        tikuUserExercise.setSubjectId(mSubjectId);
        tikuUserExercise.setCompanyId((int) Setting.getInstance().getCompanyId());
        tikuUserExercise.setTopicMode(2);
        long orgTestInt = getDaoSession().getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);
        toTikuPaperNextPage((int) orgTestInt, paperId, tp.getPaper_name(), 0);
    }


    /**
     * Recounts the paper's topics before continuing. BATCHID then receives the paper id, and
     * KEY_EXERCISEID the exercise row id.
     */
    private void toTikuPaperNextPage(int currInt, int paperId, String paperName, int order) {
        int demamdNum = SqlUtil.getPaperTopicNum(paperId, getGartaroSubjectDb());
        if (demamdNum <= 0) {
            YDToastUtil.showStringToast(mCtx, "您选择的试卷内暂无试题");
            return;
        }
        insertTestHis(currInt);
        toTopicActivity(ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getCode(), paperId, currInt, paperName);
    }

    /**
     * Inserts a row in the main session linking the exercise id to the lecture id from cpt for the
     * current user, with isNet 0.
     */
    private void insertTestHis(int exerciseid) {
        CourseAfterTestHis cath = new CourseAfterTestHis();
        cath.setExerciseId(exerciseid);
        cath.setUserId(Setting.getInstance().getUserId());
        cath.setTestId(cpt.getLectureId());
        cath.setIsNet(0);
        getDaoSession().getCourseAfterTestHisDao().insert(cath);
    }


}
