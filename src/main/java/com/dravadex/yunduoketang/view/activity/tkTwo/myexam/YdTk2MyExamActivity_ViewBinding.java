/*
 * ButterKnife binding for YdTk2MyExamActivity: it finds the toolbar buttons, title, empty view,
 * list, refresh layout and sort layout and assigns them to the activity's fields. It routes clicks
 * on both toolbar buttons to the same onViewClicked, which receives the clicked view. unbind
 * clears the fields and removes the two click listeners.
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

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YdTk2MyExamActivity_ViewBinding implements Unbinder {
  private YdTk2MyExamActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity's fields have been
   * cleared.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  @UiThread
  public YdTk2MyExamActivity_ViewBinding(YdTk2MyExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2MyExamActivity_ViewBinding(final YdTk2MyExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView with castView is used where one view needs both a field and a listener; the
    // message names both.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    target.myCourseEmpty = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'myCourseEmpty'", YdTk2NullView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.yd_tk2_exam_sort_layout = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_sort_layout, "field 'yd_tk2_exam_sort_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2MyExamActivity target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.toolBarDoubleLayout = null;
    target.myCourseEmpty = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.yd_tk2_exam_sort_layout = null;

    // Removing the listeners means the views, which outlive the binding, no longer hold a
    // reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
