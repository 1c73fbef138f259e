/*
 * Wires a PointsRechargeActivity to its layout: it fills the title, ratio, input, price, submit,
 * buy and back fields from the given root view and connects three callbacks. Text edits in the
 * input go to onTextChanged, taps on submit go to submit, and taps on the back button go to back.
 * Each view that gets a listener is stored, together with the text watcher, so that unbind can
 * detach exactly those listeners and null every field.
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

public class PointsRechargeActivity_ViewBinding implements Unbinder {
  private PointsRechargeActivity target;

  private View view2131300485;

  private View view2131296825;

  private View view2131298280;

  private TextWatcher view2131298280TextWatcher;

  @UiThread
  public PointsRechargeActivity_ViewBinding(PointsRechargeActivity target) {
    // Searches the window's decor view, so all ids must exist in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsRechargeActivity_ViewBinding(final PointsRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ration = Utils.findRequiredViewAsType(source, R.id.ration, "field 'ration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onTextChanged'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
    view2131298280 = view;
    // Only onTextChanged forwards; it passes just the new text, dropping the start, before and
    // count arguments.
    view2131298280TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131298280TextWatcher);
    target.RMB = Utils.findRequiredViewAsType(source, R.id.RMB, "field 'RMB'", TextView.class);
    // The submit button is both stored as a field and given the click callback, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    view2131296825 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst does not start
    // PayNewActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.buy = Utils.findRequiredViewAsType(source, R.id.tv_points_buy, "field 'buy'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back,
        "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'",
        Button.class);
    view2131300485 = view;
    // Same debounced handling for the back button, calling back() to finish the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsRechargeActivity target = this.target;
    // Calling unbind twice throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ration = null;
    target.input = null;
    target.RMB = null;
    target.submit = null;
    target.buy = null;
    target.mBack = null;

    ((TextView) view2131298280).removeTextChangedListener(view2131298280TextWatcher);
    // The watcher is removed before these references are dropped, so later edits no longer reach
    // the released activity.
    view2131298280TextWatcher = null;
    view2131298280 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131300485.setOnClickListener(null);
    view2131300485 = null;
  }
}
