/*
 * Runs a subject's question bank screen: three tabbed fragments for chapter, quick and simulated
 * practice, backed by a per-subject local database file. On the first resume it asks the server
 * for the bank's timestamp and compares it with the stored TikuDBVersion row. A mismatch or a
 * missing file opens ExamDialog, which drives download, unzip and the row update; a match goes
 * straight to fillData. fillData loads counts and presenter data on a worker thread behind a
 * progress dialog, which closes only after both the activity's load and the fragment side report
 * finished. toTikuTypePage chooses which concrete screen to launch.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckTikuVersionBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DeleteFileUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.DisciplineBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.SubjectContinueDialog;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectChapterBaseFragment;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectQuickBaseFragment;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectSimulationBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.GartaroSlidingTabLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the four abstract hooks; the ThemeModeEnum code sent by toTikuTypePage ends up
 * in subjectMode during onCreate.
 */
public abstract class SubjectPaperTypeBaseActivity extends SubjectBaseActivity {

    public static final String KEY_MODECODE = "key_modecode";
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;
    protected Drawable mDown, mUp;
    @BindView(R.id.tabs)
    GartaroSlidingTabLayout slidingtablayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mPaperViewPager;
    /**
     * Static, so tab names overwritten in initViewPager stay for every later instance in the same
     * process; order must match the fragment order chapter, quick, simulation.
     */
    public static String[] mTabs = {
            ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getDesc(),
            ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc(),
            ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getDesc()
    };

    /**
     * Parsed from the intent in onCreate and handed to each fragment factory in initViewPager, so
     * it must be set before that runs.
     */
    ThemeModeEnum subjectMode;

    public ThemeModeEnum getSubjectMode() {
        return subjectMode;
    }

    public void setSubjectMode(ThemeModeEnum subjectMode) {
        this.subjectMode = subjectMode;
    }

    public ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * One dialog instance is reused for the update prompt, download progress and unzip progress;
     * the helper methods below act on it only while it is showing.
     */
    private ExamDialog mExamDialog;
    /**
     * * 是否第一次初始化
     */
    boolean isFirstInit = true;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * Picks the screen class from ModeController's current mode, with MODE_ONE's class for any
     * other value, and passes the mode code along so the new activity builds matching fragments.
     */
    public static void toTikuTypePage(DaoSession daoSession, Context ctx, Bundle bundle) {
        ThemeModeEnum themeModeEnum =  ModeController.queryTikuMode();
        Intent intent = null;
        switch (themeModeEnum) {
            case MODE_ONE:
                intent = new Intent(ctx, SubjectPaperTypeOneActivity.class);
                break;
            case MODE_TWO:
                intent = new Intent(ctx, SubjectPaperTypeTwoActivity.class);
                break;
            default:
                intent = new Intent(ctx, SubjectPaperTypeOneActivity.class);
                break;
        }

        // A bundle that CheckUtil reports empty is replaced with a new one, so the mode code can
        // always be added.
        if(CheckUtil.isEmpty(bundle)) {
            bundle = new Bundle();
        }

        // Read back in onCreate under the same literal key, falling back to MODE_ONE's code when
        // absent.
        bundle.putInt("KEY_MODECODE", themeModeEnum.getModeCode());

        if(CheckUtil.isNotEmpty(bundle)) {
            intent.putExtras(bundle);
        }
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to -1 when the launching intent does not carry them.
        mTikuId = getIntent().getIntExtra("tikuId", -1);
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mSubjectName = getIntent().getStringExtra("subjectName");
        int subjectMode = BundleUtil.getIntFormBundle(getIntent().getExtras(), "KEY_MODECODE", ThemeModeEnum.MODE_ONE.getModeCode());
        this.subjectMode = ThemeModeEnum.getTypeEnumByCode(subjectMode);

        EventBus.getDefault().register(this);
        mExamDialog = new ExamDialog(this);
        // The presenter is built here, so initView, initViewPager and fillData, which all call it,
        // must run after onCreate.
        mSubjectPagerPresenter = new SubjectPagerPresenter(this, getDaoSession(), mNetManager);
    }

    public String mSubjectName;

    public void setmSubjectName(String subjectName) {
        this.mSubjectName = subjectName;
    }


    @Override
    protected void onResume() {
        // Passes the field, so only the first resume runs the server version check; every later
        // resume reloads straight from the local database.
        refreshData(isFirstInit);
        super.onResume();
    }

    @Inject
    DaoSession mDaoSession;

    @Override
    public DaoSession getDaoSession() {
        return  mDaoSession;
    }

    @Override
    protected void onDestroy() {
        // Both background tasks are disposed before the activity is torn down, so their callbacks
        // cannot touch dialogs or views of a finished activity.
        if(CheckUtil.isNotEmpty(taskDisposable)) {
            try {
                taskDisposable.dispose();
                taskDisposable = null;
            } catch (Exception e) {

            }
        }
        if(CheckUtil.isNotEmpty(unZipTaskDisposable)) {
            try {
                unZipTaskDisposable.dispose();
                unZipTaskDisposable = null;
            } catch (Exception e) {

            }
        }
        super.onDestroy();
        // Guarded so a second unregister, or an unregister after a failed register, is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void initView() {
        // The tinted back icon needs bounds set explicitly, because setCompoundDrawables draws
        // each drawable at its own bounds; its minimum size is used.
        Drawable mTintDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil
                .getColor(R.color.navigation_title_color)));
        mTintDrawable.setBounds(0, 0, mTintDrawable.getMinimumWidth(), mTintDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(mTintDrawable, null, null, null);
        mTitle.setCompoundDrawables(null, null, mDown, null);
        // Converts 3 dp to pixels: at density 3.0 the padding is 9 px, and the cast truncates
        // fractions.
        float scale = getResources().getDisplayMetrics().density;
        mTitle.setCompoundDrawablePadding((int) (scale * 3));
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mTitle.setText(mSubjectName);
        // Loads the subject list for the current bank id through the presenter.
        mSubjectPagerPresenter.initSubjectData(mTikuId);

    }

    @Inject
    NetManager mNetManager;

    /**
     * The menu button appears only when show is true and the user is not flagged by isUnValidUser;
     * INVISIBLE keeps its space in the toolbar.
     */
    protected void showRightButtonWithState(boolean show) {
        if (show) {
            if (Setting.getInstance().isUnValidUser()) {//用户若为非正式会员  则试做题库不显示   试做题库按钮
                mMenu.setVisibility(View.INVISIBLE);
            } else {
                mMenu.setVisibility(View.VISIBLE);
            }
        } else {
            mMenu.setVisibility(View.INVISIBLE);
        }
    }

    public void initViewPager() {
        //加载本地缓存的导航条配置
        List<TikuTopicConfig> configList =  mDaoSession.getTikuTopicConfigDao().loadAll();
        // Only the first cached config row is used, and each tab keeps its default name unless
        // that row's matching name is non-empty.
        if (CheckUtil.isNotEmpty(configList)) {
            TikuTopicConfig config = configList.get(0);
            if (CheckUtil.isNotEmpty(config.getChapterTestName())) {
                mTabs[0] = config.getChapterTestName();
            }
            if (CheckUtil.isNotEmpty(config.getQuickTestName())) {
                mTabs[1] = config.getQuickTestName();
            }
            if (CheckUtil.isNotEmpty(config.getSimulatedTestName())) {
                mTabs[2] = config.getSimulatedTestName();
            }
        }

        slidingtablayout.setSelectTextBold(true);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Fragment order must match mTabs and the presenter's setFragment arguments, since tab
        // index, pager page and presenter slot are tied by position.
        SubjectChapterBaseFragment subjectChapterFragment = SubjectChapterBaseFragment.getInstance(subjectMode);
        SubjectQuickBaseFragment subjectQuickFragment = SubjectQuickBaseFragment.getInstance(subjectMode);
        SubjectSimulationBaseFragment subjectSimulationFragment = SubjectSimulationBaseFragment.getInstance(subjectMode);

        mFragments.add(subjectChapterFragment);
        mFragments.add(subjectQuickFragment);
        mFragments.add(subjectSimulationFragment);

        // With three pages and a limit of 3 every fragment stays alive, so the presenter can push
        // data to pages that are not visible.
        mPaperViewPager.setOffscreenPageLimit(3);//至少缓存3个fragment
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        slidingtablayout.setViewPager(mPaperViewPager, mTabs);

        mSubjectPagerPresenter.setFragment(subjectChapterFragment, subjectQuickFragment, subjectSimulationFragment);
    }

    /**
     * The local version row is read before the branch so both the success and error callbacks can
     * compare against it.
     */
    public void refreshData(boolean isFirstInit) {
        List<TikuDBVersion> tVs = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
        final TikuDBVersion tvCopy = CheckUtil.isNotEmpty(tVs) ? tVs.get(0) : null;

        if (isFirstInit) {
            // Cleared here rather than in onResume, so refreshView can force another check by
            // passing true even after the first run.
            this.isFirstInit = false;
            final Dialog mDialog = getIProgressDialog();
            JsonObject param = BasicBean.newInstance(mCtx);
            param.addProperty("token", Setting.getInstance().getToken());
            param.addProperty("userId", Setting.getInstance().getUserId());
            param.addProperty("subjectId", mSubjectId);
            // With REQUEST_FAILED_READ_CACHE the OkGo request falls back to a cached response when
            // the network call fails.
            NetManager.getApiData("tiku/checkTikuVersion", param, CacheMode.REQUEST_FAILED_READ_CACHE)
                    .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> data) {
                            GartaroApiResult cvr = JsonUtil.json2Bean(data.body(), new TypeToken<GartaroApiResult<CheckTikuVersionBean>>() {
                            });
                            try {
                                CheckTikuVersionBean cvb = (CheckTikuVersionBean) cvr.getData();
                                // Server timestamp and stored createTime act as the version pair;
                                // with no local row localVersion stays 0, so any non-zero server
                                // timestamp triggers the update prompt.
                                long version = cvb.getTimestamp();
                                long localVersion = 0;//本地没有题库记录时为0
                                File f = null;
                                if (CheckUtil.isNotEmpty(tvCopy)) {
                                    localVersion = tvCopy.getCreateTime();
                                    f = new File(tvCopy.getPath());
                                }
                                shwoDBView();
                                // Example: server 7 and local 7 with the file present skips the
                                // prompt; server 7 and local 5, or matching timestamps whose
                                // recorded path no longer exists, opens the update dialog.
                                if (localVersion != version || (CheckUtil.isNotEmpty(f) && !f.exists())) {
                                    showUpdateDialog(cvb);
                                } else {//版本无更新
                                    if (mDialog != null) mDialog.show();
                                    // The unchanged row is written back before loading, and the
                                    // progress dialog is shown first so it covers fillData's
                                    // worker task.
                                    mDaoSession.getTikuDBVersionDao().update(tvCopy);
                                    fillData();
                                }
                            } catch (Exception ex) {
                                hideDBView();
                            }

                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            // Offline with a local row, the existing database is loaded; with no
                            // row there is nothing to show.
                            if (CheckUtil.isEmpty(tvCopy)) {//数据库中没有该科目的题库记录
                                hideDBView();
                            } else {
                                fillData();
                            }
                        }
                    });

        } else {
            fillData();
        }
    }

    /**
     * Cancel hides the database view without loading; Update hides the buttons, resets the
     * progress to 0 and starts the download with the same response bean.
     */
    public void showUpdateDialog(final CheckTikuVersionBean cvb) {
        if(mExamDialog == null) return;
        mExamDialog.setGreenTitle("发现新版本!")
                .setContent("题库有新版本,是否更新")
                .setLeft("取消")
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                        hideDBView();
                    }
                })
                .setRight("更新").setRightClick(new ExamDialog.RightClick() {
            @Override
            public void clickRight(ExamDialog dialog) {
                dialog.showButton(false);
                refreshDialog(0, "下载中!", "题库正在下载中...");
                downLoadData(cvb);
            }
        });
        mExamDialog.hideProgressBar();
        // The dialog can be dismissed by the back key; once dismissed, the progress helpers stop
        // updating it and progressOver does not load data.
        mExamDialog.setCancelable(true);
        mExamDialog.clearBgClick();
        if(!mExamDialog.isShowing()) {
            mExamDialog.show();
        }
    }

    /**
     * Silently does nothing when the dialog is closed, so late download callbacks after the user
     * cancels change nothing.
     */
    public void refreshDialog(int progress, String title, String content) {
        if(mExamDialog != null  && mExamDialog.isShowing())
            mExamDialog.setGreenTitle(title)
                .setContent(content)
                .setProgress(progress);
    }

    /**
     * Loads data only if the dialog is still open, tying a finished unzip to a user who is still
     * waiting.
     */
    public void progressOver() {
        if(mExamDialog != null && mExamDialog.isShowing()) {
            mExamDialog.dismiss();
            fillData();
        }
    }

    public void dialogShowButton(boolean isShow) {
        if(mExamDialog != null && mExamDialog.isShowing())
        mExamDialog.showButton(isShow);
    }


    /**
     * Two completion flags for the progress dialog: one set when fillData's worker task completes,
     * the other through setInitFragmentDataFinished from the fragment side.
     */
    boolean isGetDialogDataFinished = false;
    boolean isInitFragmentDataFinished = false;
    /**
     * Subclass hooks: shwoDBView and hideDBView switch the screen between the loaded bank and its
     * empty state and are called around every load outcome here.
     */
    public abstract void setSubjectData(List<Subject> subjectList);

    public abstract void initSimulateLast();

    public abstract void shwoDBView();

    public abstract void hideDBView();

    public void setIsGetDialogDataFinished(boolean isFinished) {
        this.isGetDialogDataFinished = isFinished;
        hideGetDataDialog(false);
    }

    public void setInitFragmentDataFinished(boolean isFinished) {
        this.isInitFragmentDataFinished = isFinished;
        hideGetDataDialog(false);
    }

    /**
     * Evaluates as isOnErrored or both flags true, so an error closes the progress dialog at once
     * while success waits for both sides.
     */
    public void hideGetDataDialog(boolean isOnErrored) {
        if(isOnErrored || isGetDialogDataFinished && isInitFragmentDataFinished) {
            Dialog mDialog = getIProgressDialog();
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
    }

    public void fillData() {
        // Both flags are reset before the task starts, so a reload cannot close the dialog on
        // flags left over from an earlier load.
        reSetDB();
        isGetDialogDataFinished = false;
        isInitFragmentDataFinished = false;
        Observable
            .create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    try {
                        // The worker thread waits one second, then builds the discipline counts
                        // and asks the presenter for subject data.
                        Thread.sleep(1000);
                        initDiscipline();
                        initData(mSubjectId);
                    } catch (Exception ex) {
                        hideGetDataDialog(true);
                        // View changes are posted to the main thread because this block runs on
                        // the new worker thread.
                        SubjectPaperTypeBaseActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideDBView();
                            }
                        });
                        e.tryOnError(ex);
                        return;
                    }
                    // Failures are caught above and passed to onError, so onComplete runs only
                    // after a successful load.
                    e.onComplete();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // onSubscribe runs on the thread that calls subscribe, before the worker
                    // starts; the handle is kept so onDestroy can dispose it.
                    taskDisposable = d;
                    Dialog mDialog = getIProgressDialog();
                    // The progress dialog is not shown for an activity that is already finishing.
                    if (!mDialog.isShowing() && !isFinishing()) {
                        mDialog.show();
                    }

                }

                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable e) {
                    hideGetDataDialog(true);
                    hideDBView();
                    YDToastUtil.showStringToast(mCtx, "题库解析失败，请退出重试");

                    // On a failed load the subject's files starting with subject plus the id are
                    // deleted from the database folder and its version row removed, so the next
                    // check sees localVersion 0 and offers a fresh download.
                    List<TikuDBVersion> tVs = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
                    if (CheckUtil.isNotEmpty(tVs)) {
                        TikuDBVersion dbVersion = tVs.get(0);
                        File DBFile = new File(dbVersion.getPath());
                        DeleteFileUtil.deleteFileInDirectoryWithPrefix(DBFile.getParentFile().getAbsolutePath(), "subject" + mSubjectId);
                        mDaoSession.getTikuDBVersionDao().delete(dbVersion);
                    }
                }

                @Override
                public void onComplete() {
                    // Sets up the simulation fragment's last state before marking this side
                    // finished, which may close the progress dialog if the fragment side is done
                    // too.
                    initSimulateLast();
                    setIsGetDialogDataFinished(true);
                }
            });

    }

    public void downLoadData(final CheckTikuVersionBean cvb) {
        // A missing response bean or an empty URL shows the failure text without starting a
        // request.
        if (CheckUtil.isEmpty(cvb)) {
            refreshDialog(0, "下载失败!", "题库下载失败,是否重试");
            return;
        }
        if (CheckUtil.isEmpty(cvb.getUrl())) {
            refreshDialog(0, "下载失败!", "题库下载失败,是否重试");
            return;
        }
        NetManager.downLoadFile(cvb.getUrl(),
                new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(), null) {
                    @Override
                    public void onError(Response<File> response) {
                        refreshDialog(0, "下载失败!", "题库下载失败,是否重试");
                        // Buttons return only on failure, so the user can retry or cancel from the
                        // same dialog.
                        dialogShowButton(true);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File mFile = response.body();
                        // The bar jumps to 50 once the download ends, and the saved path is stored
                        // on the bean for unZip to read.
                        refreshDialog(50, "解压中!", "题库正在解压中...");
                        cvb.setLocalPath(mFile.getAbsolutePath());
                        toUnZipTask(cvb);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Example: fraction 0.423 becomes 42 after multiplying and truncating.
                        int p = (int) (progress.fraction*100);
                        refreshDialog(p, "下载中!", "题库正在下载中...");
                        Logger.t(SubjectPaperTypeBaseActivity.this.TAG).d(progress.currentSize + "---->" + progress.totalSize + ";" + progress.filePath);
                    }

                });
    }

    /**
     * Handles for the load task and the unzip task, kept only so onDestroy can dispose them.
     */
    Disposable taskDisposable, unZipTaskDisposable;

    /**
    * @Desc 新建解压缩任务
    */
    private void toUnZipTask(final CheckTikuVersionBean cvb) {
        Observable
            .create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    String unzipPath = unZip(cvb);
                    // An empty path from unZip means an IOException was caught there; it is turned
                    // into an error so the observer shows the retry state.
                    if (unzipPath.isEmpty()) {
                        e.tryOnError(new IOException("unzip failed"));
                        return;
                    }
                    e.onComplete();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    unZipTaskDisposable = d;
                }

                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable e) {
                    // Any exception thrown in the create block also arrives here, because RxJava
                    // routes it to onError.
                    refreshDialog(0, "解压失败!", "题库解压失败,是否重试");
                    dialogShowButton(true);
                }

                @Override
                public void onComplete() {
                    // progressOver is reached only after unZip returns a folder without throwing.
                    progressOver();
                }
            });
    }

    /**
    * @Description: 解压缩
    * @Return: 解压目录, 失败时为空串
    */
    private String unZip(CheckTikuVersionBean cvb) {
        try {
            File zipFile = new File(cvb.getLocalPath());
            // The database file sits next to the downloaded zip: a zip in folder F for subject 12
            // yields F/subject12.db.
            String unzipFilePath = zipFile.getParentFile().getAbsolutePath() + "/subject" + mSubjectId + ".db";
            File uFile = new File(unzipFilePath);
            // An older database file with the same name is deleted before extracting into the
            // zip's folder.
            if (uFile.exists()) {
                uFile.delete();
            }
            Zip.upZipFile(zipFile, zipFile.getParentFile().getAbsolutePath() + "/");

            // Upserts the subject's version row with the new path and server timestamp, so the
            // next version check matches and skips the prompt.
            List<TikuDBVersion> tVs = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tVs)) {
                TikuDBVersion dbVersion = tVs.get(0);
                dbVersion.setPath(unzipFilePath);
                dbVersion.setCreateTime(cvb.getTimestamp());
                mDaoSession.getTikuDBVersionDao().update(dbVersion);
            } else {
                TikuDBVersion dbVersion = new TikuDBVersion();
                dbVersion.setPath(unzipFilePath);
                dbVersion.setSubjectId(mSubjectId);
                dbVersion.setCreateTime(cvb.getTimestamp());
                mDaoSession.getTikuDBVersionDao().insertOrReplace(dbVersion);
            }
            // Returns the extraction folder with a trailing slash; the empty string on IOException
            // is what toUnZipTask tests.
            return zipFile.getParentFile().getAbsolutePath() + "/";
        } catch (IOException e) {
            Logger.d(TAG, "unzip:" + e.getMessage());
            return "";
        }
    }


    /**
     * Filled by initDiscipline on fillData's worker thread.
     */
    DisciplineBean disciplineBean;

    /**
     * Counts studied, wrong and collected topics for the current user id and subject, reading both
     * the subject database session and the main DaoSession.
     */
    public void initDiscipline() {
        disciplineBean = new DisciplineBean();
        disciplineBean.setStudyNum(SqlUtil.userExerciseNum(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectId));
        disciplineBean.setWrongNum(SqlUtil.topicWrongNum(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectId));
        disciplineBean.setCllectNum(SqlUtil.topicCollectNum(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectId));
    }

    /**
     * After a login the same subject is reloaded, since the counts and unfinished exercises depend
     * on the user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent registerLoginEvent) {
        shwoDBView();
        fillData();
    }

    /**
     * Logout reloads in the same way, so counts from the previous user are replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOutEvent(LoginOutEvent loginOutEvent) {
        shwoDBView();
        fillData();
    }

    /**
    * @Desc 新开试做页
    * @Param mode 做题模式
    * @Param titleName 标题
    */
    public void jumpTopic(int mode, String titleName) {
        // Passes the mode and title together with the current bank and subject ids under the key_
        // prefixed extra names.
        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("MODE", mode);
        intent.putExtra("key_title_name", titleName);
        intent.putExtra("key_tikuId", getTikuId());
        intent.putExtra("key_subjectId", getSubjectId());
        getContext().startActivity(intent);
    }

    public void toSubjectHistoryPage()
    {
        // Uses the plain subjectId and tikuId keys, the same names onCreate reads.
        Intent intent = new Intent(getContext(), SubjectHistoryActivity.class);
        intent.putExtra("subjectId", getSubjectId());
        intent.putExtra("tikuId", getTikuId());
        getContext().startActivity(intent);
    }

    /**
    * @Desc 进入章节做题, 不指定小节
    */
    public void toTopicPage(int mTotal, String eName, int chapterId) {
        // Section 0 and false make the chapter-level lookup show the continue dialog when an
        // unfinished exercise exists.
        toTopicPage(mTotal, eName, chapterId, 0, false);
    }

    /**
    * @param mTotal 章节内试题数
    * @param eName
    * @param chapterId
    * @param sectionId
    * @param startTopicActivity 是否直接启动topicActivity
    */
    public void toTopicPage(int mTotal, String eName, int chapterId, int sectionId, boolean startTopicActivity) {
        // Zero or negative counts stop here with a toast, before any database lookup.
        if (mTotal <= 0) {
            YDToastUtil.showStringToast(this, "您选择的章节内暂无试题");
            return;
        }
        //跳转到继续作答还是开始考试页面
        final List<String> eModeList = new ArrayList<>();
        eModeList.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        // Looks for the current user's unfinished chapter-type exercise in this subject, chapter
        // and section.
        final TikuUserExerciseNet tmp = SqlUtil.
            getUnFinshUserExerciseWithSubjectChapter(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), eModeList, getSubjectId(), chapterId, sectionId);
        if (CheckUtil.isEmpty(tmp)) {//没有未完成的练习, 进入做题配置页
            Intent intent = new Intent(this, TopicOptionConfigActivity.class);
            intent.putExtra("key_title_name", eName);
            intent.putExtra("key_chapterid", chapterId);
            intent.putExtra("key_sectionid", sectionId);
            intent.putExtra("key_subjectId", getSubjectId());
            intent.putExtra("key_tikuId", getTikuId());
            startActivity(intent);
        } else {
            int totalTopic = tmp.getTotalTopic();
            int exerciseId = 0;
            // Local exercises are identified by their row id and server-sent ones by their remote
            // id; any other isNet value leaves the id at 0.
            if (tmp.getIsNet() == 0)//本地
                exerciseId = tmp.getId().intValue();
            else if (tmp.getIsNet() == 1)//网络传输过来的
                exerciseId = tmp.getRemoteId();
            // Number of answers already recorded for that exercise, shown against its total in the
            // continue dialog.
            long currentTopicNum = SqlUtil.getUserExerciseAnswerNum(getDaoSession(), exerciseId, (int) Setting.getInstance().getUserId(), tmp.getIsNet(), 0);
            int chapterMode = 0;//章节模式
            // Topic mode 1 sends CHAPTERMODE 4 to TopicActivity; every other case sends 0.
            if (CheckUtil.isNotEmpty(tmp.getTopicMode()) && tmp.getTopicMode() == 1) {
                chapterMode = 4;
            }
            if(startTopicActivity) {
                Intent intent = new Intent(this, TopicActivity.class);
                intent.putExtra("MODE", 0);
                intent.putExtra("BATCHID_ORG", tmp.getIsNet());//本地还是网络
                intent.putExtra("CHAPTERMODE", chapterMode);
                intent.putExtra("BATCHID", tmp.getExerciseId());
                intent.putExtra("KEY_EXERCISEID", exerciseId);
                intent.putExtra("key_title_name", eName);
                intent.putExtra("key_subjectId", getSubjectId());
                intent.putExtra("key_tikuId", getTikuId());
                startActivity(intent);
            }else {

                // Effectively final copies, because the anonymous click handler below captures
                // them.
                int finalExerciseId = exerciseId;
                int finalChapterMode = chapterMode;
                SubjectContinueDialog subjectContinueDialog = new SubjectContinueDialog(this)
                        .setButtonClick(new SubjectContinueDialog.ButtonClick() {
                            @Override
                            public void confirm(SubjectContinueDialog dialog) {
                                Intent intent = new Intent(SubjectPaperTypeBaseActivity.this, TopicActivity.class);
                                intent.putExtra("MODE", 0);
                                intent.putExtra("BATCHID_ORG", tmp.getIsNet());//本地还是网络
                                intent.putExtra("CHAPTERMODE", finalChapterMode);
                                intent.putExtra("BATCHID", tmp.getExerciseId());
                                intent.putExtra("KEY_EXERCISEID", finalExerciseId);
                                intent.putExtra("key_title_name", eName);
                                intent.putExtra("key_subjectId", getSubjectId());
                                intent.putExtra("key_tikuId", getTikuId());
                                startActivity(intent);
                            }
                        });
                // Example: 12 answered of 30 shows the user's progress before they confirm
                // resuming.
                subjectContinueDialog.updateCurrentNumber(currentTopicNum, totalTopic);
                subjectContinueDialog.show();
            }
        }
    }

    /**
     * Hands the presenter the current mSubjectId field to load the subject's data; it runs on
     * fillData's worker thread.
     */
    public void initData(int subjectId) {
        mSubjectPagerPresenter.initData(mSubjectId);
    }

    public SubjectPagerPresenter mSubjectPagerPresenter;

    /**
     * Switching subject resets the database, updates id, name and title, then forces the server
     * version check for the new subject.
     */
    public void refreshView(Subject subject) {
        reSetDB();
        setSubjectId(subject.getSubjectId());
        setmSubjectName(subject.getSubjectName());
        mTitle.setText(mSubjectName);
        refreshData(true);
    }

    /**
     * Fills the empty view with a fixed invalid-subject message and makes it visible.
     */
    protected void showEmptyHintView() {
        SimplifySpanBuild mSimplifySpanBuild = new SimplifySpanBuild();
        mSimplifySpanBuild.append(new SpecialTextUnit("无效的科目."));
        emptyView.setHintContent(mSimplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}
