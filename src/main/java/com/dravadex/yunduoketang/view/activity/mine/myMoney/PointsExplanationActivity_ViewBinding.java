/*
 * Wires a PointsExplanationActivity to its layout: fills its title, web view and back button
 * fields from the given root view, and routes back-button clicks to the activity's back method.
 * The binding holds the activity and the clicked view until unbind clears both, so unbind must run
 * once, after which the activity's fields are null again.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class PointsExplanationActivity_ViewBinding implements Unbinder {
  private PointsExplanationActivity target;

  private View view2131300485;

  @UiThread
  public PointsExplanationActivity_ViewBinding(PointsExplanationActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsExplanationActivity_ViewBinding(final PointsExplanationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back,
        "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'",
        Button.class);
    // Kept so unbind can detach the listener from the same view instance.
    view2131300485 = view;
    // The debouncing listener collapses rapid repeat clicks, so back() is not run several times
    // for one quick burst of taps.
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
    PointsExplanationActivity target = this.target;
    // A second unbind, or one after clearing, fails loudly instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
    target.mBack = null;

    view2131300485.setOnClickListener(null);
    view2131300485 = null;
  }
}
