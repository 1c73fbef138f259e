/*
 * Binds one saved DownloadInfo record to a CC SDK Downloader and keeps the two in step. Status
 * changes made through start, resume, setToWait, pause or cancel are written to the record and
 * saved via CCDownloadHelper, and SDK status events are saved the same way. SDK progress updates
 * the record in memory only and is passed on, throttled, to an optional CCDownloadListener that
 * CCDownloadController attaches by vid. The progress text, bar value and speed are all derived
 * from the record's start and end byte counts.
 */
package com.gartaro.video.videoplay.listener;

import android.content.Context;
import android.text.format.Formatter;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.gartaro.video.videoplay.cc_config.ConfigUtil;
import com.gartaro.video.videoplay.cc_config.DownloadInfo;
import com.gartaro.video.videoplay.cc_config.MediaUtil;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.io.File;

/*
 *包装Download对象和DownloadInfo对象
  *
 */
public class CCDownloadWrapper {
    CCDownloadListener ccDownloadListener;
    DownloadInfo downloadInfo;
    Downloader downloader;
    /**
     * Byte count at the previous getSpeed call, used to compute the bytes received since then.
     */
    long lastStart;

    public CCDownloadWrapper(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        lastStart = downloadInfo.getStart();   //下载开始
        // 下载初始化
        File file = MediaUtil.createFile(downloadInfo.getTitle());
        downloader = new Downloader(file, downloadInfo.getVideoId(), ConfigUtil.USERID, ConfigUtil.API_KEY, "");
        downloader.setDownloadDefinition(downloadInfo.getDefinition());
        downloader.setHttps(false); // 不使用https
        downloader.setReconnectLimit(2); // 设置分段请求错误时的重试限制
        downloader.setDownloadListener(new DownloadListener() {
            // Time of the last forwarded progress event; it starts at 0, so the first event always
            // passes.
            private long time;

            @Override
            public void handleProcess(long start, long end, String vid) {
                downloadInfo.setStart(start).setEnd(end);
                // 进度的更新不保存到数据库

                if (CheckUtil.isNotEmpty(ccDownloadListener)) {
                    long now = System.currentTimeMillis();
                    // For example, events 0.4 s and 0.9 s after the last forward are dropped and
                    // one at 1.2 s is forwarded. The final event, with start >= end, is always
                    // forwarded.
                    if (now - time > 1000 || start >= end) { // 进度增长大于1秒，或者下载完成，回调handleProcess。
                        time = now;
                        ccDownloadListener.handleProcess(start, end, vid);
                    }
                }

            }

            @Override
            public void handleException(HuodeException e, int totalRetryCount) {
                // The retry count is written into the status field in memory only, not saved here.
                downloadInfo.setStatus(totalRetryCount);
                if (CheckUtil.isNotEmpty(ccDownloadListener))
                    ccDownloadListener.handleException(e, totalRetryCount);
            }

            @Override
            public void handleStatus(String vid, int status) {
                // Only real status changes are saved and forwarded, so repeated SDK events with
                // the same code do nothing.
                if (status != downloadInfo.getStatus()) {
                    downloadInfo.setStatus(status);
                    CCDownloadHelper.updateDownloadInfo(downloadInfo);
                    if (CheckUtil.isNotEmpty(ccDownloadListener))
                        ccDownloadListener.handleStatus(vid, status);
                }

            }

            @Override
            public void handleCancel(String vid) {
                if (CheckUtil.isNotEmpty(ccDownloadListener))
                    ccDownloadListener.handleCancel(vid);

            }

            @Override
            public void getFormat(String format) {

            }
        });
        // 状态200：下载中
        if (downloadInfo.getStatus() == 200) {
            downloader.setToWaitStatus();
        }
    }


    public CCDownloadListener getCcDownloadListener() {
        return ccDownloadListener;
    }

    public void setCcDownloadListener(CCDownloadListener ccDownloadListener) {
        this.ccDownloadListener = ccDownloadListener;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getStatus() {
        return downloadInfo.getStatus();
    }

    /*
     *获得已下载的文件大小和总文件大小
     */
    public String getDownloadProgressText(Context context) {
        String startStr = FileUtils.getFileSizeBySize(downloadInfo.getStart());
        String endStr = FileUtils.getFileSizeBySize(downloadInfo.getEnd());
        return String.format("%s/%s", startStr, endStr);
    }

    /*
     *获得已下载的文件所占总文件百分比，max表示进度条显示范围
     */
    public long getDownloadProgressBarValue(int max) {
        // A zero total means the size is not known yet; without this check the division below
        // would throw.
        if (downloadInfo.getEnd() == 0) {
            return 0;
        }
        // Multiplying before dividing keeps precision in long arithmetic, for example start 30 MB
        // of end 120 MB with max 100 gives 25.
        return downloadInfo.getStart() * max / downloadInfo.getEnd();
    }

    public String getSpeed(Context context) {
        // Gives the bytes received since the previous call. The "/s" label assumes calls about
        // once a second. The first call counts from the start value read at construction.
        long speed = (downloadInfo.getStart() - lastStart);
        lastStart = downloadInfo.getStart();

        String speedStr = Formatter.formatFileSize(context, speed) + "/s";
        return speedStr;
    }

    public void start() {
        // Status is set in memory before the SDK call. If the SDK then reports 200, handleStatus
        // sees no change and neither saves nor forwards it again.
        downloadInfo.setStatus(200);
        downloader.start();
        CCDownloadHelper.updateDownloadInfo(getDownloadInfo());
    }

    public void resume() {
        downloadInfo.setStatus(200);
        downloader.resume();
        CCDownloadHelper.updateDownloadInfo(getDownloadInfo());
    }

    public void setToWait() {
        downloadInfo.setStatus(100);
        downloader.setToWaitStatus();
        CCDownloadHelper.updateDownloadInfo(getDownloadInfo());
    }

    public void pause() {
        downloadInfo.setStatus(300);
        downloader.pause();
        CCDownloadHelper.updateDownloadInfo(getDownloadInfo());
    }

    public void cancel() {
        // Cancel is stored as 300, the same code as pause, so after a reload a cancelled record
        // looks paused.
        downloadInfo.setStatus(300);
        downloader.cancel();
        CCDownloadHelper.updateDownloadInfo(getDownloadInfo());
    }
}
