/*
 * Binds HomeModeThreeFragment's course RecyclerView, SmartRefreshLayout and a background view for
 * the branch and search area on construction; unbind clears all three fields, then calls the base
 * binding's unbind.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeModeThreeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeModeThreeFragment target;

    @UiThread
    public HomeModeThreeFragment_ViewBinding(HomeModeThreeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        // Uses findRequiredView rather than the typed variant, so the field takes any View type;
        // it still throws if the id is missing from the layout.
        target.homeBranchAndSearchViewBg = Utils.findRequiredView(source, R.id.yd_home_mode2_branch_school_view_bg, "field 'homeBranchAndSearchViewBg'");
    }

    @Override
    public void unbind() {
        HomeModeThreeFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseList = null;
        target.swipeToLoadLayout = null;
        target.homeBranchAndSearchViewBg = null;

        super.unbind();
    }
}
