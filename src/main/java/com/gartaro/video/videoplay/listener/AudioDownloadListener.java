/*
 * Relays OkGo download-task events for audio files to GartaroDownloadService. Each callback reads
 * the lesson id from the task tag and the DownLoadVideo2 from extra1. It then pushes the same
 * DownloadState both as audio progress and as the video state for that lesson and file id. A task
 * must therefore carry a numeric tag and a DownLoadVideo2 in extra1, or parseLong or the cast
 * throws.
 */
package com.gartaro.video.videoplay.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.orhanobut.logger.Logger;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.gartaro.video.videoplay.bean.DownLoadVideo2;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

import java.io.File;

/**
 * 音频下载监听器
 */

public class AudioDownloadListener extends DownloadListener {

    public AudioDownloadListener() {
        // The listener tag given to the base class is the same fixed string for every instance.
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        // 开始下载
        DownLoadVideo2 downLoadVideo = (DownLoadVideo2) progress.extra1;
        // The file id is turned into a string by concatenation because the service keys states by
        // a string vid.
        GartaroDownloadService.refreshAudioProgress(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.DOWNLOGING);
        GartaroDownloadService.changeVideoState(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.DOWNLOGING);
    }

    @Override
    public void onProgress(Progress progress) {
        DownLoadVideo2 downLoadVideo = (DownLoadVideo2) progress.extra1;
        // 进度条
        GartaroDownloadService.refreshAudioProgress(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.DOWNLOGING);
        GartaroDownloadService.changeVideoState(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.DOWNLOGING);


    }


    @Override
    public void onError(Progress progress) {
        // 失败
        DownLoadVideo2 downLoadVideo = (DownLoadVideo2) progress.extra1;
        GartaroDownloadService.refreshAudioProgress(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.ERROR);
        GartaroDownloadService.changeVideoState(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.ERROR);
        progress.exception.printStackTrace();
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // 完成
        DownLoadVideo2 downLoadVideo = (DownLoadVideo2) progress.extra1;
        // Completion reports the same state to both audio progress and video state; the finished
        // file argument is not used.
        GartaroDownloadService.refreshAudioProgress(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.COMPLETED);
        GartaroDownloadService.changeVideoState(Long.parseLong(progress.tag), (downLoadVideo.getFileId() + ""), DownloadState.COMPLETED);

    }

    @Override
    public void onRemove(Progress progress) {
        // 删除
        Logger.d("音频下载删除onRemove: ---" + progress);
    }

}
