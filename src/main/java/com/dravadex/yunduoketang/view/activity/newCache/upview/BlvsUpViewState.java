/*
 * Renders a row for a video downloaded through the Polyv SDK from two sources: the Polyv SQLite
 * record supplies byte counts, bitrate and file type, and the app's DownLoadVideo record, found by
 * lesson id in the download service's map, supplies a state string. Without a DownLoadVideo, the
 * row is reset as in the other view-state classes. With one but no Polyv record, nothing changes.
 * Otherwise the state string selects completed, downloading, paused or normal, and the Polyv
 * waiting queue is checked before paused. The downloading case attaches a speed listener that
 * keeps updating the label after this method returns.
 */
package com.dravadex.yunduoketang.view.activity.newCache.upview;

import android.content.Context;
import android.text.format.Formatter;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.util.VideoDataConversion;

//保利威视频下载ViewState
public class BlvsUpViewState extends BasicUpViewState {

    private static BlvsUpViewState instance;

    public static BlvsUpViewState getInstance() {
        if (instance == null) {
            instance = new BlvsUpViewState();
        }
        return instance;
    }

    public void initBlvsView(DownloadViewBean viewBean, Context mContext, PolyvDownloadSQLiteHelper polyvDownloadSQLiteHelper, int selectFlag, int stateFlag) {
        //更新列表中的进度条显示状态
        final String boundVid = viewBean.getVideo().getVid();
        // The tag records which vid this label currently shows; the speed listener compares
        // against it so a label reused for another row is not overwritten by this downloader.
        viewBean.getYdDltvProgress().setTag(boundVid);
        PolyvDownloadInfo polyvDownloadInfo = polyvDownloadSQLiteHelper.getDownloadFileByVid(viewBean.getVideo().getVid());
        DownLoadVideo video = VideoDataConversion.json2Bean(GartaroDownloadService.getDownLoadVideoFromMap(viewBean.getVideo().getLessonId()));

        if (CheckUtil.isNotEmpty(video)) {
            if (CheckUtil.isNotEmpty(polyvDownloadInfo)) {
                // getPercent is treated as bytes done: it is divided by getTotal and formatted as
                // a file size below.
                long percent = polyvDownloadInfo.getPercent();
                long total = polyvDownloadInfo.getTotal();
                double p_p = 0;
                double pro = 0;
                // Both divisions are integer long math before widening to double, so 512 of 1024
                // gives p_p 50 and pro 180, and a result like 99.9 becomes 99; a total of 0 leaves
                // both at 0.
                if (total != 0) {
                    p_p = (100 * percent) / total;
                    pro = (360 * percent) / total;
                }
                long filesize = polyvDownloadInfo.getFilesize();
                int bitrate = polyvDownloadInfo.getBitrate();
                int fileType = polyvDownloadInfo.getFileType();
                PolyvDownloader polyvDownloadOnCache = PolyvDownloaderManager.getPolyvDownloader(viewBean.getVideo().getVid(),
                        bitrate, fileType);
                // The text is bytes done over getFilesize, not over getTotal.
                String big2Min = String.format("%s/%s", android.text.format.Formatter.formatFileSize(mContext, percent),
                        Formatter.formatFileSize(mContext, filesize));
                // COMPLETED and DOWNLOGING are tested before the Polyv waiting queue, so a video
                // the app records as downloading shows as downloading even if Polyv has it queued.
                if (video.getState().equals(DownloadState.COMPLETED.getName())) {
                    showOrHintView(viewBean);
                    viewBean.getYdDlDownProgressView().changeState(DownloadState.COMPLETED);
                    setProgressOrState(viewBean, "下载完成", big2Min, 100);
                } else if (video.getState().equals(DownloadState.DOWNLOGING.getName())) {
                    showOrHintView(viewBean);
                    // The listener rewrites the progress label on every speed update, replacing
                    // any text set before it, while the label is still bound to this video.
                    polyvDownloadOnCache.setPolyvDownloadSpeedListener(bps -> {
                        if (boundVid != null && boundVid.equals(viewBean.getYdDltvProgress().getTag())) {
                            viewBean.getYdDltvProgress().setText(Formatter.formatShortFileSize(mContext, (long) bps) + "/s");
                        }
                    });
                    // The ring gets the 0..360 value and the bar the percent; the status label is
                    // left for the speed listener to fill.
                    viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.DOWNLOGING, pro);
                    viewBean.getYdDltvMm().setText(big2Min);
                    viewBean.getYdDlProgressbar().setProgress((int) p_p);
                } else if (PolyvDownloaderManager.isWaitingDownload(viewBean.getVideo().getVid(), bitrate, fileType)) {
                    showOrHintView(viewBean);
                    setProgressOrState(viewBean, "等待下载", big2Min, (int) p_p);
                    viewBean.getYdDlDownProgressView().changeState(DownloadState.WAITING);
                } else if (video.getState().equals(DownloadState.PAUSEING.getName())) {
                    showOrHintView(viewBean);
                    viewBean.getYdDlDownProgressView().changeState(DownloadState.PAUSEING);
                    setProgressOrState(viewBean, "暂停下载", big2Min, (int) p_p);
                } else if (video.getState().equals(DownloadState.NORMAL.getName())) {
                    showUiFlagState(viewBean);
                }
            }
        } else {
            if (selectFlag == 0) {
                viewBean.getYdDlitemCb().setChecked(false);
                viewBean.getVideo().setSelected(false);
            }
            if (stateFlag == 0) {
                showUiFlagState(viewBean);
                viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.NORMAL, 0);
            }
        }
    }

    /**
     * Sets the status word, the downloaded/size text and the bar percent; the callers set the ring
     * view separately.
     */
    private void setProgressOrState(DownloadViewBean viewBean, String type, String big2Min, int pro) {
        viewBean.getYdDltvProgress().setText(type);
        viewBean.getYdDltvMm().setText(big2Min);
        viewBean.getYdDlProgressbar().setProgress(pro);
    }


}
