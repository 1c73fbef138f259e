/*
 * Binds VipAreaMoreActivity's title TextView, either from the window's decor view or from a given
 * root view, and clears it again on unbind. A missing title view, or one that is not a TextView,
 * makes the constructor throw.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class VipAreaMoreActivity_ViewBinding implements Unbinder {
  private VipAreaMoreActivity target;

  @UiThread
  public VipAreaMoreActivity_ViewBinding(VipAreaMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipAreaMoreActivity_ViewBinding(VipAreaMoreActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAreaMoreActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
