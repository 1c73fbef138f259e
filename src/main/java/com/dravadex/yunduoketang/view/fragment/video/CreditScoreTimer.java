/*
 * Counts down a configured viewing time for a video or a file lecture and, when the time runs out,
 * posts a points request for that lecture to the server. A factory method picks the mode.
 * startTimer loads the duration and the enable flag from the first stored config row, then a
 * main-thread Handler ticks every two seconds, taking one interval off the remaining time.
 * pauseTimer and resumeTimer stop and restart the ticks, cancelTimer stops them until resetTimer,
 * and the request's completion cancels the timer. The Handler shares the remaining time and the
 * cancel and pause flags with these methods.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.view.fragment.video.score.IScoreVideo;

import java.util.List;
import java.util.Locale;

/**
 * 视频/文件 观看积分计时器
 */
@Deprecated
public class CreditScoreTimer {
    /**
     * 计时器:总时长(毫秒)
     */
    private long mTotalMillis;
    /**
     * 计时器:执行间隔(毫秒)
     */
    private final long countdownInterval = 2000;
    /**
     * 计时器:剩余毫秒
     */
    private long mMillisLeft;
    /**
     * 定时指定操作标志消息
     */
    private static final int MSG = 1;

    private boolean mCancelled;

    private boolean mPaused;

    /**
     * 主线程定时器Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This is the same instance lock held by startTimer and cancelTimer, so a tick does
            // not interleave with those two methods.
            synchronized (CreditScoreTimer.this) {
                if (mCancelled || mPaused) {
                    return;
                }
                // Once the time is used up, the handler keeps calling onFinish each interval. The
                // ticks stop only when cancelTimer, which the request's completion runs, sets
                // mCancelled and removes the queued message.
                if (mMillisLeft <= 0) {
                    onFinish();
                    sendMessageDelayed(obtainMessage(MSG), countdownInterval);
                } else {
                    // Example: startTimer queues the first tick at once, and with 60000 ms left
                    // that tick leaves 58000 and schedules the next in 2000 ms. The 30th tick
                    // leaves 0, and the 31st finishes about 60 s after start. If less than one
                    // interval is left, the next check runs at once.
                    long lastTickStart = countdownInterval;
                    if (mMillisLeft < lastTickStart) {
                        lastTickStart = 0;
                    }
                    mMillisLeft = mMillisLeft - countdownInterval;
                    sendMessageDelayed(obtainMessage(MSG), lastTickStart);
                }
            }
        }
    };
    /**
     * 视频/文件观看积分配置
     */
    private SysConfigService sysConfigService;
    /**
     * 标识是否需要积分
     */
    private boolean isScoreEnabled;

    private boolean isFile;
    private IScoreVideo mVideo;

    /**
     * For file timers this is fixed at construction. For video timers it is copied from the video.
     */
    private long lectureId;

    private CreditScoreTimer(IScoreVideo video) {
        mVideo = video;
        isFile = false;
    }

    private CreditScoreTimer(long lectureId) {
        this.lectureId = lectureId;
        isFile = true;
    }

    /**
     * 获取视频定时积分任务
     *
     * @return CreditScoreTimer
     */
    public static CreditScoreTimer newVideoTimer(IScoreVideo video) {
        return new CreditScoreTimer(video);
    }

    /**
     * 获取文件定时积分任务
     *
     * @return CreditScoreTimer
     */
    public static CreditScoreTimer newFileTimer(long lectureId) {
        return new CreditScoreTimer(lectureId);
    }

    /**
     * 设置计时器总时长
     */
    private void initConfig() {
        // Only the first row is read. Its file or video minute count becomes both the total and
        // the remaining time, e.g. 30 minutes gives 1800000 ms.
        List<SysConfigService> list = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        // With no config row nothing is set, so isScoreEnabled stays false and the timer stays
        // inactive.
        if (CheckUtil.isNotEmpty(list)) {
            sysConfigService = list.get(0);
            int totalMinute = isFile ? sysConfigService.getFileMinuteNum() : sysConfigService.getVideoMinuteNum();
            mTotalMillis = totalMinute * 60 * 1000;
            mMillisLeft = mTotalMillis;
            isScoreEnabled = isScoreEnabled(sysConfigService);
        }
    }

    /**
     * Each mode checks only its own flag, so a file timer ignores the video flag and a video timer
     * ignores the file flag.
     */
    private boolean isScoreEnabled(SysConfigService scs) {
        return (scs.getViewFileFlag() == 1 && isFile) || (scs.getViewVideoFlag() == 1 && !isFile);
    }

    /**
     * 开启一个定时积分任务
     */
    public final synchronized void startTimer() {
        initConfig();
        if (!isScoreEnabled) {
            return;
        }
        if (!isFile) {
            // The lecture id is read at start and again on reset. sendMessage posts nothing while
            // it is 0 or negative.
            lectureId = mVideo.getLectureId();
        }
        // A minute count of 0 leaves no time, so onFinish runs at once and no tick is queued.
        if (mMillisLeft <= 0) {
            onFinish();
        } else {
            sendMessage();
        }
    }

    public void pauseTimer() {
        mPaused = true;
        // This is not gated by isScoreEnabled. Only resumeTimer clears mPaused.
        mHandler.removeMessages(MSG);
    }

    /**
     * Does nothing when scoring is off or the timer is not paused, so repeated calls queue at most
     * one tick.
     */
    public void resumeTimer() {
        if (!isScoreEnabled) {
            return;
        }
        if (mPaused) {
            mPaused = false;
            // The resumed tick waits one interval, so it consumes an interval only after it passes.
            if (lectureId > 0) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), countdownInterval);
            }
        }
    }

    private void sendMessage() {
        if (lectureId > 0) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    /**
     * 取消定时任务
     */
    public final synchronized void cancelTimer() {
        if (!isScoreEnabled) {
            return;
        }
        // Only resetTimer clears this flag, so a cancelled timer ticks again only after a reset.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * 定时时间到 执行保存积分方法 并取消定时
     */
    private void onFinish() {
        synchronized (CreditScoreTimer.class) {
            // Once the timer is cancelled no request is sent. Because the completion callback
            // cancels the timer, later ticks send nothing until resetTimer clears the flag.
            if (!mCancelled ) {
                JsonObject jsonObject = BasicBean.newInstance();
                jsonObject.addProperty("userId", Setting.getInstance().getUserId());
                jsonObject.addProperty("token", Setting.getInstance().getToken());
                jsonObject.addProperty("lectureId", lectureId);

                    NetManager.postApiDataNoCache("usersIntegral/add", jsonObject).subscribe(new ApiSubscriber<Bean>() {

                        @Override
                        protected void onHandleSuccess(Bean bean) {
                            // Flag 0 shows the reward toast with the configured duration and
                            // points, e.g. 90 minutes and 5 points read "观看1小时30分钟，赠送5积分". Any
                            // other flag is only logged.
                            if (bean.getFlag() == 0) {
                                YDToastUtil.showMessage(YunApplation.context, String.format(Locale.CHINA, "观看%s，赠送%d积分", getHmFromMilliSecond(mTotalMillis), getScore()), Toast.LENGTH_LONG);
                                Logger.d(String.format(Locale.CHINA, "观看%s，赠送%d积分", getHmFromMilliSecond(mTotalMillis), getScore()));
                            } else {
                                Logger.d("积分赠送-观看积分已赠送过");
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Runs after a response whatever its flag, ending the ticks for this
                            // timer.
                            cancelTimer();
                        }
                    });
            }
        }
    }

    /**
     * For a file this is always true. For a video it compares the player position with the
     * configured total in milliseconds, and it is false when there is no video.
     */
    private boolean isToPosition() {
        if (isFile) {
            return true;
        } else {
            if (mVideo == null) {
                return false;
            } else {
                return mVideo.getCurrentTime() >= mTotalMillis;
            }
        }
    }

    /**
     * 获取一次所得积分
     *
     * @return score
     */
    private int getScore() {
        // Without a loaded config row the points shown are 0.
        if (sysConfigService != null) {
            if (isFile) {
                return sysConfigService.getViewFileNum();
            } else {
                return sysConfigService.getViewVideoNum();
            }
        }
        return 0;
    }

    /**
     * 毫秒转成 x小时x分钟 / x分钟
     *
     * @param milliSecond 毫秒
     * @return x小时x分钟 / x分钟
     */
    private String getHmFromMilliSecond(long milliSecond) {
        // Whole minutes are split into hours and the remaining minutes, and seconds are dropped.
        // For example, 5400000 ms is 90 minutes, giving "1小时30分钟", and 1800000 ms gives "30分钟".
        long totalMinute = milliSecond / 1000 / 60;
        long minute = totalMinute % 60;
        long hour = totalMinute / 60;
        if (hour > 0)
            return String.format(Locale.CHINA, "%d小时%s分钟", hour, minute);
        else
            return String.format(Locale.CHINA, "%s分钟", minute);
    }

    /**
     * 为下一个定时任务重置
     */
    public void resetTimer() {
        // Pausing first removes any queued tick and leaves mPaused set, so after a reset the timer
        // stays idle until resumeTimer. initConfig then restores the full remaining time.
        pauseTimer();
        initConfig();
        mCancelled = false;
        if (!isFile) {
            lectureId = mVideo.getLectureId();
        }
    }

    /**
     * Response body of the points request; only its flag is read.
     */
    class Bean {
        int flag;

        public int getFlag() {
            return flag;
        }

    }

}
