/*
 * Connects MyInviteListFragment's annotated fields to the views of its inflated layout and clears
 * them again. The constructor looks up each required view by id, checks its type and assigns it,
 * failing with the quoted field description when a view is missing. unbind nulls the same fields
 * once and then lets the base binding release its own.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class MyInviteListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyInviteListFragment target;

  @UiThread
  public MyInviteListFragment_ViewBinding(MyInviteListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    // swipeToLoadLayout is the only view here resolved through a different R class from the rest.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInviteListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiple_status_view = null;
    target.mRecyclerView = null;
    target.tv_voucher = null;
    target.tv_integral = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
