/*
 * Binds HomeModeOneFragment's course RecyclerView, SmartRefreshLayout and FrameLayout root fields
 * on construction; unbind clears all three, then lets the base binding release its own views.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeModeOneFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeModeOneFragment target;

    @UiThread
    public HomeModeOneFragment_ViewBinding(HomeModeOneFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
        // field name appears in that error.
        target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HomeModeOneFragment target = this.target;
        // Because target is nulled first, a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseList = null;
        target.swipeToLoadLayout = null;
        target.rootLayout = null;

        // Base bindings are released last, after this class's three fields.
        super.unbind();
    }
}
