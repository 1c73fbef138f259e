/*
 * Binds three views from the fragment's layout into HomeModeTwoFragment's fields when constructed,
 * and clears them again on unbind. Each lookup is a required lookup, so construction fails with an
 * exception if an id is missing from the inflated view. The base binding handles its own fields
 * through the super calls at both ends.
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

public class HomeModeTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeModeTwoFragment target;

  @UiThread
  public HomeModeTwoFragment_ViewBinding(HomeModeTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.schoolNameLayout = Utils.findRequiredViewAsType(source, R.id.home_mode3_school_layout, "field 'schoolNameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeModeTwoFragment target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseList = null;
    target.swipeToLoadLayout = null;
    target.schoolNameLayout = null;

    // The base class's cleanup runs last, after this subclass has released its own three fields.
    super.unbind();
  }
}
