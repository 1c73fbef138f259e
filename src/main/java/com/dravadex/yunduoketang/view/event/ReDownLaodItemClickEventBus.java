package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.database.bean.LessonsBean;

/**
 * A tap on a replay of the replay download pages: flag 0 plays or locates it, 1 starts or pauses
 * its download.
 */
public class ReDownLaodItemClickEventBus {

    private LessonsBean downLoadVideo;
    private int flag;

    public ReDownLaodItemClickEventBus(LessonsBean downLoadVideo, int flag) {
        this.downLoadVideo = downLoadVideo;
        this.flag = flag;
    }

    public LessonsBean getDownLoadVideo() {
        return downLoadVideo;
    }

    public int getFlag() {
        return flag;
    }
}
