/*
 * Renders a row for a video downloaded through a CC download wrapper looked up by vid, alongside
 * the app's DownLoadVideo record found by lesson id. When the record exists and the wrapper has
 * download info, the wrapper's numeric status selects the layout. In that case
 * getDownloadProgressBarValue supplies the ring value on a 0..360 scale and the bar value on
 * 0..100. When the record exists but the wrapper has no info, only the bar is zeroed and the ring
 * takes the record's stored state. Without a record, the row is reset as in the other view-state
 * classes, gated by selectFlag and stateFlag.
 */
package com.dravadex.yunduoketang.view.activity.newCache.upview;

import android.content.Context;

import com.gartaro.video.videoplay.GartaroDownloadService;
import com.gartaro.video.videoplay.cc_config.DownloadInfo;
import com.gartaro.video.videoplay.listener.CCDownloadController;
import com.gartaro.video.videoplay.listener.CCDownloadWrapper;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.util.VideoDataConversion;

/**
 * CC视频下载ViewState的改变
 */
public class CcUpViewState extends BasicUpViewState {
    private static CcUpViewState instance;

    public static CcUpViewState getInstance() {
        if (instance == null) {
            instance = new CcUpViewState();
        }
        return instance;
    }

    public void initCcView(DownloadViewBean viewBean, Context mContext, int selectFlag, int stateFlag) {
        CCDownloadWrapper downloadWrapper = CCDownloadController.getDownloaderWrapperByVid(viewBean.getVideo().getVid());
        DownLoadVideo video = VideoDataConversion.json2Bean(GartaroDownloadService.getDownLoadVideoFromMap(viewBean.getVideo().getLessonId()));
        // info stays null when no wrapper exists for this vid, which sends control to the record's
        // stored state below.
        DownloadInfo info = null;
        if (CheckUtil.isNotEmpty(downloadWrapper)) {
            info = downloadWrapper.getDownloadInfo();
        }
        if (CheckUtil.isNotEmpty(video)) {
            // Resolved up front but read only in the branch where the wrapper has no info.
            DownloadState typeEnumByName = DownloadState.getTypeEnumByName(video.getState());
            // A non-empty info also means downloadWrapper is non-empty, since info is only ever
            // assigned from it.
            if (CheckUtil.isNotEmpty(info)) {
                int status = downloadWrapper.getStatus();
                switch (status) {
                    case 200://下载中
                        showOrHintView(viewBean);
                        viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.DOWNLOGING, (int) downloadWrapper.getDownloadProgressBarValue(360));
                        // In the downloading case the status label shows the wrapper's speed text
                        // instead of a fixed word.
                        setProfressOrState(viewBean, downloadWrapper.getSpeed(mContext), mContext, downloadWrapper, (int) downloadWrapper.getDownloadProgressBarValue(100));
                        break;
                    case 300://暂停下载
                        showOrHintView(viewBean);
                        viewBean.getYdDlDownProgressView().initStateWtihProgress(DownloadState.PAUSEING, (int) downloadWrapper.getDownloadProgressBarValue(360));
                        setProfressOrState(viewBean, "暂停下载", mContext, downloadWrapper, (int) downloadWrapper.getDownloadProgressBarValue(100));
                        break;
                    case 100://等待下载状态
                        showOrHintView(viewBean);
                        // Waiting sets only the ring's state, with no ring progress value.
                        viewBean.getYdDlDownProgressView().changeState(DownloadState.WAITING);
                        setProfressOrState(viewBean, "等待下载", mContext, downloadWrapper, (int) downloadWrapper.getDownloadProgressBarValue(100));

                        break;
                    case 400://下载完成状态
                        showOrHintView(viewBean);
                        viewBean.getYdDlDownProgressView().changeState(DownloadState.COMPLETED);
                        setProfressOrState(viewBean, "下载完成", mContext, downloadWrapper, 100);
                        break;
                    // Any other status code falls back to the checkbox layout.
                    default:
                        showUiFlagState(viewBean);
                        break;
                }
            } else {
                // Visibility is not changed in this branch, so the row keeps whatever layout it
                // last had.
                viewBean.getYdDlProgressbar().setProgress(0);

                viewBean.getYdDlDownProgressView().changeState(typeEnumByName);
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
     * Unlike the helpers in the other classes, this one takes the size text from the wrapper's own
     * progress text.
     */
    private void setProfressOrState(DownloadViewBean viewBean, String type, Context mContext, CCDownloadWrapper downloadWrapper, int pro) {
        viewBean.getYdDltvProgress().setText(type);
        viewBean.getYdDltvMm().setText(downloadWrapper.getDownloadProgressText(mContext));
        viewBean.getYdDlProgressbar().setProgress(pro);
    }

}
