/*
 * Draws four rounded vertical bars that rise and fall in a wave while playing and sit at a fixed
 * height when stopped. start begins a self-reposting tick on the view's message queue that
 * advances a frame counter every 120 ms and redraws. onDraw turns the frame number into each bar's
 * height, and stop or detaching from the window ends the ticks.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 录音播放中的音波图标：几根竖条依次起伏，stop 后回到静止。
 */
public class VoisePlayingIcon extends View {

    private static final int BAR_COUNT = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mPlaying;
    private int mFrame;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick advances one frame and posts itself again only while playing, so clearing
            // mPlaying ends the chain after the current run.
            mFrame++;
            invalidate();
            if (mPlaying) {
                postDelayed(this, 120);
            }
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(CommonUtil.getColor(R.color.blue));
    }

    public void start() {
        // The guard stops a second start from launching a parallel tick chain that would double
        // the speed.
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        post(mTick);
    }

    public void stop() {
        mPlaying = false;
        removeCallbacks(mTick);
        // Resetting the frame makes every start begin at the same phase. The redraw shows the bars
        // at their resting height.
        mFrame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a width of 80 gives slots of 20 and bars 10 wide, so the first bar spans x 5 to
        // 15.
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot / 2;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar leads its neighbour by 2 frames, a quarter of the wave. A full cycle is 8
            // frames, or 960 ms, and the height ranges from 10 % to 100 % of the view. When
            // stopped, every bar is 40 %.
            float level = mPlaying ? (float) (0.55 + 0.45 * Math.sin((mFrame + i * 2) * Math.PI / 4)) : 0.4f;
            float barHeight = getHeight() * level;
            float left = i * slot + (slot - barWidth) / 2;
            // Bars are centred vertically, so they grow up and down equally.
            float top = (getHeight() - barHeight) / 2;
            mRect.set(left, top, left + barWidth, top + barHeight);
            canvas.drawRoundRect(mRect, barWidth / 2, barWidth / 2, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach removes the pending tick, so it cannot keep running for a view that
        // is off screen.
        stop();
        super.onDetachedFromWindow();
    }
}
