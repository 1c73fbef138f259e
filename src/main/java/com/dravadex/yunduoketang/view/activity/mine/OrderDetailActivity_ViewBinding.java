/*
 * Connects the views of the order detail layout to fields of an OrderDetailActivity and routes
 * clicks on four of them to activity methods. The constructor looks up each view by id in the
 * given root, casts it and assigns it, so the layout must already be inflated there. The clickable
 * views are also kept in fields here. unbind reverses this once: it clears the activity's fields,
 * then detaches the listeners.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dravadex.yunduoketang.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Back view kept so unbind can remove its click listener. The next three fields do the same for
   * the cancel, pay and more views.
   */
  private View view7f091085;

  private View view7f09025a;

  private View view7f090c57;

  private View view7f090c34;

  /**
   * Binds against the activity window's decor view, which contains the content layout, so call
   * this only after the content view is set.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button id comes from the R class of the com.teldadex.app_inteaching2018323 package
    // rather than this app's R. The same id is passed to castView so that an error message can
    // name it.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f091085 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The cancel and pay views each get a field and a click handler that calls the activity method
    // of the same name.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'cancelOrder'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goto_pay, "field 'orderGotoPay' and method 'orderGotoPay'");
    target.orderGotoPay = Utils.castView(view, R.id.order_goto_pay, "field 'orderGotoPay'", TextView.class);
    view7f090c57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderGotoPay();
      }
    });
    // These views are only looked up, cast and assigned, with no click handling.
    target.orderDetailTvPayTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_pay_title, "field 'orderDetailTvPayTitle'", TextView.class);
    target.moreOrderTitle = Utils.findRequiredViewAsType(source, R.id.more_order_title, "field 'moreOrderTitle'", TextView.class);
    target.orderDetailTvCodeContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_code_content, "field 'orderDetailTvCodeContent'", TextView.class);
    target.orderDetailTvTotalPriceContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_total_price_content, "field 'orderDetailTvTotalPriceContent'", TextView.class);
    target.orderDetailTvReduceCostContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_reduce_cost_content, "field 'orderDetailTvReduceCostContent'", TextView.class);
    target.orderDetailTvUnpaidContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_unpaid_content, "field 'orderDetailTvUnpaidContent'", TextView.class);
    target.orderDetailTvPaymentContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_payment_content, "field 'orderDetailTvPaymentContent'", TextView.class);
    target.orderDetailTvArrearsContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_arrears_content, "field 'orderDetailTvArrearsContent'", TextView.class);
    target.orderDetailTvStateContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_state_content, "field 'orderDetailTvStateContent'", TextView.class);
    target.orderDetailTvTimeContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_time_content, "field 'orderDetailTvTimeContent'", TextView.class);
    target.orderDetailTvYfContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_yf_content, "field 'orderDetailTvYfContent'", TextView.class);
    target.orderTimeIcon = Utils.findRequiredViewAsType(source, R.id.order_time_icon, "field 'orderTimeIcon'", ImageView.class);
    // orderGoodsStateTime is a CountdownView from the cn.iwgang.countdownview library, so the
    // element at that id in the layout must be of that type.
    target.orderGoodsStateTime = Utils.findRequiredViewAsType(source, R.id.order_goods_state_time, "field 'orderGoodsStateTime'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_tv_more, "field 'orderDetailTvMore' and method 'orderDetailTvMore'");
    target.orderDetailTvMore = Utils.castView(view, R.id.order_detail_tv_more, "field 'orderDetailTvMore'", TextView.class);
    view7f090c34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDetailTvMore();
      }
    });
    target.orderDetailMoreIcon = Utils.findRequiredViewAsType(source, R.id.order_detail_more_icon, "field 'orderDetailMoreIcon'", ImageView.class);
    target.moreOrderDetailRv = Utils.findRequiredViewAsType(source, R.id.more_order_detail_rv, "field 'moreOrderDetailRv'", RecyclerView.class);
    target.orderPayRecordRv = Utils.findRequiredViewAsType(source, R.id.order_pay_record_rv, "field 'orderPayRecordRv'", RecyclerView.class);
    target.rootNs = Utils.findRequiredViewAsType(source, R.id.root_ns, "field 'rootNs'", NestedScrollView.class);
    target.clViewBottom = Utils.findRequiredViewAsType(source, R.id.cl_view_bottom, "field 'clViewBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity instance outlives
    // its layout.
    target.title = null;
    target.mBack = null;
    target.cancelOrder = null;
    target.orderGotoPay = null;
    target.orderDetailTvPayTitle = null;
    target.moreOrderTitle = null;
    target.orderDetailTvCodeContent = null;
    target.orderDetailTvTotalPriceContent = null;
    target.orderDetailTvReduceCostContent = null;
    target.orderDetailTvUnpaidContent = null;
    target.orderDetailTvPaymentContent = null;
    target.orderDetailTvArrearsContent = null;
    target.orderDetailTvStateContent = null;
    target.orderDetailTvTimeContent = null;
    target.orderDetailTvYfContent = null;
    target.orderTimeIcon = null;
    target.orderGoodsStateTime = null;
    target.orderDetailTvMore = null;
    target.orderDetailMoreIcon = null;
    target.moreOrderDetailRv = null;
    target.orderPayRecordRv = null;
    target.rootNs = null;
    target.clViewBottom = null;

    // Listeners are removed through the stored views because the activity fields were cleared
    // above. Each anonymous listener holds the activity, so leaving one attached would keep the
    // activity reachable from its view.
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090c57.setOnClickListener(null);
    view7f090c57 = null;
    view7f090c34.setOnClickListener(null);
    view7f090c34 = null;
  }
}
