/*
 * Connects TeacherListActivity's annotated fields to views in a layout and wires the filter button
 * to the activity's filter method. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor looks up each view by id in source and fails with a
 * message naming the field when a required view is absent. unbind clears every bound field and the
 * click listener, and a second call throws.
 */
package com.dravadex.yunduoketang.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.teacher.view.SelectedTabView;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity target;

  /**
   * Holds the filter button so that unbind can remove its listener.
   */
  private View view7f090799;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(final TeacherListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.selectedTabView = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'selectedTabView'", SelectedTabView.class);
    view7f090799 = Utils.findRequiredView(source, R.id.image_filter, "method 'filter'");
    // Butter Knife's debouncing listener ignores clicks that come in rapid succession, so filter
    // is not invoked several times at once.
    view7f090799.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mToolbar = null;
    target.selectedTabView = null;

    view7f090799.setOnClickListener(null);
    view7f090799 = null;
  }
}
