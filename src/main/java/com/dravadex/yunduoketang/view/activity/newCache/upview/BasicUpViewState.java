/*
 * Holds the three layout presets shared by the per-source view-state classes, each switching
 * visibility on the same DownloadViewBean widgets. showUiFlagState shows only the checkbox, for a
 * row with no download. showOrHintView shows the progress widgets and marks the video selected.
 * setInitViewState shows a newly queued row as waiting at zero progress.
 */
package com.dravadex.yunduoketang.view.activity.newCache.upview;

import android.view.View;

import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

public class BasicUpViewState {

    public void showUiFlagState(DownloadViewBean viewBean){
        viewBean.getYdDltvMm().setVisibility(View.GONE);
        viewBean.getYdDlitemCb().setVisibility(View.VISIBLE);
        viewBean.getYdDltvProgress().setVisibility(View.GONE);
        viewBean.getYdDlProgressbar().setVisibility(View.GONE);
        // The bar is zeroed while hidden, so when it is shown again it starts from 0 unless a
        // caller sets a value.
        viewBean.getYdDlProgressbar().setProgress(0);
        viewBean.getYdDlDownProgressView().setVisibility(View.GONE);
    }

    public void showOrHintView(DownloadViewBean viewBean){
        viewBean.getYdDlitemCb().setVisibility(View.GONE);
        // Any row that shows progress is flagged selected in its video object, even though its
        // checkbox is hidden here.
        viewBean.getVideo().setSelected(true);
        viewBean.getYdDlDownProgressView().setVisibility(View.VISIBLE);
        viewBean.getYdDlProgressbar().setVisibility(View.VISIBLE);
        viewBean.getYdDltvMm().setVisibility(View.VISIBLE);
        viewBean.getYdDltvProgress().setVisibility(View.VISIBLE);
    }

    public void setInitViewState(DownloadViewBean viewBean){
        viewBean.getYdDlProgressbar().setVisibility(View.VISIBLE);
        viewBean.getYdDltvMm().setVisibility(View.VISIBLE);
        viewBean.getYdDltvProgress().setVisibility(View.VISIBLE);
        viewBean.getYdDltvProgress().setText("等待下载");
        viewBean.getYdDlDownProgressView().setVisibility(View.VISIBLE);
        viewBean.getYdDlDownProgressView().changeState(DownloadState.WAITING);
        viewBean.getYdDlitemCb().setVisibility(View.GONE);
        viewBean.getYdDlProgressbar().setProgress(0);
    }
}
