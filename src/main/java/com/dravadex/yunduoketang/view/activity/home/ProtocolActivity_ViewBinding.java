/*
 * Binds ProtocolActivity's title, web view and agree button from its view tree and sends
 * agree-button clicks to agree(); unbind clears those fields and the listener.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View mAgreeView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // With no source given, lookups search the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.protocol_webview, "field 'mWebView'", WebView.class);
    // The agree button is both a field and a click target, so it is found once as a plain view and
    // then cast, with either failure naming the field.
    view = Utils.findRequiredView(source, R.id.protocol_agree_btn, "field 'mAgree' and method 'agree'");
    target.mAgree = Utils.castView(view, R.id.protocol_agree_btn, "field 'mAgree'", Button.class);
    mAgreeView = view;
    // Debounced, so a fast double tap calls agree once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.mAgree = null;

    mAgreeView.setOnClickListener(null);
    mAgreeView = null;
  }
}
