/*
 * Binds CaptureActivity's title, back button and address box from its view tree and sends
 * confirm-button clicks to onScanResult; unbind clears the fields and the click listener again.
 */
package com.dravadex.yunduoketang.view.activity.home;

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

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View confirmBtnView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // is of another type, instead of leaving the field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", Button.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.capture_result_edit, "field 'mResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.capture_confirm_btn, "method 'onScanResult'");
    confirmBtnView = view;
    // The debouncing listener drops clicks that arrive before its reset is posted, so a quick
    // double tap confirms the address once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mResult = null;

    // The button reference is kept only so its listener can be removed here, which stops a later
    // click from reaching a torn-down activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
