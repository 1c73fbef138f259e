/*
 * Finds WXH5PayActivity's title, toolbar buttons and web view under a root view, and wires only
 * the back button to the activity's back method. The one-argument constructor searches the
 * window's decor view. unbind runs exactly once: it nulls the four fields, removes the back
 * listener, and throws on a second call.
 */
package com.dravadex.yunduoketang.view.activity.pay;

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

public class WXH5PayActivity_ViewBinding implements Unbinder {
  private WXH5PayActivity target;

  private View toolbarBackView;

  @UiThread
  public WXH5PayActivity_ViewBinding(WXH5PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXH5PayActivity_ViewBinding(final WXH5PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back button id comes from the com.teldadex R class, while the other ids use the imported
    // R.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBackAction' and method 'back'");
    target.mBackAction = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBackAction'", Button.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // mRightAction is looked up but gets no listener, so toolbarBackView is the only click source
    // that unbind needs to clear.
    target.mRightAction = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ib, "field 'mRightAction'", Button.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXH5PayActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackAction = null;
    target.mRightAction = null;
    target.mWebView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
