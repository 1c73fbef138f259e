/*
 * ButterKnife binding for OpenCourseListFragment: the constructor finds the toolbar, list, empty
 * view and refresh layout in the inflated view and assigns them to the fragment's fields, after
 * the base class binds its own. unbind clears those fields and then hands off to the base class.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

public class OpenCourseListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OpenCourseListFragment target;

  @UiThread
  public OpenCourseListFragment_ViewBinding(OpenCourseListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequired* fails when an id is missing or the view has the wrong type, instead of leaving
    // the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpenCourseListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
