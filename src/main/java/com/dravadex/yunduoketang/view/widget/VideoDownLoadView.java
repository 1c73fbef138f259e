/*
 * Composite list item for the download and cache screens: it inflates one layout holding a check
 * box, a circular progress view, a button, a title, two text labels and a linear progress bar, and
 * tints both progress views with one colour taken from XML. Callers drive it through pass-through
 * setters and four state methods that only toggle visibility. setDownLoadingViewShow and
 * setNoDownLoadViewShow switch between the active-download and idle looks, while the two
 * cacheManage methods swap the check box and the circular progress for edit mode. All views are
 * bound in the constructor, so any setter may be called right after construction.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * Description : 控件 缓存中 缓存规划（视频缓存 文件缓存）
 */

public class VideoDownLoadView extends FrameLayout {
    private ConstraintLayout vdItemPosition;
    private DownProgressView vdProgressView;
    private CheckBox vdItemCb;
    private SuperButton vdSb;
    private TextView vdItemTitle;
    private TextView vdTvProgress;
    private TextView vdTvMm;
    private CourseDownLoadProgressbar vdProgressbar;

    /**
     * 下载进度中的 圈圈型控件的颜色 默认蓝色
     */
    private int progressViewColor;

    public VideoDownLoadView(@NonNull Context context) {
        this(context, null);
    }

    public VideoDownLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDownLoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The colour is read before inflation because initView applies it to both the circular and the
     * linear progress view.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoDownLoadView, defStyleAttr, defStyleAttr);
        progressViewColor = ta.getInt(R.styleable.VideoDownLoadView_vd_progress_color, CommonUtil.getColor(R.color.blue));
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.video_download_view, this);
        vdItemPosition = layout.findViewById(R.id.vd_item_position);
        vdProgressView = layout.findViewById(R.id.vd_progress_view);
        vdItemCb = layout.findViewById(R.id.vd_item_cb);
        vdSb = layout.findViewById(R.id.vd_sb);
        vdItemTitle = layout.findViewById(R.id.vd_item_title);
        vdTvProgress = layout.findViewById(R.id.vd_tv_progress);
        vdTvMm = layout.findViewById(R.id.vd_tv_mm);
        vdProgressbar = layout.findViewById(R.id.vd_progressbar);
        vdProgressView.setmSecondColor(progressViewColor);
        vdProgressbar.setProgressColor(progressViewColor);
    }

    public ConstraintLayout getVdItemPosition() {
        return vdItemPosition;
    }

    /**
     * Recolours only the circular view; the linear bar keeps the colour it was given during
     * construction.
     */
    public void setVdProgressViewColor(int progressViewColor) {
        vdProgressView.setmSecondColor(progressViewColor);
    }

    /**
     * Passes state and progress to the circular view only; the visibility of the other views is
     * unchanged, so pair this call with one of the state methods.
     */
    public void setinitStateWtihProgress(DownloadState downloadState, double progress) {
        vdProgressView.initStateWtihProgress(downloadState, progress);
    }

    public CheckBox getVdItemCb() {
        return vdItemCb;
    }

    /**
     * Only this method checks the check box with CheckUtil.isNotEmpty before using it; the other
     * methods use their views directly.
     */
    public void setCheckBoxVisibility(int visibility) {
        if (CheckUtil.isNotEmpty(vdItemCb)) {
            vdItemCb.setVisibility(visibility);
        }
    }

    public void setSupperButtonText(String text) {
        vdSb.setText(text);
    }

    public void setItemTitleText(String itemTitle) {
        vdItemTitle.setText(itemTitle);
    }

    public void setVdTvProgress(String s) {
        vdTvProgress.setText(s);
    }

    public void setVdTvMm(String s) {
        vdTvMm.setText(s);
    }

    /**
     * Updates only the linear bar; the circular view's progress is set through
     * setinitStateWtihProgress.
     */
    public void setCourseDownLoadProgressbar(int progress) {
        vdProgressbar.setProgress(progress);
    }

    /**
     * 设定显示 正在下载的 view
     */
    public void setDownLoadingViewShow() {
        // No state method touches the title or the button, so their content stays as the caller
        // set it.
        vdItemCb.setVisibility(GONE);
        vdProgressView.setVisibility(View.VISIBLE);
        vdTvProgress.setVisibility(View.VISIBLE);
        vdTvMm.setVisibility(View.VISIBLE);
        vdProgressbar.setVisibility(View.VISIBLE);
        vdTvProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 下载管理中点击编辑以后显示的效果
     */
    public void cacheManageEditViewState() {
        // Edit mode swaps only the check box and the circular progress; the labels and the linear
        // bar keep the visibility the last download-state call gave them.
        vdItemCb.setVisibility(View.VISIBLE);
        vdProgressView.setVisibility(View.GONE);
    }

    /**
     * 下载管理中点击取消以后的显示效果
     */
    public void cacheManageCancelViewState() {
        // Reverses cacheManageEditViewState exactly, without regard to the download state, so the
        // labels and the bar again stay as they were.
        vdItemCb.setVisibility(View.GONE);
        vdProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置 为 暂停 失败 排队中的显示
     */
    public void setNoDownLoadViewShow() {
        // Unlike the downloading state, the check box is shown here, and every progress element,
        // both circular and linear, is hidden along with both labels.
        vdItemCb.setVisibility(View.VISIBLE);
        vdProgressView.setVisibility(View.GONE);
        vdTvProgress.setVisibility(View.GONE);
        vdTvMm.setVisibility(View.GONE);
        vdProgressbar.setVisibility(View.GONE);
        vdTvProgress.setVisibility(View.GONE);
    }
}
