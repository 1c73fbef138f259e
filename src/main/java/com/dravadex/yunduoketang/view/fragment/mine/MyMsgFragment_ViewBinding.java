/*
 * Binds MyMsgFragment's list, refresh layout and empty hint to views of the inflated layout, and
 * releases them again. The constructor assigns the fields and also attaches a debouncing click
 * listener to the empty hint that calls the fragment's refresh. That view is kept in
 * emptyViewClickable so unbind can detach the listener after nulling the fields. A second unbind
 * throws, and the base binding is released last.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyMsgFragment target;

  private View emptyViewClickable;

  @UiThread
  public MyMsgFragment_ViewBinding(final MyMsgFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // The same view serves as both the emptyView field and the click target, hence the combined
    // description shown if it is missing.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'emptyView' and method 'refresh'");
    target.emptyView = Utils.castView(view, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    emptyViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.emptyView = null;
    target.recyclerView = null;

    // Detaching the listener stops taps from calling refresh on a fragment whose view fields are
    // already null.
    emptyViewClickable.setOnClickListener(null);
    emptyViewClickable = null;

    super.unbind();
  }
}
