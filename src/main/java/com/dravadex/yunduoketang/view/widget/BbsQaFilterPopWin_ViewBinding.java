/*
 * Connects BbsQaFilterPopWin to its layout: it looks up each required view by id, stores it in the
 * widget's fields, and wires the query button, the ll_null area and the reset text to the widget's
 * query() and reset(). It keeps every view that got a click listener, so unbind() can clear those
 * listeners and the widget fields in one pass.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BbsQaFilterPopWin_ViewBinding implements Unbinder {
  private BbsQaFilterPopWin target;

  /**
   * These are the views that received click listeners, kept only so unbind can detach them.
   */
  private View view7f091250;

  private View view7f090a71;

  private View view7f09126a;

  @UiThread
  public BbsQaFilterPopWin_ViewBinding(BbsQaFilterPopWin target) {
    this(target, target);
  }

  @UiThread
  public BbsQaFilterPopWin_ViewBinding(final BbsQaFilterPopWin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'query'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    view7f091250 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on query
    // runs query() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_null, "field 'll_null' and method 'reset'");
    target.ll_null = Utils.castView(view, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    view7f090a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_qc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tv_qc'", TextView.class);
    target.filter_flow_list = Utils.findRequiredViewAsType(source, R.id.filter_flow_list, "field 'filter_flow_list'", TagFlowLayout.class);
    target.filter_flow_list_next = Utils.findRequiredViewAsType(source, R.id.filter_flow_list_next, "field 'filter_flow_list_next'", TagFlowLayout.class);
    // tv_reset has no field; it is looked up only to route its clicks to reset().
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    view7f09126a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsQaFilterPopWin target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_query = null;
    target.ll_null = null;
    target.tv_tag = null;
    target.tv_qc = null;
    target.filter_flow_list = null;
    target.filter_flow_list_next = null;

    view7f091250.setOnClickListener(null);
    view7f091250 = null;
    view7f090a71.setOnClickListener(null);
    view7f090a71 = null;
    view7f09126a.setOnClickListener(null);
    view7f09126a = null;
  }
}
