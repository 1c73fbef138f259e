/*
 * Bundles one list row's widgets with the DownLoadVideo they display, so the view-state classes
 * can update a row through a single argument. No constructor sets anything: each field stays null
 * until its setter runs. The view-state classes use the video, the checkbox, both text views and
 * both progress widgets, so a caller must set all six before passing the bean in.
 */
package com.dravadex.yunduoketang.view.activity.newCache.upview;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.view.widget.CourseDownLoadProgressbar;
import com.dravadex.yunduoketang.view.widget.DownProgressView;

public class DownloadViewBean {
    private DownLoadVideo video;
    /**
     * Ring-style indicator driven through initStateWtihProgress and changeState; callers pass
     * progress on a 0..360 scale.
     */
    private DownProgressView ydDlDownProgressView;
    /**
     * Linear bar that callers feed percent values from 0 to 100.
     */
    private CourseDownLoadProgressbar ydDlProgressbar;
    private CheckBox ydDlitemCb;
    /**
     * Shows the downloaded/total size text.
     */
    private TextView ydDltvMm;
    /**
     * Shows the status word or speed; BlvsUpViewState also stores the bound vid in its tag.
     */
    private TextView ydDltvProgress;

    public void setVideo(DownLoadVideo video) {
        this.video = video;
    }

    public void setYdDlDownProgressView(DownProgressView ydDlDownProgressView) {
        this.ydDlDownProgressView = ydDlDownProgressView;
    }

    public void setYdDlProgressbar(CourseDownLoadProgressbar ydDlProgressbar) {
        this.ydDlProgressbar = ydDlProgressbar;
    }

    public void setYdDlitemCb(CheckBox ydDlitemCb) {
        this.ydDlitemCb = ydDlitemCb;
    }

    public void setYdDltvMm(TextView ydDltvMm) {
        this.ydDltvMm = ydDltvMm;
    }

    public void setYdDltvProgress(TextView ydDltvProgress) {
        this.ydDltvProgress = ydDltvProgress;
    }

    public DownLoadVideo getVideo() {
        return video;
    }

    public CourseDownLoadProgressbar getYdDlProgressbar() {
        return ydDlProgressbar;
    }

    public DownProgressView getYdDlDownProgressView() {
        return ydDlDownProgressView;
    }

    public TextView getYdDltvProgress() {
        return ydDltvProgress;
    }

    public TextView getYdDltvMm() {
        return ydDltvMm;
    }

    public CheckBox getYdDlitemCb() {
        return ydDlitemCb;
    }
}
