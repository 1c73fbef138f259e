/*
 * Counts viewing time in two-second ticks on a Handler bound to the creating thread's looper, and
 * asks an IScorer whether the count has reached its threshold, posting a points request when it
 * has. The factory methods pick a FileScorer or a VideoScorer; callers then drive the timer with
 * startTimer, pauseTimer, resumeTimer and cancelTimer. The handler, the flags mCancelled and
 * mPaused, and mTotalMillis are shared between these calls: each tick reads the flags first and
 * reschedules itself only while neither is set.
 */
package com.dravadex.yunduoketang.view.fragment.video.score;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;

import java.util.Locale;

public class ScoreTimer {

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCancelled || mPaused) {
                return;
            }
            long needMillis = scorer.getNeedMillis();
            if (mTotalMillis >= needMillis) {
                // shouldScore decides whether reaching the threshold sends another award.
                if (scorer.shouldScore()) {
                    toScore(scorer.getLectureId(), needMillis);
                }
            }
            sendMessageDelayed(obtainMessage(MSG), countdownInterval);
            // Time is counted per tick rather than read from a clock, so a late tick still adds a
            // full 2000 ms.
            mTotalMillis += countdownInterval;
        }
    };
    private long mTotalMillis;
    private boolean mCancelled;
    private boolean mPaused;
    private static final int MSG = 1;
    /**
     * Serves both as the delay between ticks and as the amount added to mTotalMillis per tick.
     */
    private final long countdownInterval = 2000;

    private IScorer scorer;

    public static ScoreTimer getFileTimer(long lectureId) {
        return new ScoreTimer(new FileScorer(lectureId));
    }

    public static ScoreTimer getVideoTimer(IScoreVideo scoreVideo) {
        return new ScoreTimer(new VideoScorer(scoreVideo));
    }

    private ScoreTimer(IScorer scorer) {
        this.scorer = scorer;
    }

    /**
     * Response body of the points request. A flag of 0 takes the branch that shows the award
     * toast; any other value is logged as already awarded.
     */
    class Bean {
        int flag;

        public int getFlag() {
            return flag;
        }
    }

    /**
     * Posts userId, token and lectureId to usersIntegral/add without cache. totalMillis only feeds
     * the message text, and the handler passes the threshold here, so the toast reports the
     * required time rather than the time counted.
     */
    protected void toScore(final long lectureId, final long totalMillis) {
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("lectureId", lectureId);
        NetManager.postApiDataNoCache("usersIntegral/add", jsonObject).subscribe(new ApiSubscriber<Bean>() {
            @Override
            protected void onHandleSuccess(Bean bean) {
                if (bean.getFlag() == 0) {
                    YDToastUtil.showStringToast(YunApplation.context, 5000, String.format(Locale.CHINA, "观看%s，赠送%d积分", getHmFromMilliSecond(totalMillis), scorer.getScore()));
                    Logger.d(String.format(Locale.CHINA, "观看%s，赠送%d积分", getHmFromMilliSecond(totalMillis), scorer.getScore()));
                } else {
                    Logger.d("积分赠送-观看积分已赠送过");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }


    /**
     * Drops leftover seconds and shows whole minutes, adding hours past 60. For example, 5400000
     * ms is 90 minutes, giving 1小时30分钟, while 90000 ms gives 1分钟.
     */
    private String getHmFromMilliSecond(long millis) {
        long second = millis / 1000;
        long i = second / 60;
        long m = i % 60;
        long h = i / 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%d小时%s分钟", h, m);
        }
        return String.format(Locale.CHINA, "%s分钟", m);
    }

    /**
     * Zeroes the count and resets the scorer's award state before checking isEnabled, so a
     * disabled scorer posts no tick. mPaused is left as it is; if it is set, the tick posted here
     * returns at once.
     */
    public final synchronized void startTimer() {
        mTotalMillis = 0;
        mCancelled = false;
        scorer.scoreInit();
        if (!scorer.isEnabled()) {
            return;
        }
        sendMessage();
    }


    /**
     * Removes the queued tick and, through mPaused, stops any tick already running. mTotalMillis
     * is kept, so resumeTimer continues the same count.
     */
    public void pauseTimer() {
        mPaused = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Acts only while a pause is pending, and removes any queued tick first, so repeated calls
     * never start a second chain.
     */
    public void resumeTimer() {
        if (!scorer.isEnabled()) {
            return;
        }
        if (mPaused) {
            mPaused = false;
            // The resumed tick waits one interval, so no time is counted before it passes.
            if (scorer.getLectureId() > 0) {
                mHandler.removeMessages(MSG);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), countdownInterval);
            }
        }
    }

    /**
     * Stops ticks and zeroes the count. mCancelled stays true until startTimer, so a tick posted
     * by resumeTimer after a cancel returns at once.
     */
    public final synchronized void cancelTimer() {
        if (!scorer.isEnabled()) {
            return;
        }
        mCancelled = true;
        mHandler.removeMessages(MSG);
        resetTimer();
    }

    /**
     * A lecture id of 0 or below never starts the loop. Removing first keeps a single tick chain
     * when startTimer is called again.
     */
    private void sendMessage() {
        if (scorer.getLectureId() > 0) {
            mHandler.removeMessages(MSG);
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    /**
     * Restarts the count and the award state without touching the tick chain.
     */
    public void resetTimer() {
        scorer.scoreInit();
        mTotalMillis = 0;
    }
}
