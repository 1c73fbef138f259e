/*
 * Fills the four widget fields of the semicircle view by id from a source view, and later clears
 * them. The constructor binds once, and unbind may then run only once per instance.
 */
package com.dravadex.yunduoketang.view.widget.tk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.SemicircleProgressBar;

public class YdTk2SemicircleView_ViewBinding implements Unbinder {
  private YdTk2SemicircleView target;

  @UiThread
  public YdTk2SemicircleView_ViewBinding(YdTk2SemicircleView target) {
    // Using the target as its own source makes the lookups search inside the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public YdTk2SemicircleView_ViewBinding(YdTk2SemicircleView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must supply all four ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_num, "field 'tvNum'", TextView.class);
    target.tvNumHint = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_num_hint, "field 'tvNumHint'", TextView.class);
    target.tvCostTime = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_cost_time, "field 'tvCostTime'", TextView.class);
    target.semicircleProgressBar = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_pb, "field 'semicircleProgressBar'", SemicircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2SemicircleView target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above trip on any repeat call.
    this.target = null;

    target.tvNum = null;
    target.tvNumHint = null;
    target.tvCostTime = null;
    target.semicircleProgressBar = null;
  }
}
