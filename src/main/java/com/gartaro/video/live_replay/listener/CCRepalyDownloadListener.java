/*
 * Translates download-library callbacks for a replay download into DownloadState changes on
 * GartaroReplayDownloadService, keyed by the bean's lesson id and room id. Status codes from
 * statusChange drive the normal path. Error codes either mark the download as failed or only
 * produce a message. The callbacks for adding and listing beans are left empty.
 */
package com.gartaro.video.live_replay.listener;

import android.text.TextUtils;

import com.bokecc.dwlivedemo.download.DownLoadBean;
import com.bokecc.dwlivedemo.download.DownLoadTaskListener;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

import java.util.List;

public class CCRepalyDownloadListener implements DownLoadTaskListener {

    @Override
    public void addDateSuccess(DownLoadBean downLoadBean) {
    }

    @Override
    public void getAllDateResult(List<DownLoadBean> list) {
    }

    @Override
    public void error(DownLoadBean downLoadBean, int state, String msg) {
        // Code 12 is handled before the switch and returns at once, so a duplicate request never
        // touches the stored state.
        if (state == 12) {
            showToast("重复下载");
            return;
        }
        // Only codes 3 and 5 change state, both to ERROR. Codes 2, 4 and 6 only pass a message to
        // showToast, and any other code is ignored.
        switch (state) {
            case 6:
                showToast("更新本地数据库失败");

                break;
            case 5:
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.ERROR);
                break;
            case 4:
                showToast("暂停失败");

                break;
            case 3:
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.ERROR);
                break;
            case 2:
                showToast("删除失败");

                break;

            default:
                break;
        }
    }

    @Override
    public void onProcess(DownLoadBean downLoadBean) {

        // Here the refresh key is the bean's id, while the state change passes its room id like the other callbacks.
        GartaroReplayDownloadService.refreshVideoState(downLoadBean.getLessonId(), String.valueOf(downLoadBean.getId()), DownloadState.DOWNLOGING);
        GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.DOWNLOGING);
    }

    @Override
    public void statusChange(int staus, DownLoadBean downLoadBean) {
        // For status 4, changeVideoState runs with COMPLETED, then again in case 10, so it is
        // called twice. Status 10 on its own also ends as COMPLETED. A status without a case, such
        // as 2, leaves the state untouched.
        switch (staus) {
            case 4://下载结束
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.COMPLETED);
                // falls through
            case 10://转码中
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.COMPLETED);
                break;
            case 5://失败
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.ERROR);
                break;
            case 3://暂停中
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.PAUSEING);
                break;
            case 1://下载中
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.DOWNLOGING);
                break;
            case 0://队列中
                GartaroReplayDownloadService.changeVideoState(downLoadBean.getLessonId(), downLoadBean.getRoomId(), DownloadState.WAITING);
                break;
        }
    }

    private void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
        }
    }

}
