/*
 * Builds the home top bar in code: an outer vertical layout holds one horizontal row with a branch
 * block (name plus down arrow) on the left and a rounded search box filling the rest of the width.
 * Callers toggle each half with initLayout or the two visibility setters, and each of these ends
 * in updateBarVisibility, which collapses the whole row when neither half is VISIBLE. Clicks are
 * wired through the two listener setters and released by onDestroy, which the page calls when it
 * is destroyed.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 首页顶部栏：左侧分校名（点开分校选择），右侧课程搜索框。两部分可分别显示或隐藏，
 * 都隐藏时整条栏也隐藏。
 */
public class HomeBranchAndSearchView extends LinearLayout {

    /** 整条栏（分校 + 搜索），页面据其是否显示决定状态栏样式。 */
    public final LinearLayout branchSchoolSearchCourseLayout;
    private final LinearLayout mBranchSchoolLayout;
    private final TextView mBranchSchoolName;
    private final LinearLayout mSearchCourseLayout;

    public HomeBranchAndSearchView(Context context) {
        this(context, null);
    }

    public HomeBranchAndSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 15dp outer spacing and 8dp small spacing are converted to pixels once and reused for all
        // padding and margins below.
        int space = CommonUtil.dip2px(context, 15);
        int small = CommonUtil.dip2px(context, 8);

        branchSchoolSearchCourseLayout = new LinearLayout(context);
        branchSchoolSearchCourseLayout.setOrientation(HORIZONTAL);
        branchSchoolSearchCourseLayout.setGravity(Gravity.CENTER_VERTICAL);
        branchSchoolSearchCourseLayout.setPadding(space, small, space, small);
        addView(branchSchoolSearchCourseLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBranchSchoolLayout = new LinearLayout(context);
        mBranchSchoolLayout.setOrientation(HORIZONTAL);
        mBranchSchoolLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams branchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        branchParams.rightMargin = space;
        branchSchoolSearchCourseLayout.addView(mBranchSchoolLayout, branchParams);
        mBranchSchoolName = new TextView(context);
        mBranchSchoolName.setTextSize(16);
        mBranchSchoolName.setTextColor(CommonUtil.getColor(R.color.black));
        mBranchSchoolName.setSingleLine(true);
        // Capped at 8 ems on one line with an end ellipsis, so a long branch name cannot squeeze
        // the search box.
        mBranchSchoolName.setMaxEms(8);
        mBranchSchoolName.setEllipsize(TextUtils.TruncateAt.END);
        mBranchSchoolLayout.addView(mBranchSchoolName);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.mipmap.arrow_down5);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The arrow sits half the small spacing, about 4dp, from the name.
        arrowParams.leftMargin = small / 2;
        mBranchSchoolLayout.addView(arrow, arrowParams);

        mSearchCourseLayout = new LinearLayout(context);
        mSearchCourseLayout.setOrientation(HORIZONTAL);
        mSearchCourseLayout.setGravity(Gravity.CENTER_VERTICAL);
        mSearchCourseLayout.setBackgroundResource(R.drawable.shape_bbs_search_tag_r25_bg);
        mSearchCourseLayout.setPadding(space, small, space, small);
        // Width 0 with weight 1 gives the search box all width left after the branch block and its
        // 15dp right margin.
        branchSchoolSearchCourseLayout.addView(mSearchCourseLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView searchIcon = new ImageView(context);
        searchIcon.setImageResource(R.mipmap.icon_sosuo);
        mSearchCourseLayout.addView(searchIcon);
        TextView searchHint = new TextView(context);
        searchHint.setText("搜索课程");
        searchHint.setTextSize(14);
        searchHint.setTextColor(CommonUtil.getColor(R.color.gray_three));
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = small;
        mSearchCourseLayout.addView(searchHint, hintParams);
    }

    /** 同时设置分校与搜索两部分的可见性。 */
    public void initLayout(int branchSchoolVisible, int searchCourseVisible) {
        mBranchSchoolLayout.setVisibility(branchSchoolVisible);
        mSearchCourseLayout.setVisibility(searchCourseVisible);
        updateBarVisibility();
    }

    public void setBranchSchoolVisible(int visibility) {
        mBranchSchoolLayout.setVisibility(visibility);
        updateBarVisibility();
    }

    public void setSearchCourseVisible(int visibility) {
        mSearchCourseLayout.setVisibility(visibility);
        updateBarVisibility();
    }

    /**
     * Only VISIBLE counts as shown, so INVISIBLE on both halves still collapses the row. Example:
     * branch GONE, search INVISIBLE gives a GONE bar.
     */
    private void updateBarVisibility() {
        boolean anyShown = mBranchSchoolLayout.getVisibility() == VISIBLE || mSearchCourseLayout.getVisibility() == VISIBLE;
        branchSchoolSearchCourseLayout.setVisibility(anyShown ? VISIBLE : GONE);
    }

    public void setBranchSchoolName(String name) {
        mBranchSchoolName.setText(name);
    }

    /** name 为空时只改颜色。 */
    public void setBranchSchoolName(String name, int color) {
        // A null or empty name keeps the current text, so this overload can recolour without
        // renaming.
        if (!TextUtils.isEmpty(name)) {
            mBranchSchoolName.setText(name);
        }
        mBranchSchoolName.setTextColor(color);
    }

    /** 整条栏的背景色。 */
    public void setBranchSchoolSearchCourseLayoutBg(int color) {
        // Colours the inner row only; the outer layout's background is left as it is.
        branchSchoolSearchCourseLayout.setBackgroundColor(color);
    }

    public void setBranchSchoolListener(OnClickListener listener) {
        mBranchSchoolLayout.setOnClickListener(listener);
    }

    public void setSearchListener(OnClickListener listener) {
        mSearchCourseLayout.setOnClickListener(listener);
    }

    /** 页面销毁时解除点击监听。 */
    public void onDestroy() {
        // Drops both listeners so the view no longer references the page's click handlers.
        mBranchSchoolLayout.setOnClickListener(null);
        mSearchCourseLayout.setOnClickListener(null);
    }
}
