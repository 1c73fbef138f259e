/*
 * Finds MyCourseActivity's views by id under a root view, stores them in the activity's fields and
 * connects the two toolbar buttons to back and toTimeTablePage. The one-argument constructor uses
 * the window's decor view as that root. Each lookup is required, so a missing id or a wrong view
 * type throws while binding instead of leaving a null field. Clicks go through debounced
 * listeners, and unbind nulls every bound field and removes both listeners.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Kept, like mMenuView, so unbind can remove the listener from the same view.
   */
  private View mBackView;

  private View mMenuView;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Views are looked up under source, so binding must happen after the layout is set.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_right, "field 'mMenu' and method 'toTimeTablePage'");
    target.mMenu = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_right, "field 'mMenu'", Button.class);
    mMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTimeTablePage();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.empty = null;

    // The listeners call the target captured from the constructor's parameter, not this field, so
    // they must be removed for clicks to stop reaching the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMenuView.setOnClickListener(null);
    mMenuView = null;
  }
}
