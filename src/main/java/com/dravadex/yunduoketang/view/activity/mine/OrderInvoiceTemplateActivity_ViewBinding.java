/*
 * Binds the three text views of OrderInvoiceTemplateActivity by id and routes clicks on the close
 * button to setInvoiceCloseImage. The activity has no field for the close view, so it is kept only
 * in this class. That lets unbind detach its listener after clearing the three text fields. unbind
 * may run once and throws on a second call.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class OrderInvoiceTemplateActivity_ViewBinding implements Unbinder {
  private OrderInvoiceTemplateActivity target;

  private View view7f0907ef;

  @UiThread
  public OrderInvoiceTemplateActivity_ViewBinding(OrderInvoiceTemplateActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInvoiceTemplateActivity_ViewBinding(final OrderInvoiceTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.invoiceTvTitle = Utils.findRequiredViewAsType(source, R.id.invoice_tv_title, "field 'invoiceTvTitle'", TextView.class);
    target.invoiceTvType = Utils.findRequiredViewAsType(source, R.id.invoice_tv_type, "field 'invoiceTvType'", TextView.class);
    target.invoiceTvLookup = Utils.findRequiredViewAsType(source, R.id.invoice_tv_lookup, "field 'invoiceTvLookup'", TextView.class);
    // The close view is looked up without a cast because only the method is bound. A missing id
    // still throws, with the method name in the message.
    view = Utils.findRequiredView(source, R.id.invoice_close_bt, "method 'setInvoiceCloseImage'");
    view7f0907ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInvoiceCloseImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInvoiceTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceTvTitle = null;
    target.invoiceTvType = null;
    target.invoiceTvLookup = null;

    view7f0907ef.setOnClickListener(null);
    view7f0907ef = null;
  }
}
