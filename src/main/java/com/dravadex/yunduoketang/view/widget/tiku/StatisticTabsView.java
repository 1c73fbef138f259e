/*
 * Shows one title between a previous and a next arrow and steps through an array of titles. The
 * arrow click handlers call select with the current index minus or plus one. select checks the
 * bounds, stores the index, refreshes the display through update and then tells the listener.
 * setTitles replaces the array and resets to the first title without notifying the listener.
 */
package com.dravadex.yunduoketang.view.widget.tiku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 统计项切换：“‹ 标题 ›”，左右箭头切到上一项、下一项（到头时箭头变灰不可点），切换时回调下标。
 */
public class StatisticTabsView extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private final ImageView mPre;
    private final ImageView mNext;
    private final TextView mTitle;
    /**
     * Starts empty so update can run in the constructor before any titles are set.
     */
    private String[] mTitles = new String[0];
    private int mCurrent;
    private OnTabSelectListener mListener;

    public StatisticTabsView(Context context) {
        this(context, null);
    }

    public StatisticTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = CommonUtil.dip2px(context, 8);

        mPre = new ImageView(context);
        mPre.setPadding(padding, padding, padding, padding);
        addView(mPre);

        mTitle = new TextView(context);
        mTitle.setTextSize(15);
        mTitle.setTextColor(CommonUtil.getColor(R.color.black));
        mTitle.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title take all the space left between the two arrows.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mNext = new ImageView(context);
        mNext.setPadding(padding, padding, padding, padding);
        addView(mNext);

        mPre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(mCurrent - 1);
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(mCurrent + 1);
            }
        });
        // Runs here so the arrows show their disabled images before any titles arrive.
        update();
    }

    public void setTitles(String[] titles) {
        // The given array is kept as is, not copied.
        mTitles = titles == null ? new String[0] : titles;
        mCurrent = 0;
        update();
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void select(int position) {
        // Out-of-range or unchanged positions return early, so the listener only hears real
        // changes.
        if (position < 0 || position >= mTitles.length || position == mCurrent) {
            return;
        }
        mCurrent = position;
        update();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void update() {
        mTitle.setText(mTitles.length > 0 ? mTitles[mCurrent] : "");
        boolean hasPre = mCurrent > 0;
        // With no titles both flags are false (0 < -1 fails), so both arrows are disabled and the
        // title is empty. With three titles at index 2, only the previous arrow is enabled.
        boolean hasNext = mCurrent < mTitles.length - 1;
        mPre.setImageResource(hasPre ? R.mipmap.yd_tiku2_icon_statics_pre : R.mipmap.yd_tiku2_icon_statics_pre_un);
        mNext.setImageResource(hasNext ? R.mipmap.yd_tiku2_icon_statics_next : R.mipmap.yd_tiku2_icon_statics_next_un);
        mPre.setEnabled(hasPre);
        mNext.setEnabled(hasNext);
    }
}
