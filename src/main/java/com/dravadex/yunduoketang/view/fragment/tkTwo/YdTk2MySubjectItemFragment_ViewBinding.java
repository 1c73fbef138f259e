/*
 * Binds the three views of YdTk2MySubjectItemFragment from its root view and clears them again, on
 * top of the base fragment's bindings.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2MySubjectItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2MySubjectItemFragment target;

  @UiThread
  public YdTk2MySubjectItemFragment_ViewBinding(YdTk2MySubjectItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice. The subclass
    // fields are cleared before the base class releases its own.
    YdTk2MySubjectItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;

    super.unbind();
  }
}
