/*
 * The header bar of the topic screen. It binds a chronometer, its container and four menu icons,
 * and starts a countdown as soon as it is constructed. initView casts the context to the topic
 * activity, inflates, binds, then starts the timer, so the timer field is set before it is first
 * used. stopExamTimer hands the caller whatever value the chronometer's stopTimer returns.
 */
package com.dravadex.yunduoketang.view.widget.tk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2TopicActivity;
import com.dravadex.yunduoketang.view.widget.MyChronometer;

public class YdTkTopicHeadView extends LinearLayout {

    @BindView(R.id.exam_timer)
    MyChronometer mExamTimer;
    @BindView(R.id.yd_tk2_li_exam_timer)
    LinearLayout yd_tk2_li_exam_timer;
    @BindView(R.id.yd_tk2_answercard)
    ImageView yd_tk2_answercard;
    @BindView(R.id.yd_tk2_yichu)
    ImageView yd_tk2_yichu;
    @BindView(R.id.yd_tk2_collection)
    ImageView yd_tk2_collection;
    @BindView(R.id.yd_tk2_more)
    ImageView yd_tk2_more;

    /**
     * Set by casting the constructing context, so creating this view from any other Context type
     * throws ClassCastException.
     */
    YdTk2TopicActivity activity;

    public YdTkTopicHeadView(Context context) {
        this(context, null);
    }

    public YdTkTopicHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTkTopicHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (YdTk2TopicActivity) context;
        View view = inflate(context, R.layout.yd_tk2_topic_head_view, this);
        ButterKnife.bind(this, view);
        // Must follow binding, because initExamTimer dereferences mExamTimer. It starts in
        // countdown mode with 100 as the start value.
        initExamTimer(true,100);
    }

    private void initExamTimer(boolean tag,int time) {
        // The reduce flag comes from tag: true counts down and false counts up.
        mExamTimer.setTimerReduce(tag);
        mExamTimer.startTimer(time);
        if (tag) {
            // The finish listener is registered only in countdown mode. Its body is empty, so
            // reaching the end triggers nothing here.
            mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
                @Override
                public void onTimeReduceFinish() {
                }
            });
        }
    }
    /**
     * 停止计时
     */
    public int stopExamTimer() {
        // Returns the value reported by the chronometer's stopTimer.
        return mExamTimer.stopTimer();
    }


    public void initMenuViewByTopic() {
    }

    public void initMenuViewState() {
    }
}
