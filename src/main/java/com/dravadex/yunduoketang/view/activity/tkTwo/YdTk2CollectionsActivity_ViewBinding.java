/*
 * Binds the collections screen's toolbar, null view, recycler list and refresh layout onto the
 * activity's fields, then nulls them on unbind. The refresh layout id comes from a different
 * package's R class than the other three ids, and like them it must be found in the activity's
 * view tree or binding fails.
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

public class YdTk2CollectionsActivity_ViewBinding implements Unbinder {
  private YdTk2CollectionsActivity target;

  @UiThread
  public YdTk2CollectionsActivity_ViewBinding(YdTk2CollectionsActivity target) {
    // Searches the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2CollectionsActivity_ViewBinding(YdTk2CollectionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2CollectionsActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws instead of
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyView = null;
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
  }
}
