/*
 * Binds the views of a YdTk2ExamRecordActivity layout to its fields with ButterKnife, and routes
 * clicks on both toolbar buttons to the activity's onViewClicked. The constructor looks up each
 * view under the given root and throws if a view is missing. unbind reverses this by nulling the
 * fields and detaching the two click listeners, and it may run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2ExamRecordActivity_ViewBinding implements Unbinder {
  private YdTk2ExamRecordActivity target;

  /**
   * Holds the left toolbar button so unbind can remove its click listener; the next field holds
   * the right button the same way.
   */
  private View view7f091088;

  private View view7f09108d;

  @UiThread
  public YdTk2ExamRecordActivity_ViewBinding(YdTk2ExamRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ExamRecordActivity_ViewBinding(final YdTk2ExamRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.myCourseEmpty = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'myCourseEmpty'", YdTk2NullView.class);
    // This lookup takes its id from a different R class than the other lookups.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    view7f091088 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    view7f09108d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2ExamRecordActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolBarDoubleLayout = null;
    target.swipeTarget = null;
    target.myCourseEmpty = null;
    target.mSwipeToLoadLayout = null;
    target.toolbarLeft = null;
    target.toolbarRight = null;

    view7f091088.setOnClickListener(null);
    view7f091088 = null;
    view7f09108d.setOnClickListener(null);
    view7f09108d = null;
  }
}
