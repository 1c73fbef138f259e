/*
 * Binds a two-level download list: type 0 rows are chapter headers (VideoCourseBean) that expand,
 * collapse and carry a group checkbox, and type 1 rows are lessons (DownLoadVideo). Each lesson
 * row fills its progress ring, bar and status texts from one of three download sources, chosen by
 * storage type: CC downloader wrappers, Polyv SQLite records, or OkDownload tasks for everything
 * else. The public clickBoxIsShowFlag puts every bind into selection mode, which shows checkboxes
 * and hides the ring. isbuy, set through setIsBug, decides whether tapping a lesson posts a click
 * event on EventBus or shows a toast. During binding, lesson rows report their lesson id and
 * layout position back to the owning activity through addPostion.
 */
package com.dravadex.yunduoketang.view.activity.newCache.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.gartaro.video.videoplay.cc_config.DownloadInfo;
import com.gartaro.video.videoplay.listener.CCDownloadController;
import com.gartaro.video.videoplay.listener.CCDownloadWrapper;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.newCache.CacheManageActivity2;
import com.dravadex.yunduoketang.view.event.DownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.widget.CourseDownLoadProgressbar;
import com.dravadex.yunduoketang.view.widget.DownProgressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Calls inherited helpers (showOrHintView, viewHideState, getPro, getCourseType,
 * OnCheckBoxClickListener) for the visibility and progress work that the three lesson-binding
 * paths share.
 */
public class CacheMangeNewAdapter extends BasicCacheAdapter {
    //初始为0，代表未点击 ；1 代表点击
    public int clickBoxIsShowFlag = 0;
    /**
     * Defaults to true, so lesson taps post events until setIsBug(false) is called; the click
     * listener reads it at click time, so a change applies without rebinding.
     */
    private boolean isbuy=true;

    /**
     * Used only by initItemBlvsView to read a Polyv download record by vid.
     */
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Receives addPostion calls during binding so it can later find rows by lesson id.
     */
    private CacheManageActivity2 activity2;
    private int show;
    private int hide;


    /**
     * View type 0 maps to the header layout and 1 to the lesson layout; these ints must match each
     * entity's getItemType(), because convert switches on the holder's view type and casts the
     * item to match.
     */
    public CacheMangeNewAdapter(CacheManageActivity2 activity2,List<MultiItemEntity> data, PolyvDownloadSQLiteHelper downloadSQLiteHelper) {
        super(data);
        this.downloadSQLiteHelper = downloadSQLiteHelper;
        this.activity2 = activity2;
        addItemType(0, R.layout.yd_dl_item_title);
        addItemType(1, R.layout.yd_dl_item);
        // Collapsing a group sets `show` and expanding sets `hide`; each bind also sets the arrow
        // from the expand state.
        show = R.mipmap.xigrig_up;
        hide = R.mipmap.xigrig_down;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Runs on every bind of a recycled holder, so each property set here is set again on every
        // bind; a view type other than 0 or 1 binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                final VideoCourseBean videoCourseBean = (VideoCourseBean) item;
                CheckBox checkBox = holder.getView(R.id.yd_dltitle_cb);
                TextView title = holder.getView(R.id.yd_dl_tvtitle);
                final ImageView yd_dl_down_image =holder.getView(R.id.yd_dl_down_image);
                title.setText(videoCourseBean.getChapterName());
                // A new listener is created per bind so it captures this item and position;
                // holder.getPosition() is RecyclerView's deprecated alias for the layout position.
                checkBox.setOnClickListener(new OnCheckBoxClickListener(item, holder.getPosition(), videoCourseBean.getItemType()));
                // setChecked is skipped when the state already matches; only a click listener is
                // attached, so this programmatic change does not trigger it.
                if (checkBox.isChecked() != videoCourseBean.isGroupSelected()) {
                    checkBox.setChecked(videoCourseBean.isGroupSelected());
                }
                //点击某个课程按钮可显示复选框 1显示


                if(clickBoxIsShowFlag==1){
                    checkBox.setVisibility(View.VISIBLE);
                }else{
                    checkBox.setVisibility(View.GONE);
                }
                //判断展开收起的图片
                yd_dl_down_image.setImageResource(videoCourseBean.isExpanded() ? hide : show);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time with getAdapterPosition rather than
                        // captured at bind, since expanding or collapsing inserts or removes
                        // lesson rows and shifts later header positions.
                        try {
                        if (videoCourseBean.hasSubItem()) {
                            int position = holder.getAdapterPosition();
                            if (videoCourseBean.isExpanded()) {
                                collapse(position, true);
                                // The arrow is changed at once on click; the next bind sets it
                                // again from isExpanded(), so both stay in step.
                                yd_dl_down_image.setImageResource(show);
                            } else {
                                expand(position, true);
                                yd_dl_down_image.setImageResource(hide);
                            }
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
                break;
            case 1:
                DownLoadVideo dlv = (DownLoadVideo) item;
                /**
                 *  记录非正在处于普通下载的视频
                 *  目的是后面重新查询list的下标
                 */
                if(!dlv.getState().equals(DownloadState.NORMAL.getName())||dlv.isAudio()){
                    activity2.addPostion(dlv.getLessonId(),holder.getLayoutPosition());
                }
                SuperButton dlv_sb = holder.getView(R.id.yd_dl_sb);
                TextView text = holder.getView(R.id.yd_dl_item_title);
                text.setText(dlv.getVideoName());
                dlv_sb.setText(getCourseType(dlv));

                CheckBox levelCheckBox = holder.getView(R.id.yd_dlitem_cb);
                CourseDownLoadProgressbar progressbar = holder.getView(R.id.yd_dl_progressbar);
                DownProgressView downProgressView = holder.getView(R.id.yd_dl_down_progress_view);

                TextView textView = holder.getView(R.id.yd_dltv_progress);
                // The vid tag lets the Polyv speed listener, which fires later and possibly after
                // this view has been recycled for another lesson, check the view still belongs to
                // its lesson before writing.
                textView.setTag(R.id.yd_dltv_progress, dlv.getVid());
                TextView textmbs = holder.getView(R.id.yd_dltv_mm);
                ConstraintLayout constraintLayout = holder.getView(R.id.yd_dl_item_position);
                progressbar.setProgressColor(CommonUtil.getColor(R.color.blue));


                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isbuy) {
                            // The event carries the lesson and the constant 1; the receiver on the
                            // EventBus decides what the tap does.
                            EventBus.getDefault().post(new DownLaodItemClickEventBus(dlv, 1));
                        }else {
                            YDToastUtil.showStringToast(mContext,"您已退出此课程，稍后会发生删除操作");
                        }
                    }
                });
                levelCheckBox.setOnClickListener(new OnCheckBoxClickListener(item, holder.getPosition(), dlv.getItemType()));
                if (levelCheckBox.isChecked() != dlv.getSelected()) {
                    levelCheckBox.setChecked(dlv.getSelected());
                }
                // CC and Polyv (BLVS) storage types have their own paths; any other type takes the
                // OkDownload-based audio path.
                VideoStorageTypeEnum typeEnum = VideoStorageTypeEnum.getTypeEnumByName(dlv.getStorageType());
                switch (typeEnum) {
                    case VIDEO_STORAGE_TYPE_CC:
                        //cc
                        initItemCCView(progressbar, downProgressView, textView, textmbs, levelCheckBox, dlv);

                        break;
                    case VIDEO_STORAGE_TYPE_BLVS:
                        //baolv
                        initItemBlvsView(progressbar, downProgressView, textView, textmbs, levelCheckBox, dlv);
                        break;
                    default:
                        //音频
                        initItemAudio(progressbar, downProgressView, textView, textmbs, levelCheckBox, dlv);
                        break;
                }
                // Runs after the type-specific setup so that, in selection mode, it overrides
                // their choices: ring hidden, checkbox shown. Outside selection mode it changes
                // nothing.
                checikBJ(downProgressView, levelCheckBox);
                break;
        }
    }


    private void initItemAudio(CourseDownLoadProgressbar progressbar, DownProgressView downProgressView, TextView textView, TextView textmbs, CheckBox levelCheckBox, DownLoadVideo dlv) {
        // The OkDownload task is keyed by the lesson id as a string. With no task, the row is
        // reset to the idle look with its checkbox cleared; otherwise the task's Progress status
        // picks the ring state, status text and size text, with getPro called with 360 for the
        // ring and 100 for the bar.
        OkDownload okDownload = OkDownload.getInstance();
        DownloadTask task = okDownload.getTask(String.valueOf(dlv.getLessonId()));
        if (CheckUtil.isEmpty(task)) {
            levelCheckBox.setChecked(false);
            viewHideState(progressbar, downProgressView, textView, textmbs, levelCheckBox);
            downProgressView.initStateWtihProgress(DownloadState.NORMAL, 0.0);
        } else {
            Progress progress = task.progress;
            // formatFileSize turns byte counts into locale text; on recent Android, 1500000 bytes
            // shows as 1.5 MB.
            String losdString = Formatter.formatFileSize(mContext, progress.currentSize);
            String totalString = Formatter.formatFileSize(mContext, progress.totalSize);
            showOrHintView(progressbar, downProgressView, textView, textmbs, levelCheckBox);
            switch (progress.status) {
                case Progress.PAUSE:
                    //下载暂停
                    downProgressView.initStateWtihProgress(DownloadState.PAUSEING, getPro(progress, 360));
                    textView.setText("暂停下载");
                    textmbs.setText(losdString + "/" + totalString);
                    progressbar.setProgress(getPro(progress, 100));

                    break;
                case Progress.LOADING:
                    String s = Formatter.formatFileSize(mContext, progress.speed);
                    downProgressView.initStateWtihProgress(DownloadState.DOWNLOGING, getPro(progress, 360));
                    textView.setText(String.format("%s/s", s));
                    textmbs.setText(losdString + "/" + totalString);
                    progressbar.setProgress(getPro(progress, 100));
                    break;
                case Progress.WAITING:
                    //等待下载
                    downProgressView.initStateWtihProgress(DownloadState.WAITING, 0.0);
                    textView.setText("等待下载");
                    textmbs.setText(losdString + "/" + totalString);
                    progressbar.setProgress(getPro(progress, 100));
                    break;
                case Progress.ERROR:
                    //下载出错
                    downProgressView.initStateWtihProgress(DownloadState.ERROR, getPro(progress, 360));
                    textView.setText("下载出错");
                    textmbs.setText(losdString + "/" + totalString);
                    progressbar.setProgress(getPro(progress, 100));
                    break;
                case Progress.FINISH:
                    //下载完成
                    downProgressView.initStateWtihProgress(DownloadState.COMPLETED, 0.0);
                    textView.setText("下载完成");
                    textmbs.setText(losdString + "/" + totalString);
                    progressbar.setProgress(100);
                    break;
                default:
                    // Any other status gets the idle look but keeps the checkbox's checked state,
                    // unlike the no-task branch.
                    viewHideState(progressbar, downProgressView, textView, textmbs, levelCheckBox);
                    break;
            }

        }
    }

    /**
     * CC
     *
     * @param progressbar
     * @param downProgressView
     * @param textView
     * @param textmbs
     * @param levelCheckBox
     * @param dlv
     */
    private void initItemCCView(CourseDownLoadProgressbar progressbar, DownProgressView downProgressView, TextView textView, TextView textmbs, CheckBox levelCheckBox, DownLoadVideo dlv) {
        // Combines the live CC downloader wrapper for the vid with the lesson's record in
        // GartaroDownloadService's map, decoded from JSON. No record resets the row; a record
        // without wrapper info shows only the stored state with an empty bar; a record plus info
        // lets the wrapper's status drive every view.
        CCDownloadWrapper downloaderWrapperByVid = CCDownloadController.getDownloaderWrapperByVid(dlv.getVid());
        DownLoadVideo downLoadVideoFromMap = VideoDataConversion.json2Bean(GartaroDownloadService.getDownLoadVideoFromMap(dlv.getLessonId()));
        DownloadInfo downloadInfo = null;
        if (CheckUtil.isNotEmpty(downloaderWrapperByVid)) {
            downloadInfo = downloaderWrapperByVid.getDownloadInfo();
        }
        if (CheckUtil.isNotEmpty(downLoadVideoFromMap)) {
            // Computed up front but used only in the branch where the wrapper has no DownloadInfo.
            DownloadState downloadState = DownloadState.getTypeEnumByName(downLoadVideoFromMap.getState());
            if (CheckUtil.isNotEmpty(downloadInfo)) {
                showOrHintView(progressbar, downProgressView, textView, textmbs, levelCheckBox);
                // Reached only when downloadInfo is non-null, which means the wrapper it came from
                // is non-null too.
                switch (downloaderWrapperByVid.getStatus()) {
                    case 100:
                        //等待下载
                        downProgressView.changeState(DownloadState.WAITING);
                        textView.setText("等待下载");
                        textmbs.setText(downloaderWrapperByVid.getDownloadProgressText(mContext));
                        // The bar value is asked for on a 100 scale and truncated by the cast, so
                        // 57.8 becomes 57; the downloading case asks for 360 for the ring.
                        progressbar.setProgress((int) downloaderWrapperByVid.getDownloadProgressBarValue(100));
                        break;
                    case 300:
                        //下载暂停
                        downProgressView.changeState(DownloadState.PAUSEING);
                        textView.setText("暂停下载");
                        textmbs.setText(downloaderWrapperByVid.getDownloadProgressText(mContext));
                        progressbar.setProgress((int) downloaderWrapperByVid.getDownloadProgressBarValue(100));
                        break;
                    case 200:
                        //下载中
                        downProgressView.initStateWtihProgress(DownloadState.DOWNLOGING, (int) downloaderWrapperByVid.getDownloadProgressBarValue(360));
                        String speed = downloaderWrapperByVid.getSpeed(mContext);
                        textView.setText(speed);
                        textmbs.setText(downloaderWrapperByVid.getDownloadProgressText(mContext));
                        progressbar.setProgress((int) downloaderWrapperByVid.getDownloadProgressBarValue(100));
                        break;
                    case 400:
                        //下载完成
                        downProgressView.changeState(DownloadState.COMPLETED);
                        textView.setText("下载完成");
                        textmbs.setText(downloaderWrapperByVid.getDownloadProgressText(mContext));
                        progressbar.setProgress(100);
                        break;
                    // Other statuses leave the views as an earlier bind of this holder left them,
                    // apart from the showOrHintView call above.
                    default:
                        break;
                }
            } else {
                progressbar.setProgress(0);
                downProgressView.changeState(downloadState);

            }
        } else {
            // This branch sets visibility directly, checkbox shown and ring and bar gone, instead
            // of calling viewHideState as the other paths do.
            levelCheckBox.setChecked(false);
            downProgressView.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            levelCheckBox.setVisibility(View.VISIBLE);
            progressbar.setProgress(0);
            downProgressView.initStateWtihProgress(DownloadState.NORMAL, 0.0);
        }

    }

    /**
     * 是否已经点击下载按钮 如果显示则显示复选框隐藏圆环
     *
     * @param downProgressView
     * @param levelCheckBox
     */
    private void checikBJ(DownProgressView downProgressView, CheckBox levelCheckBox) {
        if (clickBoxIsShowFlag == 1) {
            downProgressView.setVisibility(View.GONE);
            levelCheckBox.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 保利威视
     *
     * @param progressbar
     * @param downProgressView
     * @param textView
     * @param textmbs
     * @param levelCheckBox
     * @param dlv
     */
    private void initItemBlvsView(CourseDownLoadProgressbar progressbar, DownProgressView downProgressView, TextView textView, TextView textmbs, CheckBox levelCheckBox, DownLoadVideo dlv) {
        // Byte counts come from the Polyv SQLite row and the state from the service-map record.
        // States are tested in order COMPLETED, DOWNLOGING, the downloader manager's waiting
        // queue, PAUSEING, then NORMAL, so a queued lesson shows as waiting even when its stored
        // state is paused; a state matching none leaves views as showOrHintView set them.
        PolyvDownloadInfo downloadFileByVid = downloadSQLiteHelper.getDownloadFileByVid(dlv.getVid());
        DownLoadVideo downLoadVideoFromMap = VideoDataConversion.json2Bean(GartaroDownloadService.getDownLoadVideoFromMap(dlv.getLessonId()));
        if (CheckUtil.isNotEmpty(downLoadVideoFromMap)) {
            if (CheckUtil.isNotEmpty(downloadFileByVid)) {
                long percent = downloadFileByVid.getPercent();
                long total = downloadFileByVid.getTotal();
                long filesize = downloadFileByVid.getFilesize();
                int bitrate = downloadFileByVid.getBitrate();
                int fileType = downloadFileByVid.getFileType();
                int percentNum = 0;
                // Gives a whole percent, e.g. percent 300 of total 1200 gives 25; a total of 0
                // leaves 0 and avoids dividing by zero.
                if (total != 0) {
                    percentNum = (int) (percent * 100 / total);
                }
                //下载进度
                long DownLoadedSize = (filesize * percentNum) / 100;
                double dpro = 0;
                double pro = 0;
                // Continuing the example, dpro becomes 25.0 and the ring value 2000000*360/8000000
                // = 90; both stay 0 when filesize is 0 or less.
                if (filesize > 0) {
                    dpro = DownLoadedSize * 100.0 / filesize;
                    long l = DownLoadedSize * 360 / filesize;
                    pro = (double) l;
                }
                // Fetched before the state checks but used only to set the speed listener in the
                // downloading branch.
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(dlv.getVid(), bitrate, fileType);
                String s = String.format("%s/%s", Formatter.formatFileSize(mContext, DownLoadedSize), Formatter.formatFileSize(mContext, filesize));
                //圆环加进度条显示

                showOrHintView(progressbar, downProgressView, textView, textmbs, levelCheckBox);
                if (downLoadVideoFromMap.getState().equals(DownloadState.COMPLETED.getName())) {
                    //下载完成
                    textView.setText("下载完成");
                    textmbs.setText(s);
                    progressbar.setProgress(100);
                    downProgressView.changeState(DownloadState.COMPLETED);
                } else if (downLoadVideoFromMap.getState().equals(DownloadState.DOWNLOGING.getName())) {
                    //正在下载
                    polyvDownloader.setPolyvDownloadSpeedListener(speed -> {
                        if (dlv.getVid() == null || !dlv.getVid().equals(textView.getTag(R.id.yd_dltv_progress))) {
                            return;
                        }
                        // formatShortFileSize gives a shorter, less precise size text, to which
                        // "/s" is appended.
                        String speed_s = Formatter.formatShortFileSize(mContext, speed);
                        textView.setText(speed_s + "/s");
                    });
                    downProgressView.initStateWtihProgress(DownloadState.DOWNLOGING, pro);
                    textmbs.setText(s);
                    progressbar.setProgress((int) dpro);
                } else if (PolyvDownloaderManager.isWaitingDownload(dlv.getVid(), bitrate, fileType)) {
                    //等待下载
                    downProgressView.setmSecondColor(CommonUtil.getColor(R.color.tab_divider_color));
                    textView.setText("等待下载");
                    downProgressView.changeState(DownloadState.WAITING);
                    textmbs.setText(s);
                    progressbar.setProgress((int) dpro);
                } else if (downLoadVideoFromMap.getState().equals(DownloadState.PAUSEING.getName())) {
                    //暂停下载
                    downProgressView.setmSecondColor(CommonUtil.getColor(R.color.tab_divider_color));
                    textView.setText("暂停下载");
                    downProgressView.changeState(DownloadState.PAUSEING);
                    textmbs.setText(s);
                    progressbar.setProgress((int) dpro);
                } else if (downLoadVideoFromMap.getState().equals(DownloadState.NORMAL.getName())) {
                    //未开始下载
                    viewHideState(progressbar, downProgressView, textView, textmbs, levelCheckBox);
                }
            } else {
                // With a map record but no SQLite row, only the bar is zeroed; the other views
                // keep what an earlier bind set.
                progressbar.setProgress(0);
            }
        } else {
            // No map record means the lesson is not tracked as a download, so the row is reset to
            // idle and unselected.
            levelCheckBox.setChecked(false);
            viewHideState(progressbar, downProgressView, textView, textmbs, levelCheckBox);
            downProgressView.initStateWtihProgress(DownloadState.NORMAL, 0.0);
        }
    }
    /**
     * Passing false makes later lesson taps show a toast instead of posting the click event;
     * existing listeners pick up the new value when next clicked.
     */
    public void  setIsBug(boolean isbuy){
        this.isbuy=isbuy;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so after an expand or collapse the same id can refer to a
        // different row.
        return i;
    }
}
