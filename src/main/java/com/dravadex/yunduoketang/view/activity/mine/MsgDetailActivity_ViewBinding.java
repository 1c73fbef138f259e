/*
 * Finds the message detail screen's views under a root view, stores them in the activity's fields
 * and connects the back and right toolbar buttons to the activity's back and doRightAction
 * methods. unbind clears those fields and removes both listeners, and it may run only once.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private MsgDetailActivity target;

  /**
   * The two clickable views are held here so their listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View view7f08018b;

  private View view7f080236;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // toolbar_line is stored as a plain View, without a cast.
    target.toolbar_line = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbar_line'");
    view = Utils.findRequiredView(source, R.id.toolbar_right_ib, "field 'mRightAction' and method 'doRightAction'");
    target.mRightAction = Utils.castView(view, R.id.toolbar_right_ib, "field 'mRightAction'", Button.class);
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRightAction();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.msg_detail_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'title'", TextView.class);
    // The body view must be an X5WebView, or the cast fails with IllegalStateException.
    target.content = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'content'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.toolbar_line = null;
    target.mRightAction = null;
    target.time = null;
    target.title = null;
    target.content = null;

    // Removing the listeners releases the activity captured by the anonymous click handlers.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
  }
}
