/*
 * Binds ShowActivity's @BindView fields and the rl_all click handler by looking each view up by
 * id. The click on rl_all goes through a debouncing listener into onClickImage. unbind nulls every
 * bound field and detaches the listener. It throws if bindings were already cleared.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  private View rlAllView;

  @UiThread
  public ShowActivity_ViewBinding(ShowActivity target) {
    // Searches the window's decor view, so it only finds the views after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    target.show = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'show'", ImageView.class);
    target.showTxtSkip = Utils.findRequiredViewAsType(source, R.id.showTxtSkip, "field 'showTxtSkip'", TextView.class);
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClickImage'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    // This reference is kept only so that unbind can remove the click listener later.
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show = null;
    target.showTxtSkip = null;
    target.rl_all = null;

    // Removing the listener stops a late click from calling onClickImage on an activity whose
    // fields are already null.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
