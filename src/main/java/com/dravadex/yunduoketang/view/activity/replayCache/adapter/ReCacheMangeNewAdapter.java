/*
 * Binds a two-level replay cache management list in which group rows (view type 0, LivePlayBean)
 * expand and collapse their lesson rows (view type 1, LessonsBean). Each lesson row looks up its
 * download record from the downloader matching its live type. The row then shows progress, sizes
 * and speed, and gets a click action that pauses, resumes, retries or posts a playback event. The
 * public clickBoxIsShowFlag switches the rows between normal and edit state on each bind. Checkbox
 * clicks and checkedAll report selection changes through a ReplayOnCheckChangeListener, which is
 * also notified once when it is set.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.player.BjyVideoSDKFun;
import com.bokecc.dwlivedemo.download.DownLoadBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.util.DataConversion;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCacheManageActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.listener.ReplayOnCheckChangeListener;
import com.dravadex.yunduoketang.view.event.ReDownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.widget.VideoDownLoadView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReCacheMangeNewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read on every bind: 1 shows the checkboxes and the edit state, any other value hides them,
     * so visible rows only change after a rebind such as notifyDataSetChanged.
     */
    public int clickBoxIsShowFlag = 0;//回放管理列表页的管理列表，状态；

    private ReplayOnCheckChangeListener onCheckChangeListener;

    /**
     * Used during binding to record each lesson's current layout position through addPostion.
     */
    private ReplayCacheManageActivity activity2;

    /**
     * hide is drawn while a group is expanded and show while it is collapsed, both in convert and
     * in the group click handler.
     */
    private int show;
    private int hide;

    public ReCacheMangeNewAdapter(ReplayCacheManageActivity activity, List<MultiItemEntity> data) {
        super(data);
        activity2 = activity;
        // These view types must match the item types of the data, because convert casts type 0 to
        // LivePlayBean and type 1 to LessonsBean; a mismatch throws ClassCastException.
        addItemType(0, R.layout.yd_dl_item_title);//二级条目的标题布局
        addItemType(1, R.layout.repaly_down_item);//二级条目的条目布局

        show = R.mipmap.xigrig_up;
        hide = R.mipmap.xigrig_down;

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case 0://二级标题布局
                final LivePlayBean liveFace = (LivePlayBean) item;
                final CheckBox checkBox = helper.getView(R.id.yd_dltitle_cb);//标题的勾选框
                final TextView vdDlItemTvTitle = helper.getView(R.id.yd_dl_tvtitle);//标题的文字
                final ImageView yd_dl_down_image = helper.getView(R.id.yd_dl_down_image);//标题的三角形
                final LinearLayout yd_dl_click = helper.getView(R.id.yd_dl_click);//标题的可点击区域

                vdDlItemTvTitle.setText(liveFace.getModuleName());
                yd_dl_down_image.setImageResource(liveFace.isExpanded() ? hide : show);
                /**
                 * 标题勾选框点击时回调给监听者
                 */
                checkBox.setOnClickListener(new OnCheckBoxClickListener(helper.getAdapterPosition(), item, 0));
                // setChecked does not fire the OnClickListener set above, so syncing a recycled
                // checkbox from the model here does not report a change to the listener.
                if (checkBox.isChecked() != ((LivePlayBean) item).isGroupSelected()) {
                    checkBox.setChecked(((LivePlayBean) item).isGroupSelected());
                }
                if(clickBoxIsShowFlag == 1){
                    checkBox.setVisibility(View.VISIBLE);
                }else {
                    checkBox.setVisibility(View.GONE);
                }
                yd_dl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception from expand or collapse is printed and swallowed, so a
                        // failed toggle leaves the list as it was.
                        try {
                            //一级节点才可折叠
                            if (liveFace.hasSubItem()) {
                                // The position is read at click time rather than bind time, so it
                                // reflects rows inserted or removed by other groups since this row
                                // was bound.
                                int pos = helper.getAdapterPosition();

                                if (liveFace.isExpanded()) {
                                    // The arrow is set directly here so it flips immediately,
                                    // without waiting for this row to be rebound.
                                    collapse(pos, true);
                                    yd_dl_down_image.setImageResource(show);
                                } else {
                                    expand(pos, true);
                                    yd_dl_down_image.setImageResource(hide);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case 1://二级条目布局
                final LessonsBean lessonsBean = (LessonsBean) item;
                /**
                 * 获取对应课程的位置
                 */
                activity2.addPostion(lessonsBean.getLessonId(), helper.getLayoutPosition());//添加对应的课程位置
                VideoDownLoadView vdItemView = helper.getView(R.id.repaly_download_view);

                final CheckBox vdItemCb = vdItemView.getVdItemCb();

                vdItemView.setSupperButtonText("回放");
                if (vdItemCb.isChecked() != lessonsBean.getSelected()) {
                    vdItemCb.setChecked(lessonsBean.getSelected());
                }
                // The position is captured at bind time, and the item type comes from the lesson
                // itself, which is 1 when the data matches this view type.
                vdItemCb.setOnClickListener(new OnCheckBoxClickListener(helper.getAdapterPosition(), item, lessonsBean.getItemType()));
                //判断直播类型 设置不同的状态提示
                switch (LiveCompanyTypeEnum.getTypeEnumByName(lessonsBean.getLiveType())) {
                    case LIVE_COMPANY_TYPE_BJY:
                        initItemBJYView(vdItemView, lessonsBean);
                        break;
                    case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                    case LIVE_COMPANY_TYPE_CC:
                        initItemCCView(vdItemView, helper, lessonsBean);
                        break;
                    case LIVE_COMPANY_TYPE_HT:
                        initItemHtView(vdItemView, lessonsBean);
                        break;
                    case LIVE_COMPANY_TYPE_ZS:
                        initItemZsView(vdItemView, helper, lessonsBean);
                        break;
                    case LIVE_COMPANY_TYPE_BLVS:
                        initItemBlvsView(vdItemView, helper, lessonsBean);
                        break;
                    default:
                        break;
                }

                break;

        }
    }

    /**
     * Empty: lessons of this type get no download view setup beyond the button text set in
     * convert.
     */
    private void initItemBlvsView(VideoDownLoadView vdItemView, BaseViewHolder helper, LessonsBean lessonsBean) {
    }


    private void initItemZsView(VideoDownLoadView vdItemView, BaseViewHolder helper, LessonsBean lessonsBean) {
    }

    /**
     * CC rows build a DownLoadBean from the lesson (serialised through DataConversion.json2Bean)
     * using the replay download service; an empty result means there is no download record, and
     * the not-downloaded view is shown.
     */
    private void initItemCCView(final VideoDownLoadView vdItemView, final BaseViewHolder helper, final LessonsBean lessonsBean) {
        final ConstraintLayout vdItemView_view = vdItemView.getVdItemPosition();
        // Clears the listener left by an earlier bind of this recycled view, so statuses without a
        // case below (for example 1 or 4) leave the row with no click action.
        vdItemView_view.setOnClickListener(null);
        DownLoadBean localDownLoadInfo = GartaroReplayDownloadService.lessonsBean2DownLoadBean(DataConversion.json2Bean(lessonsBean));
        vdItemView.setTag(helper);
        vdItemView.setItemTitleText(lessonsBean.getLessonName());
        vdItemView.setSupperButtonText("回放");

        if (CheckUtil.isNotEmpty(localDownLoadInfo)) {

            // Fraction of bytes done, guarded against a zero total; for example progress 30 of
            // total 120 gives 0.25, which becomes 25 on the bar.
            float downloadProgress = 0;
            if (localDownLoadInfo.getTotal() > 0) {
                downloadProgress = (localDownLoadInfo.getProgress() * 1.0f) / (localDownLoadInfo.getTotal()* 1.0f);
            }
            // Any status of 4 or above except 5 forces a full bar; for example status 10 shows 100
            // even if progress is below total.
            if (localDownLoadInfo.getTaskStatus() >= 4 && localDownLoadInfo.getTaskStatus() != 5) {
                downloadProgress = 1;
            }

            // 环形进度的角度
            int finishSize = (int) ((float) localDownLoadInfo.getProgress() / localDownLoadInfo.getTotal() * 360);
            // The arc angle above is not forced to full for completed statuses: 30 of 120 gives 90
            // degrees whatever the status.
            String size = FileUtils.getFileSizeBySize(localDownLoadInfo.getProgress());
            String totalSize = FileUtils.getFileSizeBySize(localDownLoadInfo.getTotal());

            int taskStatus = localDownLoadInfo.getTaskStatus();
            vdItemView.setDownLoadingViewShow();
            //设置进度
            vdItemView.setCourseDownLoadProgressbar((int) (downloadProgress * 100));
            vdItemView.setVdTvMm(size + "/" + totalSize);
            //清理缓存 消除 管理状态的勾选框
            if(clickBoxIsShowFlag == 1){
                vdItemView.cacheManageEditViewState();
            }else {
                vdItemView.cacheManageCancelViewState();
            }

            // Statuses handled are 2 (downloading), 3 (paused), 5 (error), 10 (completed) and 0
            // (waiting), going by the DownloadState each one passes to the view.
            switch (taskStatus) {
                case 2:
                    //正在下载的状态
                    long length = localDownLoadInfo.getProgress();
                    // 这一秒下载多少字节
                    long diff = length - lessonsBean.getPerFinishSize();
                    //转为M
                    String byteToMB = FileUtils.getFileSizeBySize(diff);

                    // Speed is the byte gain since this lesson's previous bind, using the
                    // perFinishSize stored on the lesson, which is then overwritten with the
                    // current count. For example 5,242,880 then 6,291,456 gives 1,048,576 bytes,
                    // shown with a /s suffix.
                    vdItemView.setinitStateWtihProgress(DownloadState.DOWNLOGING, finishSize);
                    //暂停下载
                    vdItemView_view.setOnClickListener(v -> {
                        GartaroReplayDownloadService.pauseDownloadTask(localDownLoadInfo);
                    });

                    vdItemView.setVdTvProgress(byteToMB + "/s");
                    //设置上次下载的字节数
                    lessonsBean.setPerFinishSize(length);
                    break;
                case 3:
                    vdItemView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(taskStatus));
                    vdItemView.setinitStateWtihProgress(DownloadState.PAUSEING, finishSize);
                    //继续下载
                    vdItemView_view.setOnClickListener(v -> {
                        GartaroReplayDownloadService.reStartDownloadTask(localDownLoadInfo);
                    });
                    break;
                // An error status makes the click start a fresh download of the same record,
                // rather than resuming it as status 3 does.
                case 5:
                    //下载错误
                    vdItemView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(taskStatus));
                    vdItemView.setinitStateWtihProgress(DownloadState.ERROR, finishSize);
                    vdItemView_view.setOnClickListener(v -> GartaroReplayDownloadService.reDownloadTask(localDownLoadInfo));
                    break;
                case 10:
                    vdItemView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(taskStatus));
                    vdItemView.setinitStateWtihProgress(DownloadState.COMPLETED, finishSize);

                    vdItemView_view.setOnClickListener(v -> {
                        // The live type is overwritten with "cc", for CC cloud class lessons too,
                        // and the local file path is attached before posting, so the event's
                        // receiver gets a lesson pointing at the downloaded file.
                        lessonsBean.setLiveType("cc");
                        lessonsBean.setLocalUrl(localDownLoadInfo.getPath());
                        EventBus.getDefault().post(new ReDownLaodItemClickEventBus(lessonsBean, 1));
                    });

                    break;
                case 0:
                    vdItemView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(taskStatus));
                    vdItemView.setinitStateWtihProgress(DownloadState.WAITING, finishSize);
                    // Waiting rows restart the task on click, the same action as paused rows.
                    vdItemView_view.setOnClickListener(v -> GartaroReplayDownloadService.reStartDownloadTask(localDownLoadInfo));
                    break;
            }
        } else {
            vdItemView.setNoDownLoadViewShow();
        }
    }

    //ht
    private void initItemHtView(final VideoDownLoadView vdItemView, final LessonsBean lessonsBean) {

        // HT rows look up their record by room number in the PlaybackDownloader singleton.
        ConstraintLayout bjyBaseItemView = vdItemView.getVdItemPosition();
        // Starts from the not-downloaded view; it is replaced only when a record exists.
        vdItemView.setNoDownLoadViewShow();
        vdItemView.setItemTitleText(lessonsBean.getLessonName());
        vdItemView.setSupperButtonText("回放");
        DownloadInfoMode downloadInfoMode = PlaybackDownloader.getInstance().getDownLoadInfo(lessonsBean.getLiveRoomNo());

        String liveRoomNo = lessonsBean.getLiveRoomNo();

        if (CheckUtil.isNotEmpty(downloadInfoMode)) {
            vdItemView.setDownLoadingViewShow();
            // 进度条百分比与环形进度角度
            int fillFinishSize = (int) (((float) downloadInfoMode.finishSize / (float) downloadInfoMode.totalSize) * 100);
            int finishSize = (int) (((float) downloadInfoMode.finishSize / (float) downloadInfoMode.totalSize) * 360);
            String size = FileUtils.getFileSizeBySize(downloadInfoMode.finishSize);
            String totalSize = FileUtils.getFileSizeBySize(downloadInfoMode.totalSize);
            vdItemView.setVdTvMm(size + "/" + totalSize);

            //清理缓存 消除 管理状态的勾选框
            if(clickBoxIsShowFlag == 1){
                vdItemView.cacheManageEditViewState();
            }else {
                vdItemView.cacheManageCancelViewState();
            }

            // Each click action calls the downloader and then notifyDataSetChanged, so every row
            // is rebound and this one reads the state the downloader reports next.
            switch (downloadInfoMode.state) {
                case 0://未下载
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.NORMAL, finishSize);
                    vdItemView.setVdTvProgress("未下载");
                    bjyBaseItemView.setOnClickListener(v -> {
                        PlaybackDownloader.getInstance().startDownload(liveRoomNo);
                        notifyDataSetChanged();
                    });
                    break;
                case 3://等待下载
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.WAITING, finishSize);
                    vdItemView.setVdTvProgress("等待下载");
                    bjyBaseItemView.setOnClickListener(v -> {
                        PlaybackDownloader.getInstance().startDownload(liveRoomNo);
                        notifyDataSetChanged();
                    });
                    break;
                case 1://正在下载
                    /**
                     * 转化每秒下载多少M
                     */
                    long length = downloadInfoMode.finishSize;
                    // Same speed scheme as the CC rows: the gain over the lesson's stored
                    // perFinishSize, which is then replaced by the current byte count.
                    long diff = length - lessonsBean.getPerFinishSize();
                    //转为M
                    String byteToMB = FileUtils.getFileSizeBySize(diff);
                    vdItemView.setVdTvProgress(byteToMB + "/s");
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.DOWNLOGING, finishSize);
                    bjyBaseItemView.setOnClickListener(v -> {
                        PlaybackDownloader.getInstance().pauseDownload(liveRoomNo);
                        notifyDataSetChanged();
                    });

                    lessonsBean.setPerFinishSize(length);
                    break;
                case 2://暂停下载
                    vdItemView.setVdTvProgress("暂停下载");
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.PAUSEING, finishSize);
                    bjyBaseItemView.setOnClickListener(v -> {
                        PlaybackDownloader.getInstance().startDownload(liveRoomNo);
                        notifyDataSetChanged();
                    });
                    break;
                // Error and pause both restart through startDownload with the same room number.
                case 4://下载错误
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.ERROR, finishSize);
                    vdItemView.setVdTvProgress("下载错误");
                    bjyBaseItemView.setOnClickListener(v -> {
                        PlaybackDownloader.getInstance().startDownload(liveRoomNo);
                        notifyDataSetChanged();

                    });
                    break;
                case 5://下载完成
                    vdItemView.setVdTvProgress("下载完成");
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.COMPLETED, finishSize);
                    // Completed HT rows post the playback event on click, as showHtPlayButton sets
                    // up.
                    showHtPlayButton(mContext, bjyBaseItemView, lessonsBean);
                    break;
            }
        } else {
            vdItemView.setNoDownLoadViewShow();
        }
    }

    /*百家云*/
    private void initItemBJYView(final VideoDownLoadView vdItemView, final LessonsBean lessonsBean) {
        // The room number is parsed as a long on every SDK call, so a room number that is not a
        // decimal long makes Long.parseLong throw NumberFormatException; the second argument is
        // always 0.
        ConstraintLayout bjyBaseItemView = vdItemView.getVdItemPosition();

        vdItemView.setItemTitleText(lessonsBean.getLessonName());
        vdItemView.setSupperButtonText("回放");
        long totalSize = BjyVideoSDKFun.getSingleton().getTotalLength(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
        long finishSize = BjyVideoSDKFun.getSingleton().getDownloadedLength(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);

        // A non-empty task status means the SDK has a download task for this room; otherwise the
        // not-downloaded view is shown.
        if (CheckUtil.isNotEmpty(BjyVideoSDKFun.getSingleton().getTaskStatus(Long.parseLong(lessonsBean.getLiveRoomNo()), 0))) {
            vdItemView.setDownLoadingViewShow();
            // 进度条百分比与环形进度角度
            float downloadProgress = (float) finishSize / (float) totalSize;
            int fillFinishSize = (int) (downloadProgress * 100);
            int drawArcFinishSize = (int) (downloadProgress * 360);
            String size = FileUtils.getFileSizeBySize(finishSize);
            String totalSizeText = FileUtils.getFileSizeBySize(totalSize);
            vdItemView.setVdTvMm(size + "/" + totalSizeText);


            //清理缓存 消除 管理状态的勾选框
            if(clickBoxIsShowFlag == 1){
                vdItemView.cacheManageEditViewState();
            }else {
                vdItemView.cacheManageCancelViewState();
            }

            // The status is fetched from the SDK a second time, not reused from the check above.
            switch (BjyVideoSDKFun.getSingleton().getTaskStatus(Long.parseLong(lessonsBean.getLiveRoomNo()), 0)) {
                case Downloading:
                    // BJY speed comes straight from the SDK's getDownloadedSpeed, not from the
                    // perFinishSize difference used by the CC and HT rows.
                    long length = BjyVideoSDKFun.getSingleton().getDownloadedSpeed(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
                    //转为M
                    String byteToMB = FileUtils.getFileSizeBySize(length);
                    vdItemView.setVdTvProgress(byteToMB + "/s");
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.DOWNLOGING, drawArcFinishSize);
                    bjyBaseItemView.setOnClickListener(v -> {
                        BjyVideoSDKFun.getSingleton().bjyDownPause(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
                    });
                    break;
                // New tasks are shown as paused, and clicking them starts the download.
                case New:
                case Pause:
                    vdItemView.setVdTvProgress("暂停下载");
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.PAUSEING, drawArcFinishSize);
                    //重新开始下载
                    bjyBaseItemView.setOnClickListener(v -> BjyVideoSDKFun.getSingleton().bjyDownStart(Long.parseLong(lessonsBean.getLiveRoomNo()), 0));
                    break;
                case Error:
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.ERROR, drawArcFinishSize);
                    vdItemView.setVdTvProgress("下载错误");
                    bjyBaseItemView.setOnClickListener(v -> BjyVideoSDKFun.getSingleton().bjyDownStart(Long.parseLong(lessonsBean.getLiveRoomNo()), 0));
                    break;
                // Completed rows get the playback click action through showPlayButton.
                case Finish:
                    vdItemView.setVdTvProgress("下载完成");
                    vdItemView.setCourseDownLoadProgressbar(fillFinishSize);
                    vdItemView.setinitStateWtihProgress(DownloadState.COMPLETED, drawArcFinishSize);
                    showPlayButton(lessonsBean, bjyBaseItemView);
                    break;
                default:
                    break;
            }
        } else {
            vdItemView.setNoDownLoadViewShow();
        }
    }

    /**
     * 下载完成后，点击条目发送回放事件
     */
    private void showPlayButton(LessonsBean liveFace, ConstraintLayout bjyBaseItemView) {

        // Posts the lesson with type 1 on the default EventBus; whatever subscriber receives
        // ReDownLaodItemClickEventBus handles playback.
        bjyBaseItemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new ReDownLaodItemClickEventBus(liveFace, 1));
        });
    }

    /**
     * Same click action as showPlayButton, used for completed HT rows; the Context parameter takes
     * the adapter's mContext at the call site.
     */
    private void showHtPlayButton(Context mContext, ConstraintLayout bjyBaseItemView, LessonsBean lessonsBean) {

        bjyBaseItemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new ReDownLaodItemClickEventBus(lessonsBean, 1));
        });
    }

    /**
     * 重写此方法，adapter中的数据和实际数据对应
     */

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever expand or collapse shifts rows above
        // it.
        return position;
    }

    public void setOnCheckChangeListener(ReplayOnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
        // Setting a listener triggers one onCalculateChanged(null) right away, so totals can be
        // computed from the current data.
        if (null != onCheckChangeListener) {
            onCheckChangeListener.onCalculateChanged(null);
        }
    }

    /**
     * Sets every row to isCheckAll. Children of collapsed groups are not in getData, so they are
     * set through the group. Children of expanded groups are in the list and get set on their own
     * iteration. For example, one collapsed group with two unchecked lessons and checkAll true
     * gives three changes and one notify.
     */
    public void checkedAll(boolean isCheckAll) {//全选
        boolean noneChanged = true;//为true表示没有任何项的状态被改变
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 0) {
                //折叠的组同步其子项
                LivePlayBean itemGroupEntity = (LivePlayBean) getData().get(i);

                List<LessonsBean> subDataEntities = itemGroupEntity.getSubItems();
                if (!itemGroupEntity.isExpanded()) {
                    for (int j = 0; j < subDataEntities.size(); j++) {
                        if (subDataEntities.get(j).getSelected() != isCheckAll) {
                            subDataEntities.get(j).setSelected(isCheckAll);
                            noneChanged = false;
                        }
                    }
                }
                if (itemGroupEntity.isGroupSelected() != isCheckAll) {//如果组项的状态与当前状态不一致，同步状态
                    itemGroupEntity.setGroupSelected(isCheckAll);
                    noneChanged = false;
                }
            } else if (getData().get(i).getItemType() == 1) {//当前为子项
                LessonsBean item = (LessonsBean) getData().get(i);
                if (item.getSelected() != isCheckAll) {//如果项的状态与当前状态不一致，同步状态
                    item.setSelected(isCheckAll);
                    noneChanged = false;
                }
            }
        }
        // Rebinds and notifies the listener only when at least one selection actually changed, so
        // repeating the same call does nothing.
        if (!noneChanged) {
            this.notifyDataSetChanged();
            if (null != onCheckChangeListener) {
                onCheckChangeListener.onCalculateChanged(null);
            }
        }
    }

    /**
     * 绑定集合下的所有节点，添加勾选事件
     */
    private class OnCheckBoxClickListener implements View.OnClickListener {
        /**
         * Position and item type are fixed when the row is bound and are not refreshed on click.
         */
        int mPosition, mItemType;
        private MultiItemEntity mEntity;

        /**
         * 获取position
         *
         * @param position
         * @param entity
         */
        private OnCheckBoxClickListener(int position, MultiItemEntity entity, int itemType) {
            mPosition = position;
            mItemType = itemType;
            mEntity = entity;
        }

        @Override
        public void onClick(View v) {
            /**
             * 判断监听是否为空，然后保存数据
             */
            if (onCheckChangeListener != null) {
                /**
                 * 返回checkbox被点击后对应项的position，当前状态
                 */
                onCheckChangeListener.onCheckedChanged(getData(), mEntity, mPosition, ((CheckBox) v).isChecked(), mItemType);
                // Runs after onCheckedChanged, so totals are recalculated from the selection the
                // listener has just saved; the state passed is the checkbox value after the click
                // toggled it.
                onCheckChangeListener.onCalculateChanged(mEntity);
            }
        }
    }
}
