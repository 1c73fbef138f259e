/*
 * ButterKnife binder for CardExchangeDialog. It finds the four views in the source view, assigns
 * them to the dialog's fields, and routes taps on submit and cancel to the dialog's submit() and
 * cancel() through debouncing listeners. unbind clears the fields and listeners, and it may be
 * called only once.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CardExchangeDialog_ViewBinding implements Unbinder {
  private CardExchangeDialog target;

  /**
   * The submit and cancel views are kept so that unbind can remove their click listeners.
   */
  private View view7f09014d;

  private View view7f0904be;

  @UiThread
  public CardExchangeDialog_ViewBinding(CardExchangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, using the given text in the error
    // message.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f09014d = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so one quick double tap triggers
    // submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardExchangeDialog target = this.target;
    // A second unbind fails here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog no longer holds the views after unbinding.
    target.submit = null;
    target.input = null;
    target.title = null;
    target.cancel = null;

    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
  }
}
