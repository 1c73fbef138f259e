/*
 * Callback contract for download bookkeeping: it deletes a list of DownLoadVideo2 records through
 * a Polyv SQLite helper, updates or refreshes the state stored for a lesson id and vid, recounts
 * completed items, and inserts or replaces a single record.
 */
package com.gartaro.video.videoplay._interface;

import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.gartaro.video.videoplay.bean.DownLoadVideo2;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

import java.util.List;

public interface DownLoadInterface {
    void videoDeletDatas(PolyvDownloadSQLiteHelper downloadSQLiteHelper,List<DownLoadVideo2> downLoadVideoList);
    void videoUpDataState(long lessonId,String vid,String state );
    void refreshVideoState(
            long lessonId, String vid,
            DownloadState downloadState);
    void refreshCompliteDataNum();
    void insertOrReplaceData(DownLoadVideo2 downLoadVideo2);
}
