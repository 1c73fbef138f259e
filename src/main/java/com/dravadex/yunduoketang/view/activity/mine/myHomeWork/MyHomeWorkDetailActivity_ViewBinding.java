/*
 * Binds MyHomeWorkDetailActivity's title, back button, homework RecyclerView and video FrameLayout
 * from a root view, and routes back-button clicks to back() through a debounced listener. unbind
 * nulls every field and removes the click listener, which is why the back view is kept in its own
 * field.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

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

public class MyHomeWorkDetailActivity_ViewBinding implements Unbinder {
  private MyHomeWorkDetailActivity target;

  private View toolbarLeftView;

  @UiThread
  public MyHomeWorkDetailActivity_ViewBinding(MyHomeWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomeWorkDetailActivity_ViewBinding(final MyHomeWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button's id comes from com.teldadex.app_inteaching2018323.R rather than the app's
    // own R, so the layout must contain a view with that id or this throws.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbarLeft' and method 'back'");
    target.toolbarLeft = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbarLeft'", Button.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread message, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.workRv = Utils.findRequiredViewAsType(source, R.id.activity_my_home_work_rv, "field 'workRv'", RecyclerView.class);
    target.flTempVideo = Utils.findRequiredViewAsType(source, R.id.fl_temp_video, "field 'flTempVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbarLeft = null;
    target.workRv = null;
    target.flTempVideo = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
