/*
 * Wires YdTk2OptionConfigActivity to its layout with ButterKnife. It fills the toolbar, empty view
 * and flow layout fields, attaches debouncing click listeners that forward to the activity's three
 * click handlers, and builds the numberViews and categoryViews lists. Each clickable view is kept
 * in its own field so unbind can detach its listener later. unbind may run only once and leaves
 * the activity's bound fields null.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2OptionConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as already cleared.
   */
  private YdTk2OptionConfigActivity target;

  /**
   * Each view field below holds one clicked view only so that unbind can clear its listener.
   */
  private View view7f090191;

  private View view7f090192;

  private View view7f090193;

  private View view7f0901c2;

  private View view7f0901c3;

  private View view7f0901c4;

  private View view7f0901b8;

  private View view7f0901b4;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public YdTk2OptionConfigActivity_ViewBinding(YdTk2OptionConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2OptionConfigActivity_ViewBinding(final YdTk2OptionConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time rather than on first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.yd_tk2_option_flow_layout_1, "field 'flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_category1, "method 'onCategoryViewClick'");
    view7f090191 = view;
    // The debouncing listener drops repeat clicks that arrive too close together, and the
    // anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to SuperButton before the handler runs. All three category
        // buttons share onCategoryViewClick, which has to tell them apart from this argument.
        target.onCategoryViewClick(Utils.castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category2, "method 'onCategoryViewClick'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category3, "method 'onCategoryViewClick'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    // The number buttons pass the raw View, with no cast, to one shared handler.
    view = Utils.findRequiredView(source, R.id.sb_topicnumber1, "method 'onNumberViewClick'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber2, "method 'onNumberViewClick'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber3, "method 'onNumberViewClick'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    // Practice and examination both go to OnCTViewClick, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.yd_tk2_option_practice, "method 'OnCTViewClick'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCTViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tk2_option_examination, "method 'OnCTViewClick'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCTViewClick(p0);
      }
    });
    // The same three buttons are looked up again to build a list in the order 1, 2, 3. Each lookup
    // is required and cannot return null, so the list always has three entries.
    target.numberViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber1, "field 'numberViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber2, "field 'numberViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber3, "field 'numberViews'", SuperButton.class));
    // The category buttons are collected the same way, in the order 1, 2, 3.
    target.categoryViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_category1, "field 'categoryViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_category2, "field 'categoryViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_category3, "field 'categoryViews'", SuperButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2OptionConfigActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyView = null;
    target.flowLayout = null;
    target.numberViews = null;
    target.categoryViews = null;

    // Removing each listener drops the listener's captured reference to the activity.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
