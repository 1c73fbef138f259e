/*
 * Binds MyInviteListActivity's title. The constructor finds the title by id under a root view,
 * stores it as a TextView in mTitle and makes a tap on it call showTypePopup. unbind clears the
 * field and the listener, and a second unbind throws.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MyInviteListActivity_ViewBinding implements Unbinder {
  private MyInviteListActivity target;

  private View mTitleView;

  @UiThread
  public MyInviteListActivity_ViewBinding(MyInviteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteListActivity_ViewBinding(final MyInviteListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'showTypePopup'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTypePopup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Uses the kept reference because target.mTitle was already nulled above.
    mTitleView.setOnClickListener(null);
    mTitleView = null;
  }
}
