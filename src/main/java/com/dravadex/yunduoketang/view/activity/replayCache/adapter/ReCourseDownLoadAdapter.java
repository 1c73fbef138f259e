/*
 * Binds a two-level replay download list: group rows (LivePlayBean) with a select checkbox and an
 * expand arrow, and lesson rows (LessonsBean) that show download state in a VideoDownLoadView. For
 * each lesson row, convert picks a branch from the lesson's liveType and reads the current status
 * and byte counts from that provider's downloader (GartaroReplayDownloadService,
 * PlaybackDownloader or BjyVideoSDKFun). It then fills the percent bar, the ring progress, the
 * size and status texts, and sets a tap action that starts, pauses, retries or plays. Finished
 * lessons are played by posting a ReDownLaodItemClickEventBus on EventBus. Checkbox taps and
 * checkedAll report selection through the ReplayOnCheckChangeListener registered with
 * setOnCheckChangeListener. Rows only show what the downloaders report at bind time, so progress
 * changes appear on screen only when the adapter is notified again.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.adapter;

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
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.util.DataConversion;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCourseDownLoadActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.listener.ReplayOnCheckChangeListener;
import com.dravadex.yunduoketang.view.event.ReDownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.widget.VideoDownLoadView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * getData is one flat list: each group row is followed by its lesson rows only while it is
 * expanded, because the base adapter's expand and collapse insert or remove the children.
 */
public class ReCourseDownLoadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * View type of group rows, whose items are LivePlayBean; ReParseHelper tests the same value as a
   * bare 0.
   */
  public static final int TYPE_LEVEL_0 = 0;
  /**
   * View type of lesson rows, whose items are LessonsBean; ReParseHelper tests it as a bare 1.
   */
  public static final int TYPE_LEVEL_1 = 1;
  public int itemCheckFlag = 0;
  public int showUIFlag = 0;
  private ReplayCourseDownLoadActivity courseDownLoadActivity;
  private ReplayOnCheckChangeListener onCheckChangeListener;
  /**
   * Drawable ids for the group arrow: expanded groups get hide and collapsed groups get show, both
   * at bind time and after a tap.
   */
  private int show, hide;
  /**
   * Provider of the lesson row bound most recently. Every TYPE_LEVEL_1 bind overwrites it, so it
   * describes the last bind and not any particular row.
   */
  private LiveCompanyTypeEnum companyTypeEnum;
  
  public ReCourseDownLoadAdapter(ReplayCourseDownLoadActivity activity, List<MultiItemEntity> data) {
    super(data);
    // 绑定条目类型与布局
    addItemType(TYPE_LEVEL_0, R.layout.yd_dl_item_title);
    addItemType(TYPE_LEVEL_1, R.layout.repaly_down_item);

    this.courseDownLoadActivity = activity;
    show = R.mipmap.xigrig_up;
    hide = R.mipmap.xigrig_down;
  }
  
  @Override
  protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
    switch (helper.getItemViewType()) {
      case TYPE_LEVEL_0:
        final LivePlayBean moduleBean = (LivePlayBean) item;
        // Views are recycled, so every state shown below (text, arrow, checked flag, visibility,
        // listeners) is set again on each bind.
        final CheckBox indicator = helper.getView(R.id.yd_dltitle_cb);
        final TextView tvTitle = helper.getView(R.id.yd_dl_tvtitle);
        final ImageView ivArrow = helper.getView(R.id.yd_dl_down_image);
        final LinearLayout linearLayout = helper.getView(R.id.yd_dl_click);
        
        tvTitle.setText(moduleBean.getModuleName());
        ivArrow.setImageResource(moduleBean.isExpanded() ? hide : show);
        indicator.setBackgroundResource(R.drawable.yddl_chebox);
        // The listener captures the adapter position as it is at this bind.
        indicator.setOnClickListener(new OnCheckBoxClickListener(item, helper.getAdapterPosition(), TYPE_LEVEL_0));
        // Re-syncs a recycled checkbox to the bean. OnCheckBoxClickListener is a click listener,
        // so calling setChecked here does not report a selection change.
        if (indicator.isChecked() != moduleBean.isGroupSelected()) {
          indicator.setChecked(moduleBean.isGroupSelected());
        }
        boolean isShow = false;
        //模组集合里面有未开始条目，就显示，否则隐藏
        for (LessonsBean bean : moduleBean.getSubItems()) {
          // An empty module, like a module with no NORMAL lesson, leaves isShow false and hides
          // the checkbox. getState() must not return null here.
          if (bean.getState().equals(DownloadState.NORMAL.getName())) {
            isShow = true;
            break;
          }
        }
        if (!isShow) {
          indicator.setVisibility(View.GONE);
        } else {
          indicator.setVisibility(View.VISIBLE);
        }
        linearLayout.setOnClickListener(v -> {
          try {
            if (moduleBean.hasSubItem()) {
              // The position is read when the tap happens, not at bind time, because groups above
              // this one may have expanded or collapsed since.
              int pos = helper.getAdapterPosition();
              if (moduleBean.isExpanded()) {
                // The arrow is changed in place because the group row itself is not rebound by the
                // toggle.
                collapse(pos, true);
                ivArrow.setImageResource(show);
              } else {
                expand(pos, true);
                ivArrow.setImageResource(hide);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
        break;

      case TYPE_LEVEL_1:
        LessonsBean lessonsBean = (LessonsBean) item;
        // Records this lesson's current layout position with the activity under its lesson id. It
        // is refreshed on every bind, so it follows the row as groups above it expand or collapse.
        courseDownLoadActivity.addPostion(lessonsBean.getLessonId(), helper.getPosition());
        VideoDownLoadView videoDownLoadView = helper.getView(R.id.repaly_download_view);
        CheckBox videoCheckBox = videoDownLoadView.getVdItemCb();
        if (videoCheckBox.isChecked() != lessonsBean.getSelected()) {
          videoCheckBox.setChecked(lessonsBean.getSelected());
        }
        videoCheckBox.setOnClickListener(new OnCheckBoxClickListener(item,
            helper.getAdapterPosition(), TYPE_LEVEL_1));

        // The liveType string chooses the provider branch below. CC and CC cloud class share one
        // branch.
        companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(lessonsBean.getLiveType());
        setCurrentType(companyTypeEnum);
        switch (companyTypeEnum) {
          case LIVE_COMPANY_TYPE_BJY:
            initItemBJYView(videoDownLoadView, lessonsBean);
            break;
          case LIVE_COMPANY_TYPE_ZS:
            initItemZsView(videoDownLoadView, helper, lessonsBean);
            break;
          case LIVE_COMPANY_TYPE_BLVS:
            initItemBlvsView(videoDownLoadView, helper, lessonsBean);
            break;
          case LIVE_COMPANY_TYPE_CC:
          case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
            initItemCCView(videoDownLoadView, helper, lessonsBean);
            break;
          case LIVE_COMPANY_TYPE_HT:
            initItemHtView(videoDownLoadView, helper, lessonsBean);
            break;

        }
        break;
    }
  }

  /**
   * Returns null until a lesson row has been bound.
   */
  public LiveCompanyTypeEnum getCurrentType() {
    return companyTypeEnum;
  }

  private void setCurrentType(LiveCompanyTypeEnum companyTypeEnum) {
    this.companyTypeEnum = companyTypeEnum;
  }

  /**
   * cc 下载 更新
   */
  private void initItemCCView(VideoDownLoadView videoDownLoadView, final BaseViewHolder helper,
      final LessonsBean lessonsBean) {
    videoDownLoadView.setItemTitleText(lessonsBean.getLessonName());
    videoDownLoadView.setSupperButtonText("回放");
    final ConstraintLayout vdItemPosition = videoDownLoadView.getVdItemPosition();
    // Cleared first so a recycled view never keeps the tap action of the row it showed before. A
    // status the switch below does not handle leaves the row with no tap action.
    vdItemPosition.setOnClickListener(null);
    // Lessons not marked for download show the not-downloaded layout and get no tap action.
    if (lessonsBean.isToDown()) {
      videoDownLoadView.setTag(helper);
      // The lesson is converted through JSON by DataConversion into the DownLoadBean that the CC
      // download service reads and controls.
      DownLoadBean downloadBean = GartaroReplayDownloadService.lessonsBean2DownLoadBean(
          DataConversion.json2Bean(lessonsBean));
      // When total is 0 the percent stays 0 rather than dividing. For example, progress 50 of
      // total 200 gives 0.25, and the bar is then set to 25.
      float percent =
          downloadBean.getTotal() > 0 ? downloadBean.getProgress() * 1.0f / downloadBean.getTotal()
              : 0.f;
      // Any CC status of 4 or higher, except 5 (error), forces the percent value to 1 (full)
      // whatever the byte counts say.
      if (downloadBean.getTaskStatus() >= 4 && downloadBean.getTaskStatus() != 5) {
        percent = 1.f;
      }
      // Ring progress in degrees from the raw byte ratio: 50 of 200 gives 0.25 × 360 = 90. The
      // status rule above does not raise it.
      int progress = (int) (((float) downloadBean.getProgress() / ((float) downloadBean.getTotal()))
          * 360);
      String finishSize = FileUtils.getFileSizeBySize(downloadBean.getProgress());
      String totalSize = FileUtils.getFileSizeBySize(downloadBean.getTotal());
      // Status codes used below: 0 waiting, 1 start, 2 downloading, 3 paused, 5 error, 10
      // complete. Any other code leaves the status text unchanged and the row without a tap
      // action.
      int status = downloadBean.getTaskStatus();
      videoDownLoadView.setDownLoadingViewShow();
      videoDownLoadView.setCourseDownLoadProgressbar((int) (percent * 100));
      videoDownLoadView.setVdTvMm(finishSize + "/" + totalSize);
      switch (status) {
        case 0: //单个资源：等待中
          videoDownLoadView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(status));
          videoDownLoadView.setinitStateWtihProgress(DownloadState.WAITING, progress);
          vdItemPosition.setOnClickListener(v -> {
            //执行下载任务
            GartaroReplayDownloadService.reStartDownloadTask(downloadBean);
          });
          break;
        case 1:
          videoDownLoadView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(status));
          videoDownLoadView.setinitStateWtihProgress(DownloadState.DOWNLOGING, progress);
          //启动下载任务
          GartaroReplayDownloadService.startDownloadTask(downloadBean);
          break;
        case 2: //单个资源：正在下载
          // The figure is the byte count now minus the count stored at the previous bind of this
          // lesson. For example, 1,500,000 − 1,000,000 = 500,000 bytes, which is formatted and
          // shown with "/s".
          long downloadedBytes = downloadBean.getProgress();
          String speed = FileUtils.getFileSizeBySize(
              downloadedBytes - lessonsBean.getPerFinishSize());
          videoDownLoadView.setinitStateWtihProgress(DownloadState.DOWNLOGING, progress);
          vdItemPosition.setOnClickListener(v -> {
            //停止下载任务
            GartaroReplayDownloadService.pauseDownloadTask(downloadBean);
          });
          videoDownLoadView.setVdTvProgress(speed + "/s");
          //记录当前已下载大小，用于计算速度
          lessonsBean.setPerFinishSize(downloadedBytes);
          break;
        case 3: //单个资源：下载暂停
          videoDownLoadView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(status));
          videoDownLoadView.setinitStateWtihProgress(DownloadState.PAUSEING, progress);
          vdItemPosition.setOnClickListener(v -> {
            //启动下载任务
            GartaroReplayDownloadService.reStartDownloadTask(downloadBean);
          });
          break;
        case 5: //错误
          videoDownLoadView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(status));
          videoDownLoadView.setinitStateWtihProgress(DownloadState.ERROR, progress);
          vdItemPosition.setOnClickListener(v -> {
            //重新下载任务
            GartaroReplayDownloadService.reDownloadTask(downloadBean);
          });
          break;
        case 10://下载完成
          videoDownLoadView.setVdTvProgress(GartaroReplayDownloadService.parseStatus(status));
          videoDownLoadView.setinitStateWtihProgress(DownloadState.COMPLETED, progress);
          vdItemPosition.setOnClickListener(
              v -> {
                // Before the event is posted, the bean's liveType is set to "cc" and its local URL
                // to the downloaded file path, so the subscriber receives a playable local file.
                lessonsBean.setLiveType("cc");
                lessonsBean.setLocalUrl(downloadBean.getPath());
                EventBus.getDefault()
                    .post(new ReDownLaodItemClickEventBus(lessonsBean, 0));
              });
          break;
        default:
          break;
      }
    } else {
      videoDownLoadView.setNoDownLoadViewShow();
      vdItemPosition.setOnClickListener(null);
    }
  }

  /**
   * ht 下载更新
   */
  private void initItemHtView(VideoDownLoadView videoDownLoadView, final BaseViewHolder helper,
      final LessonsBean lessonsBean) {
    // Starts from the not-downloaded layout. It is replaced only when the lesson is in the
    // database and downloader info exists.
    final ConstraintLayout vdItemPosition = videoDownLoadView.getVdItemPosition();
    videoDownLoadView.setNoDownLoadViewShow();
    videoDownLoadView.setItemTitleText(lessonsBean.getLessonName());
    videoDownLoadView.setSupperButtonText("回放");
    //查询已经下载的视频列表
    List<LessonsBean> lessons = SqlUtil.getReVideoListByKey(courseDownLoadActivity.getMDaoSession(),
        Long.parseLong(lessonsBean.getCourseId()),
        Setting.getInstance().getUserId(),
        Setting.getInstance().getCompanyId());
    final String roomId = lessonsBean.getLiveRoomNo();
    if (lessons.size() > 0 && lessonsBean.isToDown()) {
      // HT progress is looked up by the live room number, not by the lesson id.
      DownloadInfoMode info = PlaybackDownloader.getInstance().getDownLoadInfo(roomId);
      if (CheckUtil.isNotEmpty(info)) {
        videoDownLoadView.setDownLoadingViewShow();
        // For example, 30 MB finished of 120 MB total gives 25 for the bar and 90 degrees for the
        // ring.
        int percent = (int) (((float) info.finishSize / info.totalSize) * 100);
        int progress = (int) (((float) info.finishSize / info.totalSize) * 360);
        videoDownLoadView.setVdTvMm(FileUtils.getFileSizeBySize(info.finishSize)
            + "/" + FileUtils.getFileSizeBySize(info.totalSize));
        // States 0, 3, 2 and 4 all start the download on tap, 1 pauses it, and 5 plays. Each tap
        // action then calls notifyDataSetChanged, so every row is rebound with fresh downloader
        // state.
        switch (info.state) {
          case 0: //未下载
            videoDownLoadView.setCourseDownLoadProgressbar(percent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.NORMAL, progress);
            videoDownLoadView.setVdTvProgress("未下载");
            vdItemPosition.setOnClickListener(
                v -> {
                  //启动下载任务
                  PlaybackDownloader.getInstance().startDownload(roomId);
                  this.notifyDataSetChanged();
                });
            break;
          case 3://等待下载
            videoDownLoadView.setCourseDownLoadProgressbar(percent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.WAITING, progress);
            videoDownLoadView.setVdTvProgress("等待下载");
            vdItemPosition.setOnClickListener(
                v -> {
                  //启动下载任务
                  PlaybackDownloader.getInstance().startDownload(roomId);
                  this.notifyDataSetChanged();
                });
            break;
          case 2: //下载被停止
            videoDownLoadView.setVdTvProgress("暂停下载");
            videoDownLoadView.setCourseDownLoadProgressbar(percent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.PAUSEING, progress);
            vdItemPosition.setOnClickListener(
                v -> {
                  //启动下载任务
                  PlaybackDownloader.getInstance().startDownload(roomId);
                  this.notifyDataSetChanged();
                });
            break;
          case 1:  //正在下载
            // The per-second figure is the difference from the last bind.
            long finishedBytes = info.finishSize;
            String speedSize = FileUtils.getFileSizeBySize(
                finishedBytes - lessonsBean.getPerFinishSize());
            videoDownLoadView.setVdTvProgress(speedSize + "/s");
            videoDownLoadView.setCourseDownLoadProgressbar(percent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.DOWNLOGING, progress);
            vdItemPosition.setOnClickListener(
                v -> {
                  // 暂停下载任务
                  PlaybackDownloader.getInstance().pauseDownload(roomId);
                  this.notifyDataSetChanged();
                });
            //记录当前已下载大小，用于计算速度
            lessonsBean.setPerFinishSize(finishedBytes);
            break;
          case 4: //下载错误
            videoDownLoadView.setCourseDownLoadProgressbar(percent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.ERROR, progress);
            videoDownLoadView.setVdTvProgress("下载错误");
            vdItemPosition.setOnClickListener(
                v -> {
                  //重新下载任务
                  PlaybackDownloader.getInstance().startDownload(roomId);
                  this.notifyDataSetChanged();
                });
            break;
          case 5: //下载完成
            videoDownLoadView.setVdTvProgress("下载完成");
            videoDownLoadView.setCourseDownLoadProgressbar(percent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.COMPLETED, progress);
            // The play tap posts the lesson as it is. Unlike the CC branch, no local URL is copied
            // onto the bean.
            showHtPlayButton(vdItemPosition, lessonsBean);
            break;
          default:
            break;
        }
      } else {
        videoDownLoadView.setNoDownLoadViewShow();
      }
    } else {
      videoDownLoadView.setNoDownLoadViewShow();
    }
  }

  /**
   * zs 下载更新
   */
  private void initItemZsView(VideoDownLoadView videoDownLoadView, final BaseViewHolder helper,
      final LessonsBean lessonsBean) {

  }

  /**
   * blvs 下载更新
   */
  private void initItemBlvsView(VideoDownLoadView videoDownLoadView, final BaseViewHolder helper,
      final LessonsBean lessonsBean) {
  }

  /**
   * 初始化bjy 的view
   */
  private void initItemBJYView(VideoDownLoadView videoDownLoadView,
      final LessonsBean lessonsBean) {
    // Every BjyVideoSDKFun call here identifies the task by liveRoomNo parsed to a long, with a
    // second argument of 0. A non-numeric room number throws.
    final ConstraintLayout vdItemPosition = videoDownLoadView.getVdItemPosition();
    videoDownLoadView.setItemTitleText(lessonsBean.getLessonName());
    videoDownLoadView.setSupperButtonText("回放");
    // Both lengths are read before the isToDown check, so the lookups run even for rows that show
    // the not-downloaded layout.
    long totalLength = BjyVideoSDKFun.getSingleton()
        .getTotalLength(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
    long downloadedLength = BjyVideoSDKFun.getSingleton()
        .getDownloadedLength(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);

    if (lessonsBean.isToDown()) {
      // The BJY row shows download state only when CheckUtil reports that the SDK has a task
      // status for this room.
      if (CheckUtil.isNotEmpty(BjyVideoSDKFun.getSingleton()
          .getTaskStatus(Long.parseLong(lessonsBean.getLiveRoomNo()), 0))) {
        videoDownLoadView.setDownLoadingViewShow();
        // For example, 25 bytes downloaded of 100 gives 0.25, which becomes 25 on the bar and 90
        // degrees on the ring.
        float percent = (downloadedLength / (float) totalLength);
        int progressPercent = (int) (percent * 100);
        int allPer = (int) (percent * 360);
        String dowmFile = FileUtils.getFileSizeBySize(downloadedLength);
        String allFile = FileUtils.getFileSizeBySize(totalLength);
        // New, Pause and Error all resume on tap through bjyDownStart. Downloading pauses on tap,
        // and Finish plays.
        switch (BjyVideoSDKFun.getSingleton()
            .getTaskStatus(Long.parseLong(lessonsBean.getLiveRoomNo()), 0)) {
          case Downloading://正在下载
            // BJY speed comes straight from the SDK, so perFinishSize is neither read nor updated
            // in this branch.
            String speedSize = FileUtils.getFileSizeBySize(BjyVideoSDKFun.getSingleton()
                .getDownloadedSpeed(Long.parseLong(lessonsBean.getLiveRoomNo()), 0));
            videoDownLoadView.setVdTvProgress(speedSize + "/s");
            videoDownLoadView.setVdTvMm(dowmFile + "/" + allFile);
            videoDownLoadView.setCourseDownLoadProgressbar(progressPercent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.DOWNLOGING, allPer);
            vdItemPosition.setOnClickListener(
                v -> {
                  // 暂停下载任务
                  BjyVideoSDKFun.getSingleton()
                      .bjyDownPause(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
                });
            break;
          case Pause:  //下载暂停
            videoDownLoadView.setVdTvProgress("暂停下载");
            videoDownLoadView.setVdTvMm(dowmFile + "/" + allFile);
            videoDownLoadView.setCourseDownLoadProgressbar(progressPercent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.PAUSEING, allPer);
            vdItemPosition.setOnClickListener(
                v -> {
                  // 开始下载任务
                  BjyVideoSDKFun.getSingleton()
                      .bjyDownStart(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
                });
            break;
          case Finish: //下载完成
            videoDownLoadView.setVdTvMm(dowmFile + "/" + allFile);
            videoDownLoadView.setVdTvProgress("下载完成");
            videoDownLoadView.setCourseDownLoadProgressbar(progressPercent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.COMPLETED, allPer);
            showPlayButton(lessonsBean, vdItemPosition);
            break;
          case New: //未下载
            videoDownLoadView.setVdTvProgress("开始下载");
            videoDownLoadView.setVdTvMm(dowmFile + "/" + allFile);
            videoDownLoadView.setCourseDownLoadProgressbar(progressPercent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.NORMAL, allPer);
            vdItemPosition.setOnClickListener(
                v -> {
                  // 开始下载任务
                  BjyVideoSDKFun.getSingleton()
                      .bjyDownStart(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
                });
            break;
          case Error: //下载错误
            videoDownLoadView.setCourseDownLoadProgressbar(progressPercent);
            videoDownLoadView.setinitStateWtihProgress(DownloadState.ERROR, allPer);
            videoDownLoadView.setVdTvMm(dowmFile + "/" + allFile);
            videoDownLoadView.setVdTvProgress("下载错误");
            vdItemPosition.setOnClickListener(
                v -> {
                  //重新下载任务
                  BjyVideoSDKFun.getSingleton()
                      .bjyDownStart(Long.parseLong(lessonsBean.getLiveRoomNo()), 0);
                });
            break;
          default:
            break;
        }
      } else {
        videoDownLoadView.setNoDownLoadViewShow();
      }
    } else {
      videoDownLoadView.setNoDownLoadViewShow();
    }
  }

  /**
   * A tap posts the lesson with its liveType and local URL unchanged. The subscriber decides how
   * to play it.
   */
  private void showPlayButton(LessonsBean lessonsBean, ConstraintLayout vdItemPosition) {
    vdItemPosition.setOnClickListener(
        v -> {
          EventBus.getDefault()
              .post(new ReDownLaodItemClickEventBus(lessonsBean, 0));
        });
  }

  private void showHtPlayButton(ConstraintLayout vdItemPosition, LessonsBean lessonsBean) {
    vdItemPosition.setOnClickListener(
        v -> {
          EventBus.getDefault()
              .post(new ReDownLaodItemClickEventBus(lessonsBean, 0));
        });
  }

  /**
   * Fires onCalculateChanged(null) once on registration, so the listener starts from the current
   * selection. Passing null clears the listener and skips that call.
   */
  public void setOnCheckChangeListener(
      ReplayOnCheckChangeListener onCheckChangeListener) {
    this.onCheckChangeListener = onCheckChangeListener;
    if (this.onCheckChangeListener != null) {
      this.onCheckChangeListener.onCalculateChanged(null);
    }
  }

  /**
   * Sets every lesson and group in the list to isChecked. It ends with one full refresh and one
   * onCalculateChanged(null) call.
   */
  public void checkedAll(boolean isChecked) {
    for (int i = 0; i < getData().size(); i++) {
      if (getData().get(i).getItemType() == TYPE_LEVEL_0) {
        LivePlayBean multiItemEntity = (LivePlayBean)getData().get(i);
        //当模组是收起状态
        if (!multiItemEntity.isExpanded()) {
          // 如果有子项就遍历所有子项
          for (int j = 0; j < multiItemEntity.getSubItems().size(); j++) {
            if (multiItemEntity.getSubItems().get(j).getSelected() != isChecked) {
              multiItemEntity.getSubItems().get(j).setSelected(isChecked);
            }
          }
        }
        if (multiItemEntity.isGroupSelected() != isChecked) {
          multiItemEntity.setGroupSelected(isChecked);
        }

      } else if (getData().get(i).getItemType() == TYPE_LEVEL_1) {
        LessonsBean multiItemEntity = (LessonsBean)getData().get(i);
        if (multiItemEntity.getSelected() != isChecked) {
          multiItemEntity.setSelected(isChecked);
        }
      }
    }
    // The refresh comes after all flags have changed, so each visible checkbox re-syncs from its
    // bean in a single pass.
    this.notifyDataSetChanged();
    if (onCheckChangeListener != null) {
      onCheckChangeListener.onCalculateChanged(null);
    }
  }

  @Override
  public long getItemId(int position) {
    // The id is the row's position, so an id names a slot in the list, not a lesson.
    return position;
  }

  /**
   * A new instance is made on every bind. It carries the bound item, its adapter position at bind
   * time and its row type.
   */
  private class OnCheckBoxClickListener implements View.OnClickListener {

    int mPosition, mItemType;
    private MultiItemEntity entity;

    private OnCheckBoxClickListener(MultiItemEntity entity, int position, int itemtype) {
      super();
      this.mPosition = position;
      this.mItemType = itemtype;
      this.entity = entity;
    }

    @Override
    public void onClick(View view) {
      // With no listener set, a tap only flips the checkbox. The bean keeps its old selection, and
      // the next bind restores the checkbox from it.
      if (onCheckChangeListener != null) {
        //adapterPosition 是可以搜索当前所有的展开后的条目 位置，而用item去拿是拿不到父item下面的子item位置的
        onCheckChangeListener.onCheckedChanged(getData(), entity, mPosition,
            ((CheckBox) view).isChecked(), mItemType);
        // Runs after onCheckedChanged for the same tap, with the tapped item rather than null.
        onCheckChangeListener.onCalculateChanged(entity);
      }
    }
  }
}
