/*
 * Connects MyNewOrderFragment's four view fields to views found by id under the given root view.
 * Each lookup fails with an error that names the field when the view is missing or has the wrong
 * type. unbind clears those fields and then lets the base binding clear its own, and it can run
 * only once.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyNewOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyNewOrderFragment target;

  /**
   * The superclass binds its own fields before the four fields below are set.
   */
  @UiThread
  public MyNewOrderFragment_ViewBinding(MyNewOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.ydOrderNumberTv = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_order_number_tv, "field 'ydOrderNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNewOrderFragment target = this.target;
    // A second unbind call throws, because target is already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.ydOrderNumberTv = null;

    super.unbind();
  }
}
