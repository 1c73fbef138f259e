/*
 * Binds PayNewActivity's fields to the views of its payment layout: web view, discount and
 * payment-type lists, order summary texts, price breakdown panels, timer and protocol view. It
 * also wires four clickable views. The toolbar back button calls back(). The top bar, the buy text
 * and the top delete icon all share viewClick(View), which receives the tapped view and must tell
 * them apart by ID. unbind reverses every field and listener and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MyChronometer;
import com.dravadex.yunduoketang.view.widget.PayFavourableView;
import com.dravadex.yunduoketang.view.widget.PayProtocolView;

public class PayNewActivity_ViewBinding implements Unbinder {
  private PayNewActivity target;

  private View mBackView;

  private View mLiTopView;

  private View mTvBuyView;

  private View mImgTopDeleteView;

  @UiThread
  public PayNewActivity_ViewBinding(PayNewActivity target) {
    // Using the decor view as root lets the lookups reach every view in the window, including the
    // toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayNewActivity_ViewBinding(final PayNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its ID is absent or the view has another class, so a layout
    // mismatch fails in this constructor instead of leaving a null field.
    target.payWeb = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWeb'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // toolbar_back is resolved from the com.teldadex.app_inteaching2018323 R class, unlike the
    // other IDs here.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rv_favourable = Utils.findRequiredViewAsType(source, R.id.rv_favourable, "field 'rv_favourable'", RecyclerView.class);
    target.rv_pay_type = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rv_pay_type'", RecyclerView.class);
    target.payfavourableview = Utils.findRequiredViewAsType(source, R.id.payfavourableview, "field 'payfavourableview'", PayFavourableView.class);
    // li_top is stored as a plain View, so no cast is needed. Its listener passes the tapped view
    // to viewClick.
    view = Utils.findRequiredView(source, R.id.li_top, "field 'li_top' and method 'viewClick'");
    target.li_top = view;
    mLiTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'viewClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    mTvBuyView = view;
    // A tap arriving before the previous tap's re-enable post has run is ignored, so a fast double
    // tap on the buy text reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_commodity_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tv_commodity_price'", TextView.class);
    target.tv_annul_payment = Utils.findRequiredViewAsType(source, R.id.tv_annul_payment, "field 'tv_annul_payment'", TextView.class);
    target.tv_actual_payment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tv_actual_payment'", TextView.class);
    target.li_price_mix = Utils.findRequiredViewAsType(source, R.id.li_price_mix, "field 'li_price_mix'", LinearLayout.class);
    target.li_price_single = Utils.findRequiredViewAsType(source, R.id.li_price_single, "field 'li_price_single'", LinearLayout.class);
    target.tv_mix_realprice = Utils.findRequiredViewAsType(source, R.id.tv_mix_realprice, "field 'tv_mix_realprice'", TextView.class);
    target.tv_mix_reducecost = Utils.findRequiredViewAsType(source, R.id.tv_mix_reducecost, "field 'tv_mix_reducecost'", TextView.class);
    target.tv_mix_dealprice = Utils.findRequiredViewAsType(source, R.id.tv_mix_dealprice, "field 'tv_mix_dealprice'", TextView.class);
    target.tv_mix_alreadpay = Utils.findRequiredViewAsType(source, R.id.tv_mix_alreadpay, "field 'tv_mix_alreadpay'", TextView.class);
    target.yd_payprotocolview = Utils.findRequiredViewAsType(source, R.id.yd_payprotocolview, "field 'yd_payprotocolview'", PayProtocolView.class);
    // The delete icon has no field. It is looked up only so its clicks reach viewClick, and its
    // view is kept just to remove that listener on unbind.
    view = Utils.findRequiredView(source, R.id.img_top_delete, "method 'viewClick'");
    mImgTopDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayNewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on its views.
    target.payWeb = null;
    target.title = null;
    target.mBack = null;
    target.rv_favourable = null;
    target.rv_pay_type = null;
    target.payfavourableview = null;
    target.li_top = null;
    target.mExamTimer = null;
    target.img_icon = null;
    target.tv_order_name = null;
    target.tv_order_price = null;
    target.tv_order_id = null;
    target.tv_buy = null;
    target.tv_commodity_price = null;
    target.tv_annul_payment = null;
    target.tv_actual_payment = null;
    target.li_price_mix = null;
    target.li_price_single = null;
    target.tv_mix_realprice = null;
    target.tv_mix_reducecost = null;
    target.tv_mix_dealprice = null;
    target.tv_mix_alreadpay = null;
    target.yd_payprotocolview = null;

    // The anonymous listeners capture target, so removing them breaks the views' path back to the
    // activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLiTopView.setOnClickListener(null);
    mLiTopView = null;
    mTvBuyView.setOnClickListener(null);
    mTvBuyView = null;
    mImgTopDeleteView.setOnClickListener(null);
    mImgTopDeleteView = null;
  }
}
