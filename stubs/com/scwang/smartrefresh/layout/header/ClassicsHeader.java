// Stand-in for SmartRefreshLayout 1.1 (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text header: what to do or what is happening, and when the list was last refreshed.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    protected TextView mTitleText;
    protected TextView mLastUpdateText;
    protected DateFormat mLastUpdateFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    protected Date mLastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setText("下拉可以刷新");
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        // The last-update line stays hidden until the first successful refresh, and the time is
        // kept only in this view. The library's ClassicsHeader shows the line from the start and
        // stores the last time so that later headers can read it.
        mLastUpdateText.setVisibility(GONE);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        if (mLastTime != null) {
            mLastUpdateText.setText(mLastUpdateFormat.format(mLastTime));
        }
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mLastUpdateText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mTitleText.setText("刷新完成");
            mLastTime = new Date();
            mLastUpdateText.setText(mLastUpdateFormat.format(mLastTime));
            mLastUpdateText.setVisibility(VISIBLE);
        } else {
            mTitleText.setText("刷新失败");
        }
        return 500;
    }
}
