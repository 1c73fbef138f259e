/*
 * Connects YdTk2AnswerCardActivity's single yd_tk_answercardview field to the matching view under
 * a root view, and clears it on unbind(). The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.tk.YdTkAnswerCardView;

public class YdTk2AnswerCardActivity_ViewBinding implements Unbinder {
  private YdTk2AnswerCardActivity target;

  @UiThread
  public YdTk2AnswerCardActivity_ViewBinding(YdTk2AnswerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2AnswerCardActivity_ViewBinding(YdTk2AnswerCardActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a YdTkAnswerCardView.
    target.yd_tk_answercardview = Utils.findRequiredViewAsType(source, R.id.yd_tk_answercardview, "field 'yd_tk_answercardview'", YdTkAnswerCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2AnswerCardActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yd_tk_answercardview = null;
  }
}
