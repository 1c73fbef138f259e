/*
 * Callback contract for replay downloads: listeners get notices of a lesson's download state,
 * count changes, deletions and database writes. Every method has an empty default body, so
 * implementers override only the events they need.
 */
package com.gartaro.video.live_replay.reInterface

import com.gartaro.video.live_replay.GartaroReplayDownloadService
import com.gartaro.video.live_replay.bean.LessonsBean2
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState

interface ReplayDownLoadInterface {
    //刷新下载状态
    fun refreshVideoState(lessonid: Long, vid: String, state: DownloadState) {}

    //数量变动（弹出窗）
    fun postNumChange() {}

    //删除历史记录逻辑（删除自己的列表数据，再重新匹配）
    fun deleteReplayDownView(
        gartaroReplayDownloadService: GartaroReplayDownloadService,
        vcbList: List<@JvmSuppressWildcards LessonsBean2>
    ) {}

    //更新下载状态
    fun updateReDownLoadVideoState(lessonid: Long, roomId: String, Name: String) {}

    //插入或者替换数据库的
    fun insertOrReplaceDb(dv: LessonsBean2) {}
}
