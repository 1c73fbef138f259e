/*
 * Builds the screen where a user picks lessons of one course to download, grouped by chapter.
 * Chapter data arrives as a sticky EventBus JSON string and is stored in videoCourseBeans.
 * generateData merges it with the download service's in-memory records into an expandable adapter
 * list, and calculate keeps the start button and the select-all box in step with the ticks.
 * Pressing start serialises the selected lessons for the presenter. Download callbacks come back
 * as EventBus events that redraw single rows or the cached-count hint line.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.gartaro.video.videoplay._interface.DownLoadInterface;
import com.gartaro.video.videoplay.bean.DownLoadVideo2;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.newCache.adapter.CourseDownLoadAdapter;
import com.dravadex.yunduoketang.view.activity.newCache.listener.CacheOnCheckChangeListener;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.event.CourseDownloadDataStrEvent;
import com.dravadex.yunduoketang.view.event.DownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.event.DownLoadPermissionEvent;
import com.dravadex.yunduoketang.view.event.DownloadStateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDownLoadActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(R.id.yd_dl_confirm_dialog_cancel)
    TextView yd_dl_confirm_dialog_cancel;
    @BindView(R.id.yd_dl_confirm_dialog_configm)
    Button yd_dl_confirm_dialog_configm;
    @BindView(R.id.yd_dlcb_all)
    CheckBox yddlCheckboxAll;
    @BindView(R.id.yd_dl_recyclelist)
    RecyclerView yddlRecyclelist;
    @BindView(R.id.yd_dl_linear_cb)
    LinearLayout yd_dl_linear_cb;
    @BindView(R.id.yd_dl_tv_cache_hint)
    TextView yd_dl_tv_cache_hint;
    /**
     * Class id from the intent (-1 when absent); used to scope stored chapter rows, the completed
     * count and the cache manage screen.
     */
    private long classTypeId;
    /**
     * Number of selected lessons in NORMAL state among visible lesson rows, recomputed by
     * calculate and zeroed on pause and resume.
     */
    private int totalCheckedCount;
    /**
     * Rows that can count toward select-all: the adapter size minus visible selected rows whose
     * state is not NORMAL.
     */
    private int num;
    private CourseDownLoadAdapter adapter;
    private DownLoadPrenster prenster;
    private Intent mIntent;
    /**
     * Selected NORMAL lessons hidden inside collapsed chapters; added to totalCheckedCount for the
     * start button label.
     */
    private int totalFoldingCount;//折叠起来的数量

    private String courseName;//课程名称
    private int orderId;
    private String jsonStr;
    /**
     * Parsed chapter list from the sticky data event; stays null until that event carries
     * parseable JSON, and refreshData does nothing while it is empty.
     */
    private List<VideoCourseBean> videoCourseBeans;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Maps a lesson id to its adapter position, filled through addPostion, so a state event can
     * redraw one row instead of the whole list.
     */
    Map<Long, Integer> vMap = new HashMap<>();
    private int productType;
    private int productId;

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and intent extras read before registering, because registering delivers
        // the sticky course data event at once and its handler needs classTypeId and mDaoSession.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_down_load);
        ButterKnife.bind(this);
        getIntentData();
        EventBus.getDefault().register(this);
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        // Restores okgo download tasks from all records kept by its DownloadManager.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        /***
         * 初始化数据
         */
        GartaroDownloadService.initDownData(VideoDataConversion.List2Bean2(SqlUtil.getDownLoadVideoListWithUserAndCompany(getMDaoSession(), Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId())));
        // The adapter starts with no data; refreshData at the end of onCreate fills it once the
        // sticky event has set videoCourseBeans.
        adapter = new CourseDownLoadAdapter(this, null, downloadSQLiteHelper);
        initTitle();
        yddlRecyclelist.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the frequent notifyItemChanged calls from download progress
        // redraw rows without change animations.
        yddlRecyclelist.setItemAnimator(null);
        yddlRecyclelist.setItemViewCacheSize(100);
        adapter.setOnCheckChangeListener(new CacheOnCheckChangeListener(yddlRecyclelist, adapter) {
            @Override
            public void onCalculateChanged(MultiItemEntity entity) {
                calculate();
            }
        });
        // Stable ids must be enabled before setAdapter, because RecyclerView refuses the change
        // once observers are registered.
        adapter.setHasStableIds(true);
        yddlRecyclelist.setAdapter(adapter);
        // The presenter is created after the adapter, and the click and event handlers that use it
        // rely on it existing.
        prenster = new DownLoadPrenster(this, orderId);
        //默认刷新数据
        refreshData();
    }

    private void getIntentData() {
        mIntent = getIntent();
        // Missing extras fall back to -1 for the class and order id and 0 for product type and id;
        // courseName may be null.
        classTypeId = mIntent.getLongExtra("classId", -1L);
        orderId = mIntent.getIntExtra("courseOrderId", -1);
        productType = mIntent.getIntExtra("product_type", 0);
        productId = mIntent.getIntExtra("product_id", 0);
        courseName = mIntent.getStringExtra("courseName");
    }


    private void initTitle() {

        mTitle.setText(R.string.cache_course);
        mTitle.setTextSize(18);

        toolbar_right.setText(R.string.cache_manage);
        toolbar_right.setTextSize(14);
        toolbar_right.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.nav_arrow_close_x_new), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mBack.setPadding(15, 0, 0, 0);
        yddlCheckboxAll.setBackgroundResource(R.drawable.yddl_chebox);
        TextViewUtils.setTextStyle(yd_dl_confirm_dialog_cancel, Typeface.BOLD);
        TextViewUtils.setTextStyle(yd_dl_confirm_dialog_configm, Typeface.BOLD);
        TextViewUtils.setTextStyle(mTitle, Typeface.BOLD);
        yd_dl_confirm_dialog_configm.setOnClickListener(this);
        yddlCheckboxAll.setOnClickListener(this);
        yd_dl_linear_cb.setOnClickListener(this);
        toolbar_right.setOnClickListener(this);
        mBack.setOnClickListener(this);

        // Connects the download service to this app's database and EventBus: state changes and
        // deletions are written through SqlUtil, records are upserted with greenDAO, state
        // refreshes become DownloadStateEvent, and completion counts become BaseEvent 1000, which
        // onEventBaseEvent handles.
        GartaroDownloadService.getInstance().setDownLoadInterface(new DownLoadInterface() {
            @Override
            public void videoUpDataState(long lessonId, String videoId, String state) {
                SqlUtil.updateDownLoadVideoState(getMDaoSession(), lessonId, videoId, state);
            }

            @Override
            public void videoDeletDatas(PolyvDownloadSQLiteHelper downloadSQLiteHelper, List<DownLoadVideo2> videos) {
                SqlUtil.delecteDownLoadVideo(downloadSQLiteHelper, getMDaoSession(), VideoDataConversion.List2Bean(videos), Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
            }

            @Override
            public void refreshVideoState(long lessonId, String videoId, DownloadState state) {
                EventBus.getDefault().post(new DownloadStateEvent(lessonId, videoId, state));
            }

            @Override
            public void insertOrReplaceData(DownLoadVideo2 bean) {
                Log.e("----------", "------");
                DownLoadVideo bean1 = VideoDataConversion.json2Bean(bean);
                getMDaoSession().getDownLoadVideoDao().insertOrReplace(bean1);
            }

            @Override
            public void refreshCompliteDataNum() {
                EventBus.getDefault().post(new BaseEvent(1000));
            }
        });

        initDownloadHintView();
    }


    /**
     * 通过json数据,组装最终数据(组装成为RecyclerListView的Item数据)
     *
     * @param videoCourseBeans
     * @return
     */
    private ArrayList<MultiItemEntity> generateData(List<VideoCourseBean> videoCourseBeans) {
        ArrayList<MultiItemEntity> result = new ArrayList<>();
        for (VideoCourseBean bean : videoCourseBeans) {    //课程章节数据
            VideoCourseBean videoCourseBean = new VideoCourseBean();
            videoCourseBean.setChapterName(bean.getChapterName());
            videoCourseBean.setGroupNewId(bean.getGroupNewId());
            videoCourseBean.setId(bean.getId());
            videoCourseBean.setUpdateTime(bean.getUpdateTime());
            videoCourseBean.setGroupSelected(false);
            // Chapters with no lessons are skipped after copying, so they never reach the list.
            if (CheckUtil.isEmpty(bean.getDownLoadVideos())) continue;
            // Sorts the source list in place, so videoCourseBeans itself is reordered; lessons
            // with sort 3, 1, 2 come out as 1, 2, 3.
            Collections.sort(bean.getDownLoadVideos(), (o1, o2) -> o1.getSort().compareTo(o2.getSort()));
            for (DownLoadVideo downLoadVideo : bean.getDownLoadVideos()) {     //对下载视频数据进行遍历
                //得到对应的下载数据
                DownLoadVideo downLoadVideo1 = VideoDataConversion.json2Bean(GartaroDownloadService.getDownLoadVideoFromMap(downLoadVideo.getLessonId()));
                if (CheckUtil.isNotEmpty(downLoadVideo1)) {
                    downLoadVideo1.setSelected(false);
                    downLoadVideo1.setSort(downLoadVideo.getSort());
                    downLoadVideo1.setFileType(downLoadVideo.getFileType());
                    downLoadVideo1.setFileId(downLoadVideo.getFileId());
                    videoCourseBean.addSubItem(downLoadVideo1);
                } else {
                    downLoadVideo.setSelected(false);
                    downLoadVideo.setState(DownloadState.NORMAL.getName());
                    videoCourseBean.addSubItem(downLoadVideo);
                }
            }
            result.add(videoCourseBean);
        }
        return result;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.yd_dlcb_all:    //全选或者全不选
                // The itemCheckFlag value 1 is set before the adapter applies the select-all state
                // to every item.
                adapter.itemCheckFlag = 1;
                adapter.checkedAll(((CheckBox) view).isChecked());
                break;
            case R.id.yd_dl_confirm_dialog_configm://点击确定按钮

                // onClick already runs on the UI thread, so runOnUiThread executes this at once.
                // The selection is serialised before refreshData below rebuilds the list and
                // clears every tick.
                runOnUiThread(() -> prenster.strToListData(getDownloadListStr()));

                refreshData();
                // After start is pressed, the button shows the plain label and stays disabled
                // until calculate sees a new selection.
                yd_dl_confirm_dialog_configm.setText("开始");
                yd_dl_confirm_dialog_configm.setEnabled(false);
                yd_dl_confirm_dialog_configm.setTextColor(getResources().getColor(R.color.news_grey));
                break;
            case R.id.toolbar_right://跳转下载管理页面
                // Both adapter flags are cleared before opening the cache manage screen, which
                // receives this class id as COURSE_ID.
                adapter.showUIFlag = 0;
                adapter.itemCheckFlag = 0;
                Intent intent = new Intent(this, CacheManageActivity2.class);
                intent.putExtra("COURSE_ID", getClassTypeId());
                startActivity(intent);
                break;
            case R.id.toolbar_left:
                finish();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadPermissionEvent(DownLoadPermissionEvent event) {
        // Rebuilds the list with showUIFlag 1, redraws every row and resets the bottom controls.
        adapter.showUIFlag = 1;
        adapter.itemCheckFlag = 0;
        refreshData();
        updateListView();
        resetButtonOrCheckBoxState();
    }

    /**
     * Being sticky, this also receives the last data string posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCourseDownloadDataStrEvent(CourseDownloadDataStrEvent event) {
        if (CheckUtil.isNotEmpty(event.getDataStr())) {
            jsonStr = event.getDataStr();
            try {
                // A parse failure is only printed, and videoCourseBeans keeps its previous value,
                // which is null the first time.
                videoCourseBeans = JsonUtil.json2List(jsonStr, new TypeToken<List<VideoCourseBean>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Writes the chapters in one transaction only when none are stored yet for this user
            // and class, so later events do not overwrite rows that already exist.
            if (CheckUtil.isNotEmpty(videoCourseBeans)
                    && CheckUtil.isEmpty(SqlUtil.getVideCourseBean(mDaoSession, Setting.getInstance().getUserId(), classTypeId))) {
                mDaoSession.getVideoCourseBeanDao().insertOrReplaceInTx(videoCourseBeans);
            }
        }
    }

    /**
     * Collects the selected NORMAL lessons and returns every chapter as JSON with only those
     * lessons under it. Item type 0 is a chapter and 1 is a lesson row. Lessons of an expanded
     * chapter appear as their own rows, while a collapsed chapter's lessons are reached through
     * its sub-items.
     */
    public String getDownloadListStr() {

        List<VideoCourseBean> videoCourse = new ArrayList<>();
        List<DownLoadVideo> lecturesN = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getItemType() == 0) {
                VideoCourseBean videoCourseBean1 = ((VideoCourseBean) adapter.getData().get(i));
                if (!videoCourseBean1.isExpanded()) {
                    for (DownLoadVideo downLoadVideo : videoCourseBean1.getSubItems()) {
                        if (downLoadVideo.getSelected() && downLoadVideo.getState().equals(DownloadState.NORMAL.getName())) {
                            lecturesN.add(downLoadVideo);
                        }
                    }
                }
                videoCourse.add(videoCourseBean1);
            } else if (adapter.getData().get(i).getItemType() == 1) {
                DownLoadVideo downLoadVideo = (DownLoadVideo) adapter.getData().get(i);
                if (downLoadVideo.getSelected() && downLoadVideo.getState().equals(DownloadState.NORMAL.getName())) {
                    lecturesN.add(downLoadVideo);
                }
            }
        }

        for (int i = 0; i < videoCourse.size(); i++) {
            // This empties the lesson list of the chapter objects held by the adapter before
            // refilling it with the chosen lessons.
            videoCourse.get(i).getDownLoadVideos().clear();
            for (int j = 0; j < lecturesN.size(); j++) {
                DownLoadVideo d = lecturesN.get(j);
                // A lesson goes under the chapter whose groupNewId matches its moduleId. For
                // example, chapter 5 with chosen lessons of module 5 and 6 keeps only the first,
                // and a chapter with no match is still written with an empty list.
                if (videoCourse.get(i).getGroupNewId() == d.getModuleId() && d.getSelected()) {
                    videoCourse.get(i).getDownLoadVideos().add(lecturesN.get(j));
                }
            }
        }
        return JsonUtil.list2Json(videoCourse);
    }

    /**
     * Recounts the ticks after any checkbox change and updates the start button and the select-all
     * box. Visible lesson rows are counted as selected NORMAL or selected non-NORMAL. Collapsed
     * chapters add their selected NORMAL and their unselected lessons, and every chapter row adds
     * to parentCount.
     */
    private void calculate() {
        num = 0;
        adapter.itemCheckFlag = 1;
        totalCheckedCount = 0;//正常状态下长条目勾选数
        totalFoldingCount = 0;//在折叠的长条目中，勾选数
        int totalUnCheckedCount = 0;//状态不正常的条目勾选数
        int foldedUnselectedCount = 0;
        int parentCount = 0;
        if (CheckUtil.isNotEmpty(adapter.getData())) {
            for (MultiItemEntity multiItemEntity : adapter.getData()) {
                if (multiItemEntity.getItemType() == 1) {       //多布局类型为item的情况下
                    DownLoadVideo downLoadVideo = (DownLoadVideo) multiItemEntity;
                    if (downLoadVideo.getSelected() && downLoadVideo.getState().equals(DownloadState.NORMAL.getName())) {
                        totalCheckedCount++;
                    }
                    if (downLoadVideo.getSelected() && !downLoadVideo.getState().equals(DownloadState.NORMAL.getName())) {
                        totalUnCheckedCount++;
                    }
                } else {
                    VideoCourseBean videoCourseBean = (VideoCourseBean) multiItemEntity;
                    if (!videoCourseBean.isExpanded()) {
                        for (DownLoadVideo downLoadVideo : videoCourseBean.getSubItems()) {
                            if (downLoadVideo.getSelected() && downLoadVideo.getState().equals(DownloadState.NORMAL.getName())) {
                                totalFoldingCount++;
                            }
                            if (!downLoadVideo.getSelected()) {
                                foldedUnselectedCount++;
                            }
                        }
                    }
                    parentCount++;
                }
            }
        }
        // With no selected NORMAL lesson anywhere, the button is disabled; otherwise it reads, for
        // example, 开始(3) for two visible and one folded selection.
        if (totalCheckedCount == 0 && totalFoldingCount == 0) {
            yd_dl_confirm_dialog_configm.setEnabled(false);
            yd_dl_confirm_dialog_configm.setTextColor(getResources().getColor(R.color.news_grey));
            yd_dl_confirm_dialog_configm.setText("开始");
        } else {
            yd_dl_confirm_dialog_configm.setEnabled(true);
            yd_dl_confirm_dialog_configm.setTextColor(CommonUtil.getColor(R.color.blue));
            yd_dl_confirm_dialog_configm.setText("开始(" + (totalCheckedCount + totalFoldingCount) + ")");
        }

        if (totalCheckedCount + totalFoldingCount == 0) {
            yddlCheckboxAll.setChecked(false);
        } else {
            // Selected lessons that cannot start are excluded from num, so they neither block nor
            // satisfy select-all.
            if (totalUnCheckedCount == 0) {
                num = adapter.getData().size();
            } else {
                num = adapter.getData().size() - totalUnCheckedCount;
            }
            // Select-all is ticked only when no folded lesson is unselected and every counted row
            // is a chapter or a selected NORMAL lesson. One expanded chapter with two selected
            // NORMAL lessons and one selected downloading lesson gives size 4, num 3 and 2 + 1 =
            // 3, so the box is ticked; with one NORMAL lesson unticked, 1 + 1 = 2 is not 3, so it
            // is not.
            if (foldedUnselectedCount > 0 || totalCheckedCount + parentCount != num) {
                yddlCheckboxAll.setChecked(false);
            } else {
                // Changes the box only when it is not already ticked.
                if (!yddlCheckboxAll.isChecked()) {
                    yddlCheckboxAll.setChecked(true);
                }
            }
        }
    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard lets unregistering happen only when registration actually took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBaseEvent(BaseEvent event) {
        // Flag 1000 comes from refreshCompliteDataNum in the download callbacks and refreshes the
        // completed count.
        if (event.getFlag() == 1000) {
            initDownloadHintView();
        }
    }

    public void addPostion(Long lessonId, int position) {
        vMap.put(lessonId, position);
    }


    private int getPostion(Long lessonId) {
        Integer integer = vMap.get(lessonId);
        // Returns -1 for a lesson with no recorded position, which the state handler treats as
        // nothing to redraw.
        return CheckUtil.isEmpty(integer) ? -1 : integer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadStateEvent(DownloadStateEvent event) {
        // Only the recorded row is redrawn, and a completed download also updates the cached-count
        // hint.
        adapter.showUIFlag = 0;
        int postion = getPostion(event.getLessonid());
        if (postion >= 0) {
            adapter.notifyItemChanged(postion);
        }
        if (event.getState() == DownloadState.COMPLETED) {
            initDownloadHintView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadItemClickEvent(DownLaodItemClickEventBus event) {
        // Only flag 0 events that carry a lesson are handled here.
        if (event.getFlag() != 0 || CheckUtil.isEmpty(event.getDownLoadVideo())) return;
        DownLoadVideo tempVideo = event.getDownLoadVideo();
        DownLoadVideo downLoadVideoByVid;
        // Audio lessons are looked up by lesson id alone, and video lessons by lesson id plus vid,
        // both for the current user.
        if (tempVideo.isAudio()) {
            downLoadVideoByVid = SqlUtil.getDownLoadAudio(mDaoSession, tempVideo.getLessonId(), Setting.getInstance().getUserId());
        } else {
            downLoadVideoByVid = SqlUtil.getDownLoadVideoByVid(this, mDaoSession, tempVideo.getLessonId(), tempVideo.getVid(), Setting.getInstance().getUserId());
        }
        // A finished download goes to the presenter's agreement check together with the product
        // type, product id and course name.
        if (CheckUtil.isNotEmpty(downLoadVideoByVid) && DownloadState.getTypeEnumByName(downLoadVideoByVid.getState()) == DownloadState.COMPLETED) {
            prenster.checkAgreement(downLoadVideoByVid, productType, productId, courseName);
        } else {
            // A stored record in any state other than NORMAL is passed to downLoadAll as a
            // one-item list; with no record, or a NORMAL one, nothing happens.
            if (downLoadVideoByVid != null && !downLoadVideoByVid.getState().equals(DownloadState.NORMAL.getName())) {
                List<DownLoadVideo> lecturesG = new ArrayList<>();
                lecturesG.add(downLoadVideoByVid);
                prenster.downLoadAll(lecturesG, 0);
            }
        }
    }


    private void updateListView() {
        adapter.notifyDataSetChanged();
        yddlRecyclelist.invalidate();
    }

    private void initDownloadHintView() {

        // Completed downloads counted for the current user and this class.
        long downLoadVideoCompleteNum = SqlUtil.getDownLoadVideoCompleteNum(mDaoSession, Setting.getInstance().getUserId(), getClassTypeId());

        String sdAvailableSize = FileUtils.getFileSizeBySize(DeviceInfoManager.getInstance(this).getSDAvailableSize());
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // Builds the hint text 已存:N/可用空间:S, where N is the completed count and S is the formatted
        // free SD space.
        simplifySpanBuild.append(new SpecialTextUnit("已存:"))
                .append(new SpecialTextUnit(String.valueOf(downLoadVideoCompleteNum)))
                .append("/可用空间:" + sdAvailableSize);

        yd_dl_tv_cache_hint.setText(simplifySpanBuild.build());

    }

    //拿到当前下载视频的播放进度
    public int getSeekToPosition(long leid) {
        int allTimes = 0;
        GartaroLecture gartaroLecture = getGartaroLectureByLeid(leid);
        if (CheckUtil.isNotEmpty(gartaroLecture) && gartaroLecture.getStudyLength() > 0) {
            allTimes = gartaroLecture.getStudyLength();
        }
        return allTimes;
    }

    /**
     * Scans the chapters' lecture lists in order and returns the first lecture with this id, or
     * null when there is no data or no match.
     */
    public GartaroLecture getGartaroLectureByLeid(long leid) {
        if (CheckUtil.isEmpty(videoCourseBeans)) return null;
        for (VideoCourseBean course : videoCourseBeans) {
            List<GartaroLecture> gartaroLectures = course.getLectures();
            if (CheckUtil.isNotEmpty(gartaroLectures)) {
                for (GartaroLecture gartaroLecture : gartaroLectures) {
                    if (gartaroLecture.getId() == leid)
                        return gartaroLecture;
                }
            }
        }
        return null;
    }

    @Override
    public void onPause() {
        // Leaving the screen rebuilds the list, which clears all ticks, and puts the bottom
        // controls back to their initial state.
        refreshData();
        resetButtonOrCheckBoxState();
        totalCheckedCount = 0;
        super.onPause();
    }

    //刷新列表数据
    private void refreshData() {
        // generateData runs twice here: once only to test for an empty result, and again for the
        // data that is set. Each run clears selection and sets lesson states again from the
        // service.
        if (CheckUtil.isNotEmpty(adapter) && CheckUtil.isNotEmpty(videoCourseBeans) && CheckUtil.isNotEmpty(generateData(videoCourseBeans))) {
            adapter.setNewData(generateData(videoCourseBeans));
            // Every chapter starts expanded, so the collapsed-chapter counting in calculate and
            // getDownloadListStr applies only after the user folds a chapter.
            adapter.expandAll();
        }
    }

    @Override
    protected void onResume() {
        if (adapter != null) {
            // The rebuild is posted 200 ms later through the RecyclerView, while the button and
            // the counter reset at once.
            yddlRecyclelist.postDelayed(CourseDownLoadActivity.this::refreshData,200);
            resetButtonOrCheckBoxState();
            totalCheckedCount = 0;
            super.onResume();
            // When there is no network connection, dismiss is called after the activity resumes.
            if (!NetworkUtils.isConnected(this)){
                dismiss();
            }
        }
    }

    //底部操作按钮恢复初始状态
    private void resetButtonOrCheckBoxState() {
        // Unticks select-all only when it is ticked, then shows the plain disabled grey start
        // button.
        if (yddlCheckboxAll.isChecked()) {
            yddlCheckboxAll.setChecked(false);
        }
        yd_dl_confirm_dialog_configm.setText("开始");
        yd_dl_confirm_dialog_configm.setEnabled(false);
        yd_dl_confirm_dialog_configm.setTextColor(getResources().getColor(R.color.news_grey));
    }

}
