package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

/**
 * A tap on a video of the download pages: flag 0 plays or locates it, 1 starts or pauses its
 * download.
 */
public class DownLaodItemClickEventBus {

    private DownLoadVideo downLoadVideo;
    private int flag;

    public DownLaodItemClickEventBus(DownLoadVideo downLoadVideo, int flag) {
        this.downLoadVideo = downLoadVideo;
        this.flag = flag;
    }

    public DownLoadVideo getDownLoadVideo() {
        return downLoadVideo;
    }

    public int getFlag() {
        return flag;
    }
}
