/*
 * Sets up SlidingTabLayout in its constructors: equal-width tabs, a blue indicator, black text for
 * the selected tab and gray text for the others.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 老师详情的分页标题：标签平分宽度，选中项文字加粗、主题色下划线。
 */
public class SlidingTabView extends SlidingTabLayout {

    public SlidingTabView(Context context) {
        this(context, null);
    }

    public SlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each tab gets an equal share of the width instead of sizing to its text.
        setTabSpaceEqual(true);
        setIndicatorColor(CommonUtil.getColor(R.color.blue));
        setTextSelectColor(CommonUtil.getColor(R.color.black));
        setTextUnselectColor(CommonUtil.getColor(R.color.gray_two));
        setTextBold(1);
    }
}
