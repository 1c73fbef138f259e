/*
 * Manages the locally cached lessons of one course. It loads the download rows for the current
 * user, company and course id from the local database, groups them under their course modules and
 * shows them in a collapsible RecyclerView. Normal mode lets the user start, pause or play items
 * and start or stop all of them; edit mode lets the user select and delete rows. When online it
 * first fetches the course detail and then the module and lecture list from the server, reconciles
 * that list with the cached rows in a background task and offers to update the cache if they
 * differ; otherwise it builds the list from module rows saved earlier. Every download start goes
 * through a CourseVideoCheck permission check before GartaroDownloadService is called, and the
 * service reports back through a DownLoadInterface that writes the database and posts EventBus
 * events. Main-thread subscribers, registered in initView and unregistered in onDestroy, turn
 * those events into single-row, whole-list or header refreshes.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.gartaro.video.videoplay._interface.DownLoadInterface;
import com.gartaro.video.videoplay.bean.DownLoadVideo2;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.CourseVideoCheck;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.VideoListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.util.WeakAsyncTask;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.newCache.adapter.CacheMangeNewAdapter;
import com.dravadex.yunduoketang.view.activity.newCache.listener.CacheOnCheckChangeListener;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.DownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.event.DownLoadPermissionEvent;
import com.dravadex.yunduoketang.view.event.DownloadStateEvent;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps two lists side by side: mVideoOld holds cached rows from the database and mVideoNew holds
 * rows rebuilt from the server lecture list. setData turns mVideoOld plus the module list into the
 * adapter's items, so any change to mVideoOld needs a setData call before the screen matches it.
 */
public class CacheManageActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.favorite_delete)
    Button favorite_delete;
    @BindView(R.id.favorite_chose_all)
    CheckBox favorite_chose_all;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(com.teldadex.app_inteaching2018323.R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.title)
    TextView mTitle;
    @Inject
    DaoSession mDaoSession;
    EventBus eventBus;
    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    @BindView(R.id.download_option_layout)
    LinearLayout download_option_layout;
    @BindView(R.id.yd_dl_tv_cache_manage_hint)
    TextView yd_dl_tv_cache_manage_hint;
    @BindView(R.id.download_all_stop)
    Button download_all_stop;
    @BindView(R.id.download_all_start)
    Button download_all_start;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.yd_dl_confirm_dialog_cancel)
    TextView yd_dl_confirm_dialog_cancel;


    /**
     * Course id read from the "COURSE_ID" intent extra in initView; sent as classTypeId in the
     * course-detail request and used as the key of most local queries.
     */
    long courseid;
    private CacheMangeNewAdapter courseDownLoadAdapter;
    PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    ExamDialog mExamDialog;
    /**
     * Current mode, changed only through initViewByStatus; item clicks start, pause or play only
     * while it is NORMAL.
     */
    EditStatusEnum editStatusEnum;
    boolean allSelected = false;
    /**
     * Filled only by a successful course-detail response, so it stays null offline;
     * checkAgreementSign, deleteDownloadView, queryVideo and convert2NewVideo read it.
     */
    CourseBean mCourseDetail;
    @Inject
    NetManager mNetManager;
    /**
     * Server module list; it starts empty and is replaced only when the video-list request
     * succeeds, so lecture lookups find nothing offline.
     */
    List<VideoCourseBean> mVideoCourseBean = new ArrayList<>();
    /**
     * Cached download rows for this course, user and company; the selection flags on these objects
     * drive deletion and the delete counter.
     */
    List<DownLoadVideo> mVideoOld;
    /**
     * Built on a background thread by handleCourseBean and compared against mVideoOld in
     * toCompareData.
     */
    public List<DownLoadVideo> mVideoNew;
    private QaProgressDialog qaProgressDialog;

    /**
     * Records the adapter position of a lesson so a DownloadStateEvent can redraw that single row;
     * a second call for the same lesson overwrites the earlier position.
     */
    public void addPostion(Long lessonId, int position) {
        vMap.put(lessonId, position);

    }

    Map<Long, Integer> vMap = new HashMap<>();

    /**
     * Returns -1 when no position is stored for the lesson (as judged by CheckUtil.isEmpty), which
     * makes the state-event handler skip the row refresh.
     */
    private int getPostion(Long lessonId) {
        Integer integer = vMap.get(lessonId);
        if (CheckUtil.isEmpty(integer)) {
            return -1;
        }
        return integer;
    }

    /**
     * Flag 1000 is what the download interface posts from refreshCompliteDataNum. The cached rows
     * are reloaded first because setData groups whatever mVideoOld holds; they are then regrouped
     * under the current module list, and the empty view and the stored-count hint are refreshed.
     * Nothing happens before the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBaseEvent(BaseEvent baseEvent) {
        if (baseEvent.getFlag() == 1000) {
            //刷新界面
            if (CheckUtil.isNotEmpty(courseDownLoadAdapter)) {
                mVideoOld = SqlUtil.getCourseVideoListByKey(mDaoSession, courseid, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
                ArrayList<MultiItemEntity> list = setData(mVideoCourseBean);
                courseDownLoadAdapter.setNewData(list);
                courseDownLoadAdapter.notifyDataSetChanged();
                initViewByData();
                initDownloadHintView();
            }

        }
    }

    /**
     * Stores the study length divided by 1000 and truncated on the matching lecture, so 125400
     * becomes 125; getSeekToPosition later hands this value to the player. Lectures are searched
     * only in mVideoCourseBean, so offline the event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitStudyEvent(SubmitStudyEvent submitStudyEvent) {
        long lectureId = submitStudyEvent.getLectureId();
        GartaroLecture gartaroLectureByLeid = getGartaroLectureByLeid(lectureId);
        if (CheckUtil.isNotEmpty(gartaroLectureByLeid))
            gartaroLectureByLeid.setStudyLength((int) (submitStudyEvent.getStudyLength() / 1000));
    }

    /**
     * Only flag 1 is handled. The clicked item is looked up again in the database (audio by lesson
     * and user, video by lesson, vid and user), so the decision below uses the stored download
     * state rather than the row's copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadItemClickEvent(DownLaodItemClickEventBus itemClickEvent) {

        if (itemClickEvent.getFlag() == 1) {
            DownLoadVideo downLoadByAudio;
            if (CheckUtil.isNotEmpty(itemClickEvent.getDownLoadVideo())) {
                DownLoadVideo downLoadByAudio2 = itemClickEvent.getDownLoadVideo();
                if (downLoadByAudio2.isAudio()) {
                    downLoadByAudio = SqlUtil.getDownLoadAudio(mDaoSession, downLoadByAudio2.getLessonId(), Setting.getInstance().getUserId());
                } else {
                    downLoadByAudio = SqlUtil.getDownLoadVideoByVid(mCtx, mDaoSession, itemClickEvent.getDownLoadVideo().getLessonId(), itemClickEvent.getDownLoadVideo().getVid(), Setting.getInstance().getUserId());
                }

                // Edit-mode clicks end here without any action.
                if (editStatusEnum == EditStatusEnum.NORMAL) {
                    // A completed item goes to the protocol check and then playback; any other
                    // state is sent to start or pause.
                    if (CheckUtil.isNotEmpty(downLoadByAudio) && downLoadByAudio.getState().equals(DownloadState.COMPLETED.getName())) {
                        checkAgreement(downLoadByAudio);
                    } else {
                        tostartOrPauseDownload(downLoadByAudio);
                        //延迟刷新列表状态
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateListView();
                            }
                        }, 100);
                    }
                }
            }

        }
    }

    /**
     * Online, playback waits for the purchase-protocol check; offline, that check is skipped and
     * the playback permission check runs directly.
     */
    private void checkAgreement(DownLoadVideo video) {
        if (NetworkUtils.isConnected(mCtx)) {
            checkAgreementSign(video);
        } else {
            //离线状态直接播放
            toNextPage(video);
        }

    }

    private void updateListView() {
        courseDownLoadAdapter.notifyDataSetChanged();
        swipe_target.invalidate();
    }

    /**
     * The callback is set on ProtocolManager before the check runs because the check reports
     * through it. Only toNextStep does anything, continuing to playback; the other hooks are
     * empty. The order id, lecture id, course name, company id, product type and product id all
     * come from mCourseDetail.
     */
    private void checkAgreementSign(DownLoadVideo video) {

        long lectureId = video.getLessonId();
        ProtocolManager.setCallback(new ProtocolManager.ProtocolManageCallback() {

            @Override
            public void toShowPopupWindow() {


            }

            @Override
            public void toShowReplayPopupWindow() {

            }

            @Override
            public void buyZero(String lessonId) {

            }

            @Override
            public void toNextStep() {
                toNextPage(video);
            }

            @Override
            public void gotoBuy(com.dravadex.yunduoketang.view.activity.base.BaseActivity mContext, String mCourseId, String mComId) {

            }
        });
        double realPrice = mCourseDetail.getRealPrice();
        int priceSign = realPrice > 0 ? 1 : (realPrice == 0 ? 0 : -1);
        ProtocolManager.payOrderCheckHasProtocol(this, "1", "", String.valueOf(mCourseDetail.getOrderId()), 5, lectureId, mCourseDetail.getName(), String.valueOf(mCourseDetail.getComId()), mCourseDetail.getProductType(), mCourseDetail.getProductId());
    }


    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Each toolbar tap flips between NORMAL and EDITED and rebuilds the footer and checkbox
     * visibility for the new mode.
     */
    @OnClick(R.id.toolbar_right)
    void option() {
        initViewByStatus(changeEditStatus());
    }


    private void initAllSelectView(boolean allSelected) {
        this.allSelected = allSelected;
    }

    @OnClick(R.id.favorite_delete)
    void delete() {
        // With nothing selected only a toast is shown; the confirmation dialog opens only when at
        // least one cached row is flagged.
        if (!hasSelected()) {
            YDToastUtil.showMessage(mCtx, "请选择要删除的内容", Toast.LENGTH_LONG);
            return;
        }
        mExamDialog = new ExamDialog(this).
                setGreenTitle("删除所选内容")
                .setContent("确定删除所选内容吗？")
                .setLeftWithColor("取消", Color.parseColor("#00b7ee"))
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightWithColor("确定", Color.parseColor("#00b7ee"))
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        //删除选中的
                        if (CheckUtil.isNotEmpty(mVideoOld)) {
                            List<DownLoadVideo> videos = new ArrayList<>();
                            List<DownLoadVideo> deleteVideos = new ArrayList<>();
                            for (int i = 0; i < mVideoOld.size(); i++) {
                                if (!mVideoOld.get(i).getSelected()) {
                                    videos.add(mVideoOld.get(i));
                                } else {
                                    deleteVideos.add(mVideoOld.get(i));
                                }
                            }
                            //删除
                            GartaroDownloadService.getInstance().deleteDownLoadVideoList(VideoDataConversion.List2Bean2(deleteVideos));
                            mVideoOld = videos;
                            //刷新列表
                            ArrayList<MultiItemEntity> list = setData(mVideoCourseBean);
                            courseDownLoadAdapter.setNewData(list);
                            // setData returns every group collapsed, so the groups are expanded
                            // again after the rebuild.
                            courseDownLoadAdapter.expandAll();
                            //设置按钮
                            favorite_chose_all.setChecked(false);
                            favorite_delete.setEnabled(false);
                            favorite_delete.setTextColor(getResources().getColor(R.color.news_grey));
                            favorite_delete.setText("删除");
                            //刷新背景
                            initViewByData();
                        }
                        // Runs whether or not anything was deleted and returns to normal mode,
                        // which also clears every remaining selection flag.
                        initViewByStatus(EditStatusEnum.NORMAL);
                    }
                });
        mExamDialog.show();
    }

    /**
     * Stops at the first selected cached row; an empty list gives false.
     */
    private boolean hasSelected() {
        for (DownLoadVideo downLoadVideo : mVideoOld) {
            if (downLoadVideo.getSelected()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Stops every download at once and again 200 ms later through the handler. Removing the
     * pending message first means rapid taps leave only one delayed stop queued. The adapter is
     * redrawn right away, before the delayed stop runs.
     */
    @OnClick(R.id.download_all_stop)
    void stopAll() {
        GartaroDownloadService.stopAllDownLoadVideo();
        wHandler.removeMessages(MSG_STOP_ALL);
        wHandler.sendEmptyMessageDelayed(MSG_STOP_ALL, 200);
        courseDownLoadAdapter.notifyDataSetChanged();
    }

    /**
     * Identifies the delayed second stop-all; starAll removes it, so a start right after a stop is
     * not cancelled by it.
     */
    static final int MSG_STOP_ALL = 100;
    /**
     * Handler built with this activity as its host; its only message is MSG_STOP_ALL.
     */
    WeakReferenceHandler wHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object host) {
            if (msg.what == MSG_STOP_ALL) {
                GartaroDownloadService.getInstance().stopAllDownLoadVideo();
            }
        }
    };


    @OnClick(R.id.download_all_start)
    void startAll() {
        starAll();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and ButterKnife binds the fields before initView, which uses the
        // bound views immediately.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Cancels any delayed stop first, then requires a connection. On a mobile network the
     * confirmation dialog appears only while the static YunApplation.downloadHint is false. The
     * flag is set before the dialog opens, so even choosing cancel suppresses the prompt for later
     * starts. Approval sends all cached rows to the permission check as type 1.
     */
    private void starAll() {
        wHandler.removeMessages(MSG_STOP_ALL);

        //检查网络
        if (!NetworkUtils.isConnected(mCtx)) {
            YDToastUtil.showToast(mCtx, R.string.network_unactive);
            return;
        }
        if (NetworkUtils.isGSM(mCtx) && !YunApplation.downloadHint) {
            YunApplation.downloadHint = true;
            new ExamDialog(mCtx).setGreenTitle(mCtx.getResources().getString(R.string.download_hint_title))
                    .setContent(mCtx.getResources().getString(R.string.download_hint_content))
                    .setLeft("取消")
                    .setLeftClick(new ExamDialog.LeftClick() {
                        @Override
                        public void clickLeft(ExamDialog dialog) {
                            dialog.dismiss();

                        }
                    })
                    .setRight("确定")
                    .setRightClick(new ExamDialog.RightClick() {
                        @Override
                        public void clickRight(ExamDialog dialog) {
                            dialog.dismiss();
                            downLoadPermissions(mVideoOld, 1);
                        }
                    }).show();

        } else {
            downLoadPermissions(mVideoOld, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // The null and registration checks let onDestroy run even if initView never registered
        // this instance.
        if (CheckUtil.isNotEmpty(eventBus)) {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }
        super.onDestroy();

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    private void initView() {
        // Registered before any request or download callback can post the events this activity
        // handles.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        courseid = BundleUtil.getLongFormBundle(getIntent().getExtras(), "COURSE_ID");


        mTitle.setText(R.string.cache_manage);
        mTitle.setTextSize(18);
        toolbar_right.setTextSize(14);


        // The back arrow is tinted with the title colour. setCompoundDrawables draws nothing
        // unless the drawable has bounds, so the bounds are first set to its minimum size.
        Drawable tintDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
        mBack.setPadding(15, 0, 0, 0);
        mBack.setCompoundDrawables(tintDrawable, null, null, null);
        favorite_chose_all.setBackgroundResource(R.drawable.yddl_chebox);


        // Both video SDK configs and the restored OkDownload tasks are set up before any download
        // can be started from this screen.
        initDownloadConfig();
        OkDownload.restore(DownloadManager.getInstance().getAll());

        TextViewUtils.setTextStyle(download_all_stop, Typeface.BOLD);
        TextViewUtils.setTextStyle(download_all_start, Typeface.BOLD);
        TextViewUtils.setTextStyle(favorite_chose_all, Typeface.BOLD);
        TextViewUtils.setTextStyle(favorite_delete, Typeface.BOLD);
        TextViewUtils.setTextStyle(mTitle, Typeface.BOLD);
        TextViewUtils.setTextStyle(yd_dl_confirm_dialog_cancel, Typeface.BOLD);

        ShadowDrawable.setShadowDrawable(favorite_option_layout, Color.parseColor("#ffffff")
                , 0, Color.parseColor("#26858689"), 4, 3, -5);
        ShadowDrawable.setShadowDrawable(download_option_layout, Color.parseColor("#ffffff")
                , 0, Color.parseColor("#26858689"), 4, 3, -5);

        favorite_chose_all.setOnClickListener(this);

        // The same helper instance is passed to the adapter below.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);

        // First local load; initViewByStatus below walks this list, so it has to be loaded before
        // the mode is set.
        mVideoOld = SqlUtil.getCourseVideoListByKey(mDaoSession, courseid, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());

        // Starts with no data; items arrive through setNewData from showLoadingVideo, the delete
        // dialog or the BaseEvent handler.
        courseDownLoadAdapter = new CacheMangeNewAdapter(this, null, downloadSQLiteHelper);


        //初始化 recyclerview
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator and 100 cached item views, the frequent notifyDataSetChanged and
        // notifyItemChanged calls redraw rows without change animations.
        swipe_target.setItemAnimator(null);
        swipe_target.setItemViewCacheSize(100);
        // Stable ids must be set before setAdapter, because RecyclerView refuses this change once
        // the adapter has observers.
        courseDownLoadAdapter.setHasStableIds(true);
        // Every checkbox change recomputes the delete counter and the select-all state through
        // calculate.
        courseDownLoadAdapter.setOnCheckChangeListener(new CacheOnCheckChangeListener(swipe_target, courseDownLoadAdapter) {
            @Override
            public void onCalculateChanged(MultiItemEntity entity) {
                calculate();
            }
        });
        swipe_target.setAdapter(courseDownLoadAdapter);

        // Starts in normal mode, which also clears selection flags left on the cached rows.
        initViewByStatus(EditStatusEnum.NORMAL);
        // This loading dialog is dismissed by whichever branch ends the load: showLoadingVideo,
        // showUpdateDialog, deleteDownloadView, or the empty-list exits of handleCourseBean and
        // compatibleData.
        qaProgressDialog = new QaProgressDialog(this, "加载中");
        qaProgressDialog.setCancelable(true);
        qaProgressDialog.show();

        // Online, the server data is fetched and compared first; offline, the module rows saved
        // earlier are shown straight away.
        if (NetworkUtils.isConnected(this)) {
            getCourseDetail();
        } else {
            showLoadingVideo();
        }
        initDownloadHintView();
        GartaroSubimtStudyProgresdService.startSubimtStudyService(CacheManageActivity2.this);//启动学习进度提交服务
        // Download service callbacks write state and data changes to the local database.
        // refreshVideoState and refreshCompliteDataNum instead post events that this activity's
        // subscribers turn into row and list refreshes.
        GartaroDownloadService.getInstance().setDownLoadInterface(new DownLoadInterface() {
            @Override
            public void videoUpDataState(long lessionId, String vid, String states) {
                SqlUtil.updateDownLoadVideoState(mDaoSession, lessionId, vid, states);
            }

            @Override
            public void videoDeletDatas(PolyvDownloadSQLiteHelper polyvDownloadSQLiteHelper, List<DownLoadVideo2> downLoadVideo) {
                SqlUtil.delecteDownLoadVideo(polyvDownloadSQLiteHelper, mDaoSession, VideoDataConversion.List2Bean(downLoadVideo), Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
            }

            @Override
            public void refreshVideoState(long lessionId, String vid, DownloadState state) {
                //下载状态 listview item 状态更新
                EventBus.getDefault().post(new DownloadStateEvent(lessionId, vid, state));
            }

            @Override
            public void insertOrReplaceData(DownLoadVideo2 downLoadVideo) {

                mDaoSession.getDownLoadVideoDao().insertOrReplace(VideoDataConversion.json2Bean(downLoadVideo));
            }

            @Override
            public void refreshCompliteDataNum() {
                EventBus.getDefault().post(new BaseEvent(1000));
            }
        });
    }

    /**
     * Counts selected child rows visible in the adapter plus selected children hidden in collapsed
     * groups; for example, 2 visible and 3 folded give a red, enabled "删除(5)". Select-all is
     * cleared when nothing is selected or when selected count plus group count differs from the
     * row count. It is checked automatically only from visible selections: 2 groups with 3 visible
     * selected children make 3 + 2 = 5 rows.
     */
    private void calculate() {
        courseDownLoadAdapter.clickBoxIsShowFlag = 1;
        int checkedCount = 0;
        int moduleCount = 0;
        totalCheckedCount = 0;
        totalFoldingCount = 0;
        if (CheckUtil.isNotEmpty(courseDownLoadAdapter.getData())) {
            for (MultiItemEntity multiItemEntity : courseDownLoadAdapter.getData()) {
                // Item type 1 is a cached video row; every other item is treated as a module
                // header.
                if (multiItemEntity.getItemType() == 1) {
                    DownLoadVideo downLoadVideo = (DownLoadVideo) multiItemEntity;
                    //统计选中的子项
                    if (downLoadVideo.getSelected()) {
                        totalCheckedCount++;
                    }
                } else {
                    VideoCourseBean bean = (VideoCourseBean) multiItemEntity;
                    //计算折叠分组内选中的数量
                    if (bean.isExpanded() == false) {
                        List<DownLoadVideo> videos = bean.getSubItems();
                        for (int j = 0, len = videos.size(); j < len; j++) {
                            if (videos.get(j).getSelected())
                                totalFoldingCount++;
                        }
                    }
                    moduleCount++;
                }
            }
        }

        // 改变 右下角勾选的数量
        if (totalCheckedCount == 0 && totalFoldingCount == 0) {
            favorite_delete.setEnabled(false);
            favorite_delete.setTextColor(getResources().getColor(R.color.news_grey));
            favorite_delete.setText("删除");
        } else {
            favorite_delete.setEnabled(true);
            favorite_delete.setTextColor(CommonUtil.getColor(R.color.red));
            favorite_delete.setText("删除(" + (totalCheckedCount + totalFoldingCount) + ")");
        }

        // 同步全选 checkbox 状态
        checkedCount = totalCheckedCount + totalFoldingCount;
        if (favorite_chose_all.isChecked()) {
            if (checkedCount == 0 || checkedCount + moduleCount != courseDownLoadAdapter.getData().size()) {
                favorite_chose_all.setChecked(false);
            }
        } else {
            if (totalCheckedCount != 0 && !favorite_chose_all.isChecked() && totalCheckedCount + moduleCount == courseDownLoadAdapter.getData().size())
                favorite_chose_all.setChecked(true);
        }
    }

    private int totalCheckedCount;
    private int totalFoldingCount;

    // 初始化 下载配置
    private void initDownloadConfig() {
        CommonUtil.initBlVSConfig(YunApplation.context, Setting.getInstance().getBlvsSecretKey(), Setting.getInstance().getBlvsPramsKey(), Setting.getInstance().getBlvsSdkScretStr(), true);
        CommonUtil.initCCConfig((YunApplation) getApplication(), Setting.getInstance().getCCUserId(), Setting.getInstance().getCCApiKey(), true);
    }


    /**
     * Single-item counterpart of starAll. It applies the same connection check and one-time
     * mobile-network prompt, then sends the video to the permission check as type 2, which toggles
     * that one download. Unlike starAll it leaves any pending delayed stop in place.
     */
    public void tostartOrPauseDownload(DownLoadVideo video) {
        //检查网络
        if (!NetworkUtils.isConnected(mCtx)) {
            YDToastUtil.showToast(mCtx, R.string.network_unactive);
            return;
        }

        List<DownLoadVideo> videos = new ArrayList<>();
        videos.add(video);
        if (NetworkUtils.isGSM(mCtx) && !YunApplation.downloadHint) {
            YunApplation.downloadHint = true;
            new ExamDialog(mCtx).setGreenTitle(mCtx.getResources().getString(R.string.download_hint_title))
                    .setContent(mCtx.getResources().getString(R.string.download_hint_content))
                    .setLeft("取消")
                    .setLeftClick(new ExamDialog.LeftClick() {
                        @Override
                        public void clickLeft(ExamDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setRight("确定")
                    .setRightClick(new ExamDialog.RightClick() {
                        @Override
                        public void clickRight(ExamDialog dialog) {
                            dialog.dismiss();
                            downLoadPermissions(videos, 2);
                        }
                    }).show();

        } else {
            downLoadPermissions(videos, 2);
        }
    }

    public void PauseDownload(DownLoadVideo video) {

        List<DownLoadVideo> videos = new ArrayList<>();
        videos.add(video);
        downLoadPermissions(videos, 1);
    }

    // type: 1 全部开始下载，2 单个开始或暂停
    private void downLoadPermissions(List<DownLoadVideo> videos, int type) {
        // Empty or null input returns before any callback is registered.
        if (CheckUtil.isEmpty(videos)) {
            return;
        }
        // The callback is registered before downLoadPermission starts, because the check continues
        // through it with the videos it approves. For type 1 the permission event is posted after
        // the downloads are started.
        CourseVideoCheck.setCheckDownCallBack(new CourseVideoCheck.CourseDownVideoCheckCallBack() {
            @Override
            public void toNextPage(List<DownLoadVideo> videos) {
                toDownload(videos, type);
                if (type == 1) {
                    EventBus.getDefault().post(new DownLoadPermissionEvent());
                }
            }
        });
        CourseVideoCheck.downLoadPermission(this, courseid, videos, type);
    }

    /**
     * Type 1 ignores the list contents beyond its being non-empty and starts every cached
     * download. Type 2 converts only the first video and toggles it. Other types do nothing.
     */
    private void toDownload(List<DownLoadVideo> videos, int type) {
        if (CheckUtil.isEmpty(videos)) {
            return;
        }
        if (type == 1) {
            GartaroDownloadService.getInstance().startAllDownLoadVideo();
        } else if (type == 2) {
            DownLoadVideo2 downLoadVideo2 = VideoDataConversion.json2Bean(videos.get(0));
            GartaroDownloadService.getInstance().startOrPauseDownload(downLoadVideo2);
        }
    }

    /**
     * The playback callback keeps the original cached row, so the player receives both the
     * permission result and the file to open; the check itself is keyed by lesson and course id.
     */
    private void toNextPage(DownLoadVideo downLoadByAudio) {
        CourseVideoCheck.setCheckCallBack(new CourseVideoCheck.CourseVideoCheckCallBack() {
            @Override
            public void toPlayPage(DownLoadVideoPermission videoPermission) {
                CacheManageActivity2.this.toPlayPage(videoPermission, downLoadByAudio);
            }
        });
        long lessionid = downLoadByAudio.getLessonId();
        CourseVideoCheck.toNextPlayPage(this, lessionid, courseid);
    }

    /**
     * If the study-progress lookup throws, playback starts from 0. The marquee settings are passed
     * as JSON of the first stored MarqueeBean, or as an empty string when none is stored. The
     * player is opened by route path with greenChannel.
     */
    private void toPlayPage(DownLoadVideoPermission dLPermission, DownLoadVideo downLoadVideo) {
        int seek = 0;
        try {
            seek = getSeekToPosition(downLoadVideo.getLessonId());
        } catch (Exception e) {
        }
        String bean = "";
        if (getMarqueeDao() != null) {
            bean = JsonUtil.bean2Json(getMarqueeDao());
        }
        ARouterUtils.getARouterPostcardInstance("/yd/CachePlayActivity")
                .withSerializable("dPermission", dLPermission)
                .withSerializable("dv", downLoadVideo)
                .withInt("studyLength", seek)
                .withString("jsonBean", bean)
                .greenChannel()
                .navigation();
    }

    /**
     * Requests course details with the token and course id, adding userId only when the stored id
     * is not -1. A successful response for a bought (buyFlag 1), non-meet course moves on to the
     * video list; any other detail, including null data, clears this course's cache. Non-zero
     * flags and errors are not handled here.
     */
    private void getCourseDetail() {
        JsonObject root = BasicBean.newInstance(mCtx);
        root.addProperty("token", Setting.getInstance().getToken());
        root.addProperty("classTypeId", courseid);
        if (Setting.getInstance().getUserId() != -1) {
            root.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("course/queryCourseDetail", root, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(CacheManageActivity2.this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiResult<CourseBean> courseResultGartaroResult =
                        JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<CourseBean>>() {
                        });
                if (courseResultGartaroResult.getFlag() == 0) {
                    //成功
                    mCourseDetail = courseResultGartaroResult.getData();
                    if (CheckUtil.isNotEmpty(mCourseDetail) && !mCourseDetail.isMeet() && mCourseDetail.getBuyFlag() == 1) {
                        queryVideo();
                    } else {
                        //课程已异动，删除本地缓存并提示
                        deleteDownloadView();
                        return;
                    }


                }
            }

            @Override
            protected void onHandleError(Throwable t) {

            }
        });
    }

    /**
     * Dismisses the loader, calls setIsBug(false) on the adapter, deletes every cached row stored
     * under the course id through the download service and shows a single-button notice that the
     * course has changed.
     */
    private void deleteDownloadView() {
        qaProgressDialog.dismiss();
        courseDownLoadAdapter.setIsBug(false);
        List<DownLoadVideo> deleteVideo = SqlUtil.getDownLoadVideoListWithCourseId(mDaoSession, mCourseDetail.getId());
        //删除数据库
        GartaroDownloadService.getInstance().deleteDownLoadVideoList(VideoDataConversion.List2Bean2(deleteVideo));
        new ExamDialog(mCtx).setContent("当前课程已异动，正在更新数据").setSingleButtonTilte("确定").show();
    }

    /**
     * Continues only when course details are present with videoFlag 1. On a zero flag the server
     * modules replace mVideoCourseBean. If cached rows exist they are first patched by
     * compatibleData; otherwise they are compared directly. resetCourseBean then saves the modules
     * while the comparison may still be running in its background task.
     */
    private void queryVideo() {
        if (CheckUtil.isEmpty(mCourseDetail) || mCourseDetail.getVideoFlag() != 1 || mCourseDetail.getVideoFlag() != 1) {
            return;
        }
        JsonObject root = BasicBean.newInstance(this);
        root.addProperty("token", Setting.getInstance().getToken());
        root.addProperty("classTypeId", mCourseDetail.getId());
        if (Setting.getInstance().getUserId() != -1) {
            root.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("course/queryCourseVideoListNew", root, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(this) {

                    @Override
                    protected void onHandleError(Throwable t) {

                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        VideoListResult<VideoCourseBean> videoCourseResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<VideoListResult<VideoCourseBean>>() {
                        });
                        if (videoCourseResult.getFlag() == 0) {
                            mVideoCourseBean = videoCourseResult.getData();
                            List<DownLoadVideo> downLoads = CommonUtil.getDownLoadVideoByVCB2(mCourseDetail, mVideoCourseBean, CacheManageActivity2.this);
                            if (CheckUtil.isNotEmpty(mVideoOld)) {
                                compatibleData(downLoads);
                            } else {
                                //刷新UI
                                handleCourseBean(mVideoCourseBean);
                            }
                            resetCourseBean();

                        }
                    }

                });
    }

    @SuppressLint("StaticFieldLeak")
    private void handleCourseBean(List<VideoCourseBean> videoCourseBeans) {
        // An empty module list ends loading without any comparison and leaves the adapter as it
        // was.
        if (videoCourseBeans.size() == 0) {
            qaProgressDialog.dismiss();
            return;
        }
        // The conversion runs off the main thread and writes mVideoNew; the comparison and any
        // dialog follow on the main thread in handlePostExecute.
        new WeakAsyncTask<List<VideoCourseBean>, Void, Void, CacheManageActivity2>(this) {
            @Override
            protected void handlePostExecute(CacheManageActivity2 mActivity, Void aVoid) {
                mActivity.toCompareData();
            }

            @Override
            protected Void handleBackground(CacheManageActivity2 mActivity, List<VideoCourseBean>... lists) {
                if (CheckUtil.isNotEmpty(lists)) {
                    mActivity.mVideoNew = mActivity.convert2NewVideo(lists[0]);

                }
                return null;
            }
        }.execute(videoCourseBeans);
    }

    /**
     * The module DAO is emptied with deleteAll. Every server module is then stamped with this
     * course and user id and saved in one transaction, and showLoadingVideo reads them back by
     * user and course.
     */
    private void resetCourseBean() {
        //更新mVideoCourseBeanDao对象
        mDaoSession.getVideoCourseBeanDao().deleteAll();
        for (VideoCourseBean courseBean : mVideoCourseBean) {
            courseBean.setCourseId(courseid);
            courseBean.setUserId(Setting.getInstance().getUserId());
        }
        mDaoSession.getVideoCourseBeanDao().insertOrReplaceInTx(mVideoCourseBean);
    }

    /**
     * A missing list counts as a change, so it leads to the update dialog rather than the plain
     * local view.
     */
    private void toCompareData() {
        if (mVideoOld != null && mVideoNew != null && isEqualsVideo(mVideoOld, mVideoNew)) {
            //无异动
            showLoadingVideo();
        } else {
            //异动
            showUpdateDialog();
        }
    }


    /**
     * For each server row, the cached row with the same lesson id gets its module, chapter, file
     * and sort fields copied when any chapter field is missing (id or update time 0, or an empty
     * name, file type or sort). Meeting a cached row whose fields are all present stops the pass
     * and goes straight to the comparison without saving; only a full pass saves mVideoOld first.
     * An empty server list just closes the loader.
     */
    private void compatibleData(List<DownLoadVideo> videos) {
        //兼容老版本
        if (CheckUtil.isNotEmpty(videos)) {
            for (int i = 0; i < videos.size(); i++) {
                DownLoadVideo downLoadV = videos.get(i);
                for (int j = 0; j < mVideoOld.size(); j++) {
                    DownLoadVideo downLoadS = mVideoOld.get(j);
                    if (downLoadV.getLessonId().equals(downLoadS.getLessonId())) {
                        if (downLoadS.getChapterID() == 0 || downLoadS.getChapterUpdateTime() == 0
                                || !CheckUtil.isNotEmpty(downLoadS.getChapterName())
                                || !CheckUtil.isNotEmpty(downLoadS.getFileType())
                                || !CheckUtil.isNotEmpty(downLoadS.getSort())) {

                            downLoadS.setModuleId(downLoadV.getModuleId());
                            downLoadS.setChapterName(downLoadV.getChapterName());
                            downLoadS.setChapterUpdateTime(downLoadV.getChapterUpdateTime());
                            downLoadS.setChapterID(downLoadV.getChapterID());
                            downLoadS.setFileType(downLoadV.getFileType());
                            downLoadS.setFileId(downLoadV.getFileId());
                            downLoadS.setSort(downLoadV.getSort());
                        } else {
                            handleCourseBean(mVideoCourseBean);
                            return;
                        }
                    }
                }
            }
            mDaoSession.getDownLoadVideoDao().insertOrReplaceInTx(mVideoOld);
            handleCourseBean(mVideoCourseBean);
        } else {
            qaProgressDialog.dismiss();
        }
    }

    /**
     * Sorts the cached rows by sort and refills each module's video list with the rows whose
     * moduleId matches its id, then sorts modules by id. Modules without cached rows are dropped,
     * each kept module starts collapsed and unselected, and every row loses its selection. For
     * example, modules 2 and 1 with rows only in module 1 give a one-item list holding module 1.
     * Empty input gives an empty list. The passed list and mVideoOld are reordered in place.
     */
    private ArrayList<MultiItemEntity> setData(List<VideoCourseBean> mVideoCourseBeanList) {
        ArrayList<MultiItemEntity> entityList = new ArrayList<>();
        if (CheckUtil.isEmpty(mVideoCourseBeanList) || !CheckUtil.isNotEmpty(mVideoOld)) {
            return entityList;
        }
        Collections.sort(mVideoOld, (video1, video2) -> video1.getSort().compareTo(video2.getSort()));
        for (int i = 0; i < mVideoCourseBeanList.size(); i++) {
            //分组内部列表复原
            if (CheckUtil.isNotEmpty(mVideoCourseBeanList.get(i).getVideo())) {
                mVideoCourseBeanList.get(i).getVideo().clear();
            }
            for (int j = 0; j < mVideoOld.size(); j++) {
                if (mVideoCourseBeanList.get(i).getId() == mVideoOld.get(j).getModuleId()) {
                    mVideoCourseBeanList.get(i).getVideo().add(mVideoOld.get(j));
                }
            }
        }
        Collections.sort(mVideoCourseBeanList, (bean1, bean2) -> bean1.getId().compareTo(bean2.getId()));

        for (VideoCourseBean moduleBean : mVideoCourseBeanList) {

            // The children are cleared first so repeated calls do not append the same rows twice.
            if (CheckUtil.isNotEmpty(moduleBean.getSubItems())) {
                moduleBean.getSubItems().clear();
            }
            if (CheckUtil.isEmpty(moduleBean.getVideo())) {
                continue;
            }
            moduleBean.setGroupSelected(false);
            moduleBean.setExpanded(false);

            if (CheckUtil.isNotEmpty(mVideoOld)) {
                for (DownLoadVideo downLoad : mVideoOld) {
                    downLoad.setSelected(false);
                    if (moduleBean.getId() == downLoad.getModuleId()) {
                        moduleBean.addSubItem(downLoad);
                    }
                }
            }

            entityList.add(moduleBean);

        }

        return entityList;
    }

    //返回该课时已学习的进度，未找到或无进度时返回0
    public int getSeekToPosition(long liveId) {

        // Offline, mVideoCourseBean is still empty, so the lookup finds nothing and playback
        // starts at 0.
        GartaroLecture gartaroLecture = getGartaroLectureByLeid(liveId);


        if (CheckUtil.isNotEmpty(gartaroLecture)) {
            if (gartaroLecture.getStudyLength() > 0) {
                return gartaroLecture.getStudyLength();
            } else {
                return 0;
            }
        } else {
            //没有找到 该视屏
            return 0;
        }

    }

    /**
     * Linear search over every module's lectures in mVideoCourseBean; returns the first lecture
     * with that id, or null.
     */
    public GartaroLecture getGartaroLectureByLeid(long leid) {

        if (CheckUtil.isEmpty(mVideoCourseBean)) {
            return null;
        }
        for (VideoCourseBean videoCourseBean : mVideoCourseBean) {
            List<GartaroLecture> lectures = videoCourseBean.getLectures();
            if (CheckUtil.isNotEmpty(lectures)) {
                for (GartaroLecture lecture : lectures) {
                    if (lecture.getId() == leid) {
                        return lecture;
                    }
                }
            }
        }
        return null;
    }

    /**
     * NORMAL hides the checkboxes (flag 0), shows the start/stop bar and clears every cached row's
     * selection. EDITED shows the checkboxes (flag 1) and the delete bar. The adapter is redrawn
     * as soon as the flag changes.
     */
    private void initViewByStatus(EditStatusEnum status) {
        editStatusEnum = status;
        switch (editStatusEnum) {
            case NORMAL:
                toolbar_right.setText(R.string.option_edited);
                courseDownLoadAdapter.clickBoxIsShowFlag = 0;
                courseDownLoadAdapter.notifyDataSetChanged();
                favorite_option_layout.setVisibility(View.GONE);
                download_option_layout.setVisibility(View.VISIBLE);

                for (int i = 0; i < mVideoOld.size(); i++) {
                    mVideoOld.get(i).setSelected(false);
                }
                break;
            case EDITED:
                courseDownLoadAdapter.clickBoxIsShowFlag = 1;
                courseDownLoadAdapter.notifyDataSetChanged();
                toolbar_right.setText(R.string.option_cancel);
                download_option_layout.setVisibility(View.GONE);
                favorite_option_layout.setVisibility(View.VISIBLE);
                initAllSelectView(true);
                break;
        }
    }

    private EditStatusEnum changeEditStatus() {

        if (editStatusEnum == EditStatusEnum.NORMAL) {
            return EditStatusEnum.EDITED;
        }

        return EditStatusEnum.NORMAL;

    }


    /**
     * Picks the content or the empty view from the adapter's current items, not from mVideoOld.
     */
    private void initViewByData() {
        if (CheckUtil.isNotEmpty(courseDownLoadAdapter.getData())) {
            showContent();
        } else {
            showEmpty();
        }
    }

    private void showContent() {
        empty.setVisibility(View.GONE);
        swipe_target.setVisibility(View.VISIBLE);
        download_option_layout.setVisibility(View.VISIBLE);


    }

    /**
     * Shows the empty hint text and picture; the list and the bars keep their visibility.
     */
    private void showEmpty() {
        empty.setVisibility(View.VISIBLE);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("暂无缓存内容"));

        empty.setHintContent(spanBuild.build());
        empty.setImageBg(R.mipmap.download_new_bg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadStateEvent(DownloadStateEvent downloadStateEvent) {
        // Only rows whose position was recorded with addPostion are redrawn; a completed download
        // also refreshes the stored count and free space.
        int postion = getPostion(downloadStateEvent.getLessonid());
        if (postion >= 0) {
            courseDownLoadAdapter.notifyItemChanged(postion);
        }
        if (downloadStateEvent.getState() == DownloadState.COMPLETED) {
            //刷新头部状态
            initDownloadHintView();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes the base activity's progress dialog on every resume; this is separate from the
        // qaProgressDialog used while loading.
        getIProgressDialog().dismiss();

    }

    /**
     * Returns the first stored marquee row, or null when the table is empty.
     */
    private MarqueeBean getMarqueeDao() {
        List<MarqueeBean> marqueeBeans = mDaoSession.getMarqueeBeanDao().loadAll();
        if (marqueeBeans != null && !marqueeBeans.isEmpty()) {
            MarqueeBean marqueeBean = marqueeBeans.get(0);
            return marqueeBean;
        }
        return null;
    }

    /**
     * The header reads "已存:" followed by the number of completed rows for this user and course,
     * then "/可用空间:" and the free storage as FileUtils formats it.
     */
    private void initDownloadHintView() {
        long completeVideoNum = SqlUtil.getDownLoadVideoCompleteNum(mDaoSession, Setting.getInstance().getUserId(), courseid);
        String fileSizeBySize = FileUtils.getFileSizeBySize(DeviceInfoManager.getInstance(this).getSDAvailableSize());
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild
                .append(new SpecialTextUnit("已存:"))
                .append(new SpecialTextUnit(String.valueOf(completeVideoNum)))
                .append("/可用空间:" + fileSizeBySize);
        yd_dl_tv_cache_manage_hint.setText(spanBuild.build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favorite_chose_all:
                // The checkbox has already toggled when onClick runs, so its new state is passed
                // to the adapter.
                boolean checked = ((CheckBox) v).isChecked();
                courseDownLoadAdapter.checkedAll(checked);

                break;
            default:
                break;

        }

    }

    /**
     * Ends loading, groups the saved modules for this user and course with mVideoOld and expands
     * them. If no module is stored, or the grouping gives no items because nothing is cached, the
     * empty view is shown.
     */
    private void showLoadingVideo() {
        qaProgressDialog.dismiss();
        List<VideoCourseBean> videoCourseBeans = SqlUtil.getVideCourseBean(mDaoSession, Setting.getInstance().getUserId(), courseid);
        if (CheckUtil.isNotEmpty(videoCourseBeans)) {
            ArrayList<MultiItemEntity> list = setData(videoCourseBeans);
            courseDownLoadAdapter.setNewData(list);
            courseDownLoadAdapter.expandAll();
            showContent();
            if (!CheckUtil.isEmpty(courseDownLoadAdapter.getData())) return;
        }
        showEmpty();

    }

    /**
     * Removes from the old list every video that equals one in the new list, using DownLoadVideo's
     * equals and hashCode, then asks whether the new list holds what remains; that is true when
     * nothing remains. Extra server videos therefore do not count as a change: old {a, b} against
     * new {a, b, c} gives true, while old {a, b, d} against new {a, b} leaves d and gives false.
     */
    private boolean isEqualsVideo(List<DownLoadVideo> videoClicks, List<DownLoadVideo> videos) {
        LinkedHashSet<DownLoadVideo> removeItems = new LinkedHashSet<DownLoadVideo>(videoClicks);
        HashSet<DownLoadVideo> mHastSet = new HashSet<DownLoadVideo>(videos);
        removeItems.removeAll(mHastSet);
        LinkedHashSet<DownLoadVideo> reducedvideos = new LinkedHashSet<DownLoadVideo>(videos);
        return reducedvideos.containsAll(removeItems);
    }

    /**
     * removeItems are cached rows missing from the server list; reducedVideos are server rows
     * missing from the cache. A stale row with no database match is deleted. Otherwise a new row
     * with the same lesson id replaces it in the database, is set to PAUSEING, sent through
     * PauseDownload, and a CourseStateChangeEvent is posted; cached lesson 7 with vid A and server
     * lesson 7 with vid B become vid B. Unmatched stale rows are deleted. This runs on the
     * background thread of showUpdateDialog's task.
     */
    private void updateVideo() {
        LinkedHashSet<DownLoadVideo> reducedVideos = new LinkedHashSet<DownLoadVideo>(mVideoNew);
        LinkedHashSet<DownLoadVideo> removeItems = new LinkedHashSet<DownLoadVideo>(mVideoOld);
        HashSet<DownLoadVideo> mHastSet = new HashSet<DownLoadVideo>(mVideoNew);
        removeItems.removeAll(mHastSet);
        HashSet<DownLoadVideo> mHasSet = new HashSet<DownLoadVideo>(mVideoOld);
        reducedVideos.removeAll(mHasSet);
        for (DownLoadVideo removeItem : removeItems) {
            DownLoadVideo courseVideoLessonId = SqlUtil.getCourseVideoLessonId(mDaoSession, courseid, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId(), removeItem.getVid(), removeItem.getLessonId());
            if (courseVideoLessonId == null) {
                GartaroDownloadService.getInstance().deleteDownLoadVideo(VideoDataConversion.json2Bean(removeItem));
            } else {
                boolean matched = false;
                for (DownLoadVideo reducedVideoBean : reducedVideos) {
                    //判断两个对象是否相等，相等更新名称信息
                    boolean b = removeItem.equals(reducedVideoBean);
                    if (b) {
                        removeItem.setVideoName(reducedVideoBean.getVideoName());
                        removeItem.setChapterName(reducedVideoBean.getChapterName());
                        removeItem.setSelected(false);
                        mDaoSession.getDownLoadVideoDao().update(removeItem);
                        matched = true;
                        break;
                    } else {
                        if (courseVideoLessonId.getLessonId().equals(reducedVideoBean.getLessonId())) {
                            SqlUtil.update2DownLoadVideo(mDaoSession, courseid, reducedVideoBean);
                            GartaroDownloadService.changeVideoState(reducedVideoBean.getLessonId(), reducedVideoBean.getVid(), DownloadState.PAUSEING);
                            PauseDownload(reducedVideoBean);
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            matched = true;
                            break;
                        }
                    }
                }
                //新列表中没有对应课时，删除本地缓存
                if (!matched) {
                    GartaroDownloadService.getInstance().deleteDownLoadVideo(VideoDataConversion.json2Bean(removeItem));
                }
            }
        }
    }

    /**
     * Builds one DownLoadVideo per lecture that is audio or stored as BLVS or CC; other lectures
     * are left out. The vid comes from webVideoId for BLVS and from videoCcId for CC, and stays
     * empty for audio of any other type. Each row takes groupNewId as its module id and the
     * module's own id as its chapter id. Empty input or missing course details give an empty list.
     */
    private List<DownLoadVideo> convert2NewVideo(List<VideoCourseBean> videoCourseBeans) {
        List<DownLoadVideo> downLoads = new ArrayList<>();
        if (CheckUtil.isEmpty(videoCourseBeans) || CheckUtil.isEmpty(mCourseDetail)) {
            return downLoads;
        }
        for (VideoCourseBean videoCourseBean : videoCourseBeans) {
            List<GartaroLecture> lectures = videoCourseBean.getLectures();
            if (CheckUtil.isNotEmpty(lectures)) {
                //内层
                for (GartaroLecture lecture : lectures) {
                    String vId = "";
                    VideoStorageTypeEnum storageTypeEnum = VideoStorageTypeEnum.getTypeEnumByName(lecture.getStorageType());
                    if (lecture.isAudio() || storageTypeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS || storageTypeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
                        if (storageTypeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS) {
                            vId = lecture.getWebVideoId();
                        } else if (storageTypeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
                            vId = lecture.getVideoCcId();
                        }
                        DownLoadVideo downLoad = new DownLoadVideo();
                        downLoad.setStorageType(storageTypeEnum.getName());
                        downLoad.setVid(vId);
                        downLoad.setLessonId(lecture.getId());
                        downLoad.setVideoName(lecture.getLectureName());
                        downLoad.setCourseId(mCourseDetail.getId());
                        downLoad.setCourseName(mCourseDetail.getName());
                        downLoad.setCover(mCourseDetail.getCover());
                        downLoad.setUserId(Setting.getInstance().getUserId());
                        downLoad.setModuleId(videoCourseBean.getGroupNewId());
                        downLoad.setFileType(lecture.getFileType());
                        downLoad.setFileId(lecture.getFileId());
                        downLoad.setUpdateTime(lecture.getUpdateTime());
                        downLoad.setChapterUpdateTime(videoCourseBean.getUpdateTime());
                        downLoad.setChapterName(videoCourseBean.getChapterName());
                        downLoad.setChapterID(videoCourseBean.getId());
                        downLoad.setBitrate(lecture.getBitrate());
                        downLoads.add(downLoad);
                    }
                }
            }
        }
        return downLoads;
    }

    /**
     * Cancel leaves the cache untouched and shows it. Confirm reconciles the cache in updateVideo
     * on a background thread, then saves the server modules and shows the list on the main thread.
     */
    private void showUpdateDialog() {
        qaProgressDialog.dismiss();
        ExamDialog examDialog = new ExamDialog(mCtx);
        examDialog.setGreenTitle(mCtx.getResources().getString(R.string.download_dialog_title))
                .setContent(mCtx.getResources().getString(R.string.download_dialog_content))
                .setLeft("取消")
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                        showLoadingVideo();
                    }
                })
                .setRight("确定")
                .setRightClick(new ExamDialog.RightClick() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        new WeakAsyncTask<Void, Void, Void, CacheManageActivity2>(CacheManageActivity2.this) {

                            @Override
                            protected void handlePostExecute(CacheManageActivity2 mActivity, Void aVoid) {
                                mActivity.resetCourseBean();
                                mActivity.showLoadingVideo();
                            }

                            @Override
                            protected Void handleBackground(CacheManageActivity2 mActivity, Void... voids) {
                                mActivity.updateVideo();
                                return null;
                            }
                        }.execute();

                    }
                });
        examDialog.show();
    }
}
