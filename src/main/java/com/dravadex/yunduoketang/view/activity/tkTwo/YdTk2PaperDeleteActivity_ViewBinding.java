/*
 * Binds the toolbar and empty view of YdTk2PaperDeleteActivity and clears them again in unbind,
 * which throws if called a second time.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2PaperDeleteActivity_ViewBinding implements Unbinder {
  private YdTk2PaperDeleteActivity target;

  @UiThread
  public YdTk2PaperDeleteActivity_ViewBinding(YdTk2PaperDeleteActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2PaperDeleteActivity_ViewBinding(YdTk2PaperDeleteActivity target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the layout lacks an id or the view has a different
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2PaperDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyView = null;
  }
}
