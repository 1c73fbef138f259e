/*
 * Connects MoneyRechargeActivity's fields and handler methods to views in its layout, and undoes
 * that in unbind. The constructor looks up each required view, stores it in the activity's field,
 * and attaches listeners that forward input changes to onTextChanged and clicks to toCharge, back
 * and toCard. The views are also kept here so that unbind can detach exactly those listeners.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
  private MoneyRechargeActivity target;

  private View view7f0907e8;

  private TextWatcher view7f0907e8TextWatcher;

  private View view7f090239;

  private View view7f091085;

  private View view7f09025d;

  @UiThread
  public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeActivity_ViewBinding(final MoneyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A required lookup fails with the given description if the id is missing, naming the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onTextChanged'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
    view7f0907e8 = view;
    // Only onTextChanged forwards anything, and it passes just the new text to the activity.
    view7f0907e8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0907e8TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'toCharge'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    view7f090239 = view;
    // Debouncing listeners drop a click that arrives too close to the previous one, so a quick
    // double tap runs toCharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCharge();
      }
    });
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back,
        "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'",
        Button.class);
    view7f091085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The card view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.card, "method 'toCard'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input = null;
    target.submit = null;
    target.mBack = null;

    ((TextView) view7f0907e8).removeTextChangedListener(view7f0907e8TextWatcher);
    view7f0907e8TextWatcher = null;
    view7f0907e8 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
  }
}
