/*
 * Looks up the refresh layout, the recycler view, the empty-hint view and the background container
 * of CoursePackageTabLayoutViewPagerFragment by id, and stores them in the fragment's fields.
 * Unbind nulls the same four fields before releasing the parent bindings. None of these views gets
 * a listener here; the fragment attaches its own in setRecycleAdapter.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CoursePackageTabLayoutViewPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoursePackageTabLayoutViewPagerFragment target;

  @UiThread
  public CoursePackageTabLayoutViewPagerFragment_ViewBinding(
      CoursePackageTabLayoutViewPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at binding time if the layout lacks the id or the view has another type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.course_package_swipe_load_layout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.course_package_swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.course_pk_bg = Utils.findRequiredViewAsType(source, R.id.course_pk_bg, "field 'course_pk_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoursePackageTabLayoutViewPagerFragment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.course_pk_bg = null;

    super.unbind();
  }
}
