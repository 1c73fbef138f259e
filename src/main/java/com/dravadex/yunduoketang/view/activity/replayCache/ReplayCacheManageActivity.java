/*
 * Shows one course's cached replay lessons, grouped under their replay sessions, with header text
 * giving the completed-download count and free storage. The user can pause or resume all
 * downloads, or switch to edit mode to select and delete cached lessons. onCreate binds views,
 * fills courseid and orderID from the route and attaches the presenter. initView then registers
 * with EventBus and builds the list, from the network through setHttpListData when online or from
 * the local database when offline. It also installs the download-service callbacks, which write to
 * the database or repost as EventBus events handled on the main thread here.
 */
package com.dravadex.yunduoketang.view.activity.replayCache;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.gartaro.video.live_replay.bean.LessonsBean2;
import com.gartaro.video.live_replay.reInterface.ReplayDownLoadInterface;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DataConversion;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.adapter.ReCacheMangeNewAdapter;
import com.dravadex.yunduoketang.view.activity.replayCache.contract.RepalyCacheManageContract;
import com.dravadex.yunduoketang.view.activity.replayCache.listener.ReplayOnCheckChangeListener;
import com.dravadex.yunduoketang.view.activity.replayCache.presenter.ReplayCacheManagePresenter;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.event.DownloadStateEvent;
import com.dravadex.yunduoketang.view.event.ReDownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.event.ReplayRefreshDataEvent;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/yd/ReplayCacheManageActivity")
public class ReplayCacheManageActivity extends BaseActivity implements View.OnClickListener, RepalyCacheManageContract.View {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    // 编辑状态下的操作栏（全选、删除）
    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    @BindView(R.id.favorite_chose_all)
    CheckBox favorite_chose_all;
    @BindView(R.id.favorite_delete)
    Button favorite_delete;
    //缓存管理头部提示信息
    @BindView(R.id.yd_dl_tv_cache_manage_hint)
    TextView yd_dl_tv_cache_manage_hint;
    //        取消按钮
    @BindView(R.id.yd_dl_confirm_dialog_cancel)
    TextView yd_dl_confirm_dialog_cancel;
    // 课程下载操作栏
    @BindView(R.id.download_option_layout)
    LinearLayout download_option_layout;
    @BindView(R.id.download_all_start)
    Button download_all_start;
    @BindView(R.id.download_all_stop)
    Button download_all_stop;


    //空布局
    @BindView(com.teldadex.app_inteaching2018323.R.id.my_course_empty)
    EmptyHintView empty;

    //页面编辑状态
    private EditStatusEnum editStatusEnum;
    /**
     * Starts false, so "start all" does nothing until "stop all" has set it. Because each button
     * flips it, repeated presses of the same button are ignored.
     */
    private boolean isPausing; //是否暂停下载

    @Inject
    ReplayCacheManagePresenter presenter;

    /**
     * Keys the local lesson query, the network fetch, the completed-download count and the refresh
     * event posted in onDestroy.
     */
    @Autowired(name = "COURSE_ID")
    public long courseid;

    /**
     * Handed to the presenter only in the online branch of initView.
     */
    @Autowired(name = "courseOrderId")
    public int orderID;

    @Override
    public Activity getActivity() {
        return this;
    }

    private ReCacheMangeNewAdapter courseDownLoadAdapter;

    /**
     * Shown in initView and dismissed by the offline branch there, by setHttpListData, or by
     * errorData.
     */
    private QaProgressDialog qaProgressDialog;


    /**
     * Filled, like presenter and mNetManager, by the component injection in createComponent.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    //本地已缓存的课时
    private List<LessonsBean> mLessonsBeanList;
    /**
     * Kept in a field so onDestroy can check that registration happened before unregistering.
     */
    EventBus eventBus;
    //课时id对应的列表位置
    Map<Long, Integer> vMap = new HashMap<>();

    /**
     * Records a lesson's row index so a download-state event can refresh just that row. A later
     * call for the same id overwrites the earlier index.
     */
    public void addPostion(Long lessonId, int position) {
        vMap.put(lessonId, position);
    }

    /**
     * A lesson with no recorded row maps to -1, which onEventRePlayDownloadStateEvent treats as
     * "nothing to refresh".
     */
    private int getPostion(Long lessonId) {
        Integer integer = vMap.get(lessonId);
        return CheckUtil.isEmpty(integer) ? -1 : integer;
    }


    @Override
    public void onClick(View v) {
        // Only the select-all checkbox is given this listener, in initView. Its new checked state
        // is handed to the adapter's checkedAll.
        switch (v.getId()) {
            case R.id.favorite_chose_all:
                courseDownLoadAdapter.checkedAll(((CheckBox) v).isChecked());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBaseEvent(BaseEvent baseEvent) {
        // Flag 1000 is posted by postNumChange in the download callback when the cached count
        // changes. All other flags are ignored.
        switch (baseEvent.getFlag()) {
//            缓存数量变化，刷新头部提示
            case 1000:
                initDownloadHintView();
                break;
        }
    }

    //刷新列表
    private void updateListView() {
        courseDownLoadAdapter.notifyDataSetChanged();
        swipe_target.invalidate();
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void option() {
        // Each press flips between NORMAL and EDITED, swapping the bottom bars and the row
        // checkboxes.
        initViewByStatus(changeEditStatus());
    }


    //选中删除内容
    @OnClick(R.id.favorite_delete)
    void delete() {
        // hasSelected looks only at mLessonsBeanList, the locally cached lessons. With nothing
        // selected, a toast is shown and no dialog opens.
        if (!hasSelected()) {
            YDToastUtil.showMessage(mCtx, "请选择要删除的内容", Toast.LENGTH_LONG);
            return;
        }
        presenter.showDeleteDialog(mCtx);
    }

    //是否有选中标志
    private boolean hasSelected() {
        for (LessonsBean selectedBean : mLessonsBeanList) {
            if (selectedBean.getSelected()) {
                return true;
            }
        }
        return false;
    }

    //全部暂停
    @OnClick(R.id.download_all_stop)
    void stopAll() {
        // isPausing is set before the query. It therefore stays true even when the course has no
        // cached lessons and the early return skips the stop call.
        if (!isPausing) {
            isPausing = true;
            List<LessonsBean> allLessonsBean = SqlUtil.getReVideoListData( mDaoSession, getCourseID(),  Setting.getInstance().getUserId(),
                    Setting.getInstance().getCompanyId());
            if (CheckUtil.isEmpty(allLessonsBean))
                return;
            else
                GartaroReplayDownloadService.stopAllDownLoadVideo(DataConversion.List2Bean2(allLessonsBean));
        }
    }

    @OnClick(R.id.download_all_start)
    void startAll() {
        // Only acts after a stop-all. The presenter restarts the downloads, and the whole list is
        // redrawn so every row shows its new state.
        if (isPausing) {
            isPausing = false;
            presenter.starAll(this);
            courseDownLoadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onCreate uses presenter right after super.onCreate, so this injection must have completed by
     * then.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);
        // Views must be bound before initView touches any of the view fields.
        ButterKnife.bind(this);
        // courseid and orderID must hold their route values before initView queries and fetches by
        // course.
        ARouter.getInstance().inject(this);
        // Attaching first lets presenter callbacks such as setHttpListData and errorData reach
        // this activity.
        presenter.takeView(this);
        initView();
    }

    private void initLoadingDialog() {
        qaProgressDialog = new QaProgressDialog(this, "加载中");
        qaProgressDialog.setCancelable(true);
        qaProgressDialog.show();
    }

    private void initRecycleView() {
        //Adapter的设置
        courseDownLoadAdapter = new ReCacheMangeNewAdapter(this, null);
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //关闭默认动画
        swipe_target.setItemAnimator(null);
        //缓存100个item视图
        swipe_target.setItemViewCacheSize(100);
        courseDownLoadAdapter.setHasStableIds(true);

        // Every checkbox change recomputes the delete-button count and the select-all state
        // through calculate.
        courseDownLoadAdapter.setOnCheckChangeListener(new ReplayOnCheckChangeListener(swipe_target, courseDownLoadAdapter) {
            @Override
            public void onCalculateChanged(MultiItemEntity mie) {
                calculate();
            }
        });
        swipe_target.setAdapter(courseDownLoadAdapter);
    }

    private void setStyleAndColor() {
        favorite_chose_all.setBackgroundResource(R.drawable.yddl_chebox);
        TextViewUtils.setTextStyle(download_all_stop, Typeface.BOLD);
        TextViewUtils.setTextStyle(download_all_start, Typeface.BOLD);
        TextViewUtils.setTextStyle(favorite_chose_all, Typeface.BOLD);
        TextViewUtils.setTextStyle(favorite_delete, Typeface.BOLD);
        TextViewUtils.setTextStyle(mTitle, Typeface.BOLD);
        TextViewUtils.setTextStyle(yd_dl_confirm_dialog_cancel, Typeface.BOLD);
        ShadowDrawable.setShadowDrawable(favorite_option_layout, CommonUtil.getColor(R.color.white),
                0,
                CommonUtil.getColor(R.color.card_shad), 4, 3, -5);
        ShadowDrawable.setShadowDrawable(download_option_layout, CommonUtil.getColor(R.color.white),
                0,
                CommonUtil.getColor(R.color.card_shad), 4, 3, -5);
    }

    private void initTitle() {
        mTitle.setText(R.string.cache_manage);
        mTitle.setTextSize(18);
        toolbar_right.setTextSize(14);
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws using the drawable's own bounds, so without this the back
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setPadding(15, 0, 0, 0);
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    private void initView() {
        //注册Eventbus
        eventBus = EventBus.getDefault();
        // Registered before any data loads so download events fired during loading still reach the
        // subscribers.
        eventBus.register(this);
        initTitle();
        setStyleAndColor();
        initRecycleView();
        initViewByStatus(EditStatusEnum.NORMAL);
        initLoadingDialog();
        initDownloadHintView();
        // Lists every cached replay course for this user and company; it is used only in the
        // offline branch below.
        List<LivePlayBean> dbList = SqlUtil.getReplayCourseDownLoadList(mDaoSession, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
        // This course's cached lessons. Both branches merge them into the groups, and deletion
        // later prunes them.
        mLessonsBeanList = SqlUtil.getReVideoListByKey(mDaoSession, courseid, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
        // Online, the list is filled when the course detail arrives through setHttpListData.
        // Offline, it is built at once from the database, and neither showContent nor showEmpty is
        // called.
        if (NetworkUtils.isConnected(this)) {
            presenter.getCourseDetail(courseid);
            presenter.setOrderId(orderID);
        } else {
            courseDownLoadAdapter.setNewData(presenter.generateData(dbList, mLessonsBeanList));
            courseDownLoadAdapter.expandAll();
            qaProgressDialog.dismiss();
        }
        favorite_chose_all.setOnClickListener(this);
        GartaroSubimtStudyProgresdService.startSubimtStudyService(this);
        //接口回调
        GartaroReplayDownloadService.getInstance().setReplayDownLoadInterface(new ReplayDownLoadInterface() {
            @Override
            public void updateReDownLoadVideoState(long lessonid, @NotNull String videoUniqueId, @NotNull String downloadState) {
                SqlUtil.updateReDownLoadVideoState(mDaoSession, lessonid, videoUniqueId, downloadState);
            }

            @Override
            public void refreshVideoState(long lessonid, @NotNull String videoUniqueId, @NotNull DownloadState downloadState) {
                // Consumed by onEventRePlayDownloadStateEvent, which redraws only the affected
                // row.
                EventBus.getDefault().post(new DownloadStateEvent(lessonid, videoUniqueId, downloadState));
            }

            @Override
            public void insertOrReplaceDb(@NotNull LessonsBean2 downLoadVideoBean) {
                mDaoSession.getLessonsBeanDao().insertOrReplace(DataConversion.json2Bean(downLoadVideoBean));
            }

            @Override
            public void deleteReplayDownView(@NotNull GartaroReplayDownloadService gartaroReplayDownloadService, @NotNull List<LessonsBean2> lessonsBean2s) {
                // The database deletion runs on a separate thread and sends no completion signal
                // back to the screen.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.deleteReplayDownView(gartaroReplayDownloadService, mDaoSession, DataConversion.List2Bean(lessonsBean2s));
                    }
                });
                thread.start();
            }

            @Override
            public void postNumChange() {
                // Picked up by onEventBaseEvent to recount the header.
                EventBus.getDefault().post(new BaseEvent(1000));
            }
        });
    }


    private void calculate() {
        //判定显示选中框
        courseDownLoadAdapter.clickBoxIsShowFlag = 1;
        int selectedCount = 0;
        int collapsedSelectedCount = 0;
        int groupCount = 0;
        // With empty data all counts stay 0, so the delete button is disabled and select-all is
        // unchecked.
        if (CheckUtil.isNotEmpty(courseDownLoadAdapter.getData())) {
            for (Object obj : courseDownLoadAdapter.getData()) {
                MultiItemEntity mulItem = (MultiItemEntity) obj;
                // Type 1 rows are lessons. Every other row is cast to LivePlayBean, so any other
                // item type would throw a ClassCastException.
                if (mulItem.getItemType() == 1) {
                    LessonsBean lessonsBean = (LessonsBean) mulItem;
                    if (lessonsBean.getSelected()) {
                        selectedCount++;
                    }
                } else {
                    LivePlayBean livePlayBean = (LivePlayBean) mulItem;
                    //如果没展开情况下，统计其中选中的课时
                    if (!livePlayBean.isExpanded()) {
                        //当前包含课时
                        List<LessonsBean> list = livePlayBean.getSubItems();
                        for (LessonsBean video : list) {
                            if (video.getSelected()) {
                                collapsedSelectedCount++;
                            }
                        }
                    }
                    groupCount++;
                }
            }
        }
        //结果处理
        if ((selectedCount == 0) && (collapsedSelectedCount == 0)) {
            favorite_delete.setEnabled(false);
            favorite_delete.setTextColor(getResources().getColor(R.color.news_grey));
            favorite_delete.setText("删除");
        } else {
            favorite_delete.setEnabled(true);
            favorite_delete.setTextColor(CommonUtil.getColor(R.color.red));
            favorite_delete.setText("删除(" + (selectedCount + collapsedSelectedCount) + ")");
        }
        //全选按钮状态设置
        if (favorite_chose_all.isChecked() && ((selectedCount + collapsedSelectedCount) == 0 || (selectedCount + groupCount != courseDownLoadAdapter.getData().size()))) {
            favorite_chose_all.setChecked(false);
        }
        // Select-all is set when every visible lesson is selected. In the same 8-row example,
        // 6+2=8. Collapsed groups count only as groups here.
        if (selectedCount != 0 && !favorite_chose_all.isChecked()
                && selectedCount + groupCount == courseDownLoadAdapter.getData().size()) {
            favorite_chose_all.setChecked(true);
        }
    }


    /**
     * The chosen status is stored so that changeEditStatus can flip it on the next toggle.
     */
    private void initViewByStatus(EditStatusEnum status) {
        editStatusEnum = status;
        switch (editStatusEnum) {
            case NORMAL:
                setEditViewState();
                break;
            case EDITED:
                setCancelViewState();
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode: row checkboxes are shown, the toolbar offers cancel, and the delete bar replaces
     * the download bar.
     */
    private void setCancelViewState() {
        courseDownLoadAdapter.clickBoxIsShowFlag = 1;
        courseDownLoadAdapter.notifyDataSetChanged();
        toolbar_right.setText(R.string.option_cancel);
        download_option_layout.setVisibility(View.GONE);
        favorite_option_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Normal mode: checkboxes are hidden and the download bar returns.
     */
    private void setEditViewState() {
        toolbar_right.setText(R.string.option_edited);
        courseDownLoadAdapter.clickBoxIsShowFlag = 0;
        courseDownLoadAdapter.notifyDataSetChanged();
        favorite_option_layout.setVisibility(View.GONE);
        download_option_layout.setVisibility(View.VISIBLE);
    }


    private EditStatusEnum changeEditStatus() {
        // Any status other than NORMAL, including null, maps to NORMAL.
        if (editStatusEnum == EditStatusEnum.NORMAL)
            return EditStatusEnum.EDITED;
        return EditStatusEnum.NORMAL;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRePlayDownloadStateEvent(final DownloadStateEvent event) {
        //只刷新该课时所在的位置
        int currentPostion = getPostion(event.getLessonid());
        if (currentPostion >= 0)
            courseDownLoadAdapter.notifyItemChanged(currentPostion);
        // A completed download changes the completed count, so the header is rebuilt.
        if (event.getState() == DownloadState.COMPLETED)
            initDownloadHintView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadItemClickEvent(ReDownLaodItemClickEventBus reDownLaodItemClickEventBus) {
        int flag = reDownLaodItemClickEventBus.getFlag();
        // Only flag 1, a lesson tap, is handled. Online, the tap goes through the agreement check;
        // offline, it opens playback directly.
        switch (flag) {
            case 1:
                if (CheckUtil.isNotEmpty(reDownLaodItemClickEventBus.getDownLoadVideo())) {
                    LessonsBean downLoadVideo = reDownLaodItemClickEventBus.getDownLoadVideo();
                    //当网络连接的时候
                    if (NetworkUtils.isConnected(this))
                        presenter.checkAgreementSign(downLoadVideo, this);
                    else
                        presenter.toPlayPage(this, downLoadVideo);
                }
                break;
            default:
        }
    }

    private void initDownloadHintView() {
        // The completed count is filtered by user id and courseid, while the list queries also
        // filter by company id.
        long downLoadLabByStatus = SqlUtil.getReDownLoadVideoCompleteNum(mDaoSession, Setting.getInstance().getUserId(), courseid);
        // The free-storage figure comes from the device's SD available size, formatted by
        // FileUtils.
        String fileSizeBySize = FileUtils.getFileSizeBySize(DeviceInfoManager.getInstance(this).getSDAvailableSize());
        SimplifySpanBuild sp = new SimplifySpanBuild();
        sp.append(new SpecialTextUnit("已存:"));
        sp.append(new SpecialTextUnit(String.valueOf(downLoadLabByStatus)));
        sp.append("/可用空间:" + fileSizeBySize);
        yd_dl_tv_cache_manage_hint.setText(sp.build());
    }
    /**
     * 网络课程数据返回后刷新列表
     * @param reChapterectionList
     * @param bean
     */
    @Override
    public void setHttpListData(List<LivePlayBean> reChapterectionList, CourseBean bean) {
        // Dismissed first so that both the content branch and the empty branch end the loading
        // state.
        qaProgressDialog.dismiss();
        if (CheckUtil.isNotEmpty(reChapterectionList)) {
            showContent();
            // Merges the server's session groups with the locally cached lessons, then expands
            // every group.
            courseDownLoadAdapter.setNewData(presenter.generateData(reChapterectionList,mLessonsBeanList));
            courseDownLoadAdapter.expandAll();
        } else
            showEmpty();
    }


    @Override
    public void showDeleteDialogViewState() {
        //删除选中的课时，保留未选中的
        if (CheckUtil.isNotEmpty(mLessonsBeanList)) {
            List<LessonsBean> needDisList = new ArrayList<>();
            List<LessonsBean> deleteDisList = new ArrayList<>();
            for (LessonsBean lessonsBean : mLessonsBeanList) {
                if (lessonsBean.getSelected()) {
                    deleteDisList.add(lessonsBean);
                } else {
                    needDisList.add(lessonsBean);
                }
            }
            GartaroReplayDownloadService.getInstance().deleteDownLoadVideoList(DataConversion.List2Bean2(deleteDisList));
            mLessonsBeanList = needDisList;
        }
        //重新获取列表数据
        presenter.getHttpListData(courseid);
        // This expects to be in EDITED, which it toggles back to NORMAL. Called from NORMAL, it
        // would switch to EDITED instead.
        initViewByStatus(changeEditStatus());
        favorite_chose_all.setChecked(false);
        favorite_delete.setEnabled(false);
        favorite_delete.setTextColor(getResources().getColor(R.color.news_grey));
        favorite_delete.setText("删除");
    }

    @Override
    public long getCourseID() {
        return courseid;
    }


    @Override
    public void errorData() {
        // Guarded because the dialog field may still be unset.
        if (CheckUtil.isNotEmpty(qaProgressDialog)) {
            qaProgressDialog.dismiss();
        }
    }

    private void showContent() {
        // Also brings back the download bar, so content always appears in normal mode.
        empty.setVisibility(View.GONE);
        swipe_target.setVisibility(View.VISIBLE);
        download_option_layout.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        empty.setVisibility(View.VISIBLE);
        // Sets only the hint text and image; the list's own visibility is left unchanged.
        SimplifySpanBuild sp = new SimplifySpanBuild();
        sp.append(new SpecialTextUnit("暂无缓存内容"));
        empty.setHintContent(sp.build());
        empty.setImageBg(R.mipmap.download_new_bg);
    }

    @Override
    protected void onDestroy() {
        //发送数据，在用户进入的课程刷新数据
        EventBus.getDefault().post(new ReplayRefreshDataEvent(courseid));
        presenter.dropView();
        if (CheckUtil.isNotEmpty(eventBus) && eventBus.isRegistered(this))
            eventBus.unregister(this);
        super.onDestroy();
    }

}
