/*
 * Binds HomeModeFiveFragment's course RecyclerView and SmartRefreshLayout fields when constructed,
 * and unbind clears both before handing over to the base binding.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeModeFiveFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeModeFiveFragment target;

    @UiThread
    public HomeModeFiveFragment_ViewBinding(HomeModeFiveFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
        // field name appears in that error.
        target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeModeFiveFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseList = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}
