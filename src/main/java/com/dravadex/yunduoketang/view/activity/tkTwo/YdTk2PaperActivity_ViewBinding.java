/*
 * Binds the toolbar, refresh layout, recycler view and empty view of YdTk2PaperActivity from the
 * layout, with no click listeners. unbind sets those four fields back to null and may run only
 * once.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2PaperActivity_ViewBinding implements Unbinder {
  private YdTk2PaperActivity target;

  @UiThread
  public YdTk2PaperActivity_ViewBinding(YdTk2PaperActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run, as it
    // does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2PaperActivity_ViewBinding(YdTk2PaperActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // Each lookup throws if the id is absent or the view has a different type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2PaperActivity target = this.target;
    // target also serves as the bound marker, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;
  }
}
