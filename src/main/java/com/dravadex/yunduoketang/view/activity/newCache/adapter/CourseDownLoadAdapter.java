/*
 * Binds a two-level download list in which chapter headers (type 0) and lesson rows (type 1) each
 * get their own layout, and convert dispatches on the view type. A chapter row shows its name, an
 * expand arrow and a group checkbox, and tapping its header strip expands or collapses the
 * chapter's lessons. A lesson row gathers its widgets into a DownloadViewBean and passes it to a
 * view-state singleton chosen by storage type: CC, BLVS, or audio for anything else. The public
 * itemCheckFlag and showUIFlag, set from outside, steer how checkboxes and initial download UI are
 * drawn on each bind.
 */
package com.dravadex.yunduoketang.view.activity.newCache.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.lzy.okserver.download.DownloadTask;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.newCache.CourseDownLoadActivity;
import com.dravadex.yunduoketang.view.activity.newCache.upview.AudioUpViewState;
import com.dravadex.yunduoketang.view.activity.newCache.upview.BlvsUpViewState;
import com.dravadex.yunduoketang.view.activity.newCache.upview.CcUpViewState;
import com.dravadex.yunduoketang.view.activity.newCache.upview.DownloadViewBean;
import com.dravadex.yunduoketang.view.event.DownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.widget.CourseDownLoadProgressbar;
import com.dravadex.yunduoketang.view.widget.DownProgressView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDownLoadAdapter extends BasicCacheAdapter {
    //一级标题
    public static final int TYPE_LEVEL_0 = 0;
    //标题下面的条目
    public static final int TYPE_LEVEL_1 = 1;
    //标志栏是展开的图片和收起的图片
    private int show, hide;

    private List<DownloadTask> values;
    /**
     * Used only by the BLVS branch when a lesson row is bound.
     */
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Passed to every view-state initializer. When it is 0, binding a chapter that still has a
     * NORMAL lesson clears both its checkbox and its groupSelected flag.
     */
    public int itemCheckFlag = 0;
    /**
     * When it is 1, lesson rows not in the NORMAL state get CcUpViewState.setInitViewState before
     * the storage-specific setup runs.
     */
    public int showUIFlag = 0;
    private CourseDownLoadActivity courseDownLoadActivity;

    /**
     * The data list must hold VideoCourseBean items at type 0 and DownLoadVideo items at type 1,
     * because convert and initChildView cast without checking.
     */
    public CourseDownLoadAdapter(CourseDownLoadActivity courseDownLoadActivity, List<MultiItemEntity> data,
                                 PolyvDownloadSQLiteHelper downloadSQLiteHelper) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.yd_dl_item_title);
        addItemType(TYPE_LEVEL_1, R.layout.yd_dl_item);
        this.downloadSQLiteHelper = downloadSQLiteHelper;
        this.courseDownLoadActivity = courseDownLoadActivity;
        show = R.mipmap.xigrig_up;
        hide = R.mipmap.xigrig_down;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                //章节标题的视图
                initParentView(helper, item, (VideoCourseBean) item);
                break;
            case TYPE_LEVEL_1:
                //每个课程小节的视图
                initChildView(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows shift, for example after a
     * chapter expands or collapses.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }


    /**
     * Builds one lesson row: sets the title and type label, syncs the checkbox, wires the click
     * handlers, and then delegates progress and state drawing to the matching view-state
     * singleton.
     */
    private void initChildView(BaseViewHolder helper, MultiItemEntity item) {
        final DownLoadVideo video = (DownLoadVideo) item;
        // Lessons whose state is not NORMAL, and all audio lessons, register their lesson id and
        // current layout position with the activity.
        if (!video.getState().equals(DownloadState.NORMAL.getName()) || video.isAudio()) {
            courseDownLoadActivity.addPostion(video.getLessonId(), helper.getLayoutPosition());
        }
        DownloadViewBean downloadViewBean = new DownloadViewBean();
        downloadViewBean.setVideo(video);
        final SuperButton sbType = helper.getView(R.id.yd_dl_sb);
        TextView textView = helper.getView(R.id.yd_dl_item_title);
        textView.setText(video.getVideoName());
        sbType.setText(getCourseType(video));
        CheckBox checkBox = helper.getView(R.id.yd_dlitem_cb);
        checkBox.setBackgroundResource(R.drawable.yddl_chebox);
        CourseDownLoadProgressbar courseDownLoadProgressbar = helper.getView(R.id.yd_dl_progressbar);
        DownProgressView downProgressView = helper.getView(R.id.yd_dl_down_progress_view);
        TextView tvProgress = helper.getView(R.id.yd_dltv_progress);
        TextView tvSum = helper.getView(R.id.yd_dltv_mm);
        ConstraintLayout yd_dl_item_position = helper.getView(R.id.yd_dl_item_position);
        courseDownLoadProgressbar.setProgressColor(CommonUtil.getColor(R.color.blue));
        downloadViewBean.setYdDlDownProgressView(downProgressView);
        downloadViewBean.setYdDlitemCb(checkBox);
        downloadViewBean.setYdDlProgressbar(courseDownLoadProgressbar);
        downloadViewBean.setYdDltvMm(tvSum);
        downloadViewBean.setYdDltvProgress(tvProgress);
        // CcUpViewState performs this initialization for every storage type, not only for CC.
        if (showUIFlag == 1 && !video.getState().equals(DownloadState.NORMAL.getName())) {
            //初始化控件状态
            CcUpViewState.getInstance().setInitViewState(downloadViewBean);
        }

        // Tapping the row posts a click event carrying the lesson and code 0 on the default
        // EventBus.
        yd_dl_item_position.setOnClickListener(view -> EventBus.getDefault().post(new DownLaodItemClickEventBus(video, 0)));
        downloadViewBean.getYdDlitemCb().setOnClickListener(new OnCheckBoxClickListener(item, helper.getOldPosition(),
                video.getItemType()));
        // The holder is recycled, so the checkbox is set from the model, but only when it differs
        // from what is already shown.
        if (downloadViewBean.getYdDlitemCb().isChecked() != video.getSelected()) {
            downloadViewBean.getYdDlitemCb().setChecked(video.getSelected());
        }

        // The name is mapped to an enum; the default branch covers audio and any storage type
        // other than CC and BLVS.
        VideoStorageTypeEnum videoStorageTypeEnum = VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType());
        switch (videoStorageTypeEnum) {
            //  CC视频
            case VIDEO_STORAGE_TYPE_CC:
                CcUpViewState.getInstance().initCcView(downloadViewBean, mContext, itemCheckFlag, showUIFlag);
                break;
            //  保利威视频
            case VIDEO_STORAGE_TYPE_BLVS:
                BlvsUpViewState.getInstance().initBlvsView(downloadViewBean, mContext, downloadSQLiteHelper,
                        itemCheckFlag, showUIFlag);
                break;
            //  音频
            default:
                AudioUpViewState.getInstance().initAudioView(downloadViewBean, mContext, itemCheckFlag, showUIFlag);
                break;
        }
    }

    /**
     * 初始化标题的控件以及点击的事件
     *
     * @param helper
     * @param item
     */
    private void initParentView(final BaseViewHolder helper, final MultiItemEntity item,
                                final VideoCourseBean videoCourseBean) {
        final CheckBox checkBox = helper.getView(R.id.yd_dltitle_cb);
        final TextView textView = helper.getView(R.id.yd_dl_tvtitle);
        final ImageView yd_dl_down_image = helper.getView(R.id.yd_dl_down_image);
        LinearLayout linearLayout = helper.getView(R.id.yd_dl_click);
        textView.setText(videoCourseBean.getChapterName());
        // An expanded chapter shows the hide image and a collapsed one shows the show image; the
        // click handler below keeps this pairing.
        yd_dl_down_image.setImageResource(videoCourseBean.isExpanded() ? hide : show);
        checkBox.setBackgroundResource(R.drawable.yddl_chebox);
        // A recycled header may still show another chapter's checkbox state, so it is reset from
        // groupSelected.
        if (checkBox.isChecked() != videoCourseBean.isGroupSelected()) {
            checkBox.setChecked(videoCourseBean.isGroupSelected());
        }
        // Scans lessons for any still in the NORMAL state. For example, a chapter whose three
        // lessons are all past NORMAL hides its checkbox; one NORMAL lesson keeps it visible. An
        // empty chapter also hides it.
        boolean normalIsInclude = false;
        for (DownLoadVideo video : videoCourseBean.getSubItems()) {
            if (video.getState().equals(DownloadState.NORMAL.getName())) {
                normalIsInclude = true;
                break;
            }
        }
        if (!normalIsInclude) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            if (itemCheckFlag == 0) {
                checkBox.setChecked(false);
                videoCourseBean.setGroupSelected(false);
            }
        }
        checkBox.setOnClickListener(new OnCheckBoxClickListener(item, helper.getPosition(), videoCourseBean.getItemType()));

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (videoCourseBean.hasSubItem()) {
                        // The position is read at click time because expanding or collapsing other
                        // chapters shifts it after binding.
                        int pos = helper.getAdapterPosition();
                        if (videoCourseBean.isExpanded()) {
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

    }
}
