/*
 * Renders the download row of an audio lesson from the OkDownload task keyed by the lesson id.
 * initAudioView looks up the task. With no task, it clears the checkbox and selection when
 * selectFlag is 0 and shows the plain checkbox layout when stateFlag is 0. Otherwise it shows the
 * progress widgets through the inherited showOrHintView and fills them by task status through
 * getPro and setProgressOrState. One shared instance serves every row and keeps no per-row state,
 * so each call must pass that row's own DownloadViewBean.
 */
package com.dravadex.yunduoketang.view.activity.newCache.upview;

import android.content.Context;
import android.text.format.Formatter;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

//音频下载ViewState
public class AudioUpViewState extends BasicUpViewState {
    /**
     * Lazily created shared instance: getInstance builds it on the first call and returns the same
     * object afterwards.
     */
    private static AudioUpViewState instance;

    public static AudioUpViewState getInstance() {
        if (instance == null) {
            instance = new AudioUpViewState();
        }
        return instance;
    }

    public void initAudioView(DownloadViewBean viewBean, Context mContext, int selectFlag, int stateFlag) {
        //更新列表中的进度条显示状态
        DownloadTask task = OkDownload.getInstance().getTask(String.valueOf(viewBean.getVideo().getLessonId()));


        // No task in OkDownload means nothing is queued for this lesson; a non-zero selectFlag or
        // stateFlag leaves that part of the row exactly as it was.
        if (CheckUtil.isEmpty(task)) {
            if (selectFlag == 0) {
                viewBean.getYdDlitemCb().setChecked(false);
                viewBean.getVideo().setSelected(false);
            }
            if (stateFlag == 0) {
                showUiFlagState(viewBean);
                viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.NORMAL, 0);

            }
        } else {
            Progress progress = task.progress;
            String currentSize = Formatter.formatFileSize(mContext, progress.currentSize);
            String totalSize = Formatter.formatFileSize(mContext, progress.totalSize);
            int status = progress.status;
            // Runs before the switch, so every status shows the progress widgets and flags the
            // video selected; only NONE and unknown codes switch back to the checkbox layout.
            showOrHintView(viewBean);
            switch (status) {
                case Progress.LOADING://下载中
                    String way = Formatter.formatFileSize(mContext, progress.speed);
                    // The ring view takes a value in 0..360 and the bar a percent in 0..100, which
                    // is why getPro is called with both scales.
                    viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.DOWNLOGING, getPro(progress, 360));
                    setProgressOrState(viewBean, String.format("%s/s", way), currentSize + "/" + totalSize, getPro(progress, 100));
                    break;
                case Progress.NONE://未下载状态
                    showUiFlagState(viewBean);
                    break;
                case Progress.PAUSE://暂停下载
                    viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.PAUSEING, 0);
                    setProgressOrState(viewBean, "暂停下载", currentSize + "/" + totalSize, getPro(progress, 100));

                    break;
                case Progress.ERROR://下载出错
                    viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.ERROR, getPro(progress, 360));
                    setProgressOrState(viewBean, "下载出错", currentSize + "/" + totalSize, getPro(progress, 100));
                    break;
                case Progress.FINISH://下载完成
                    viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.COMPLETED, 0);
                    // A finished task sets the bar straight to 100 instead of computing it from
                    // the sizes.
                    setProgressOrState(viewBean, "下载完成", currentSize + "/" + totalSize, 100);

                    break;
                case Progress.WAITING://等待下载
                    viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.WAITING, 0);
                    setProgressOrState(viewBean, "等待下载", currentSize + "/" + totalSize, getPro(progress, 100));
                    break;
                default:
                    showUiFlagState(viewBean);
                    break;
            }
        }
    }

    /**
     * Multiplies before dividing in long arithmetic so the fraction isn't lost, then casts; e.g. 3
     * MB done of 12 MB with pro 360 gives 360*3/12 = 90.
     */
    private int getPro(Progress progress, int pro) {
        return (int) (pro * progress.currentSize / progress.totalSize);
    }

    /**
     * Sets the status word, the current/total size text and the bar percent; the caller sets the
     * ring view separately.
     */
    private void setProgressOrState(DownloadViewBean viewBean, String type, String big2Min, int pro) {
        viewBean.getYdDltvProgress().setText(type);
        viewBean.getYdDltvMm().setText(big2Min);
        viewBean.getYdDlProgressbar().setProgress(pro);
    }
}
