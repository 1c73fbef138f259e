/*
 * Binds the activity's views and its back button click in ButterKnife style. The constructor looks
 * up each required view in the source view, casts it and writes it into the activity's
 * package-visible fields, and unbind sets them back to null. Clicks on the back button pass
 * through a DebouncingOnClickListener to viewClick.
 */
package com.dravadex.yunduoketang.view.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class GartaroWebH5Activity_ViewBinding implements Unbinder {
  private GartaroWebH5Activity target;

  private View toolbarBackView;

  @UiThread
  public GartaroWebH5Activity_ViewBinding(GartaroWebH5Activity target) {
    // Uses the window's decor view as the root in which every view id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GartaroWebH5Activity_ViewBinding(final GartaroWebH5Activity target, View source) {
    this.target = target;

    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
    View view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    // Kept so unbind can detach the click listener from the back button.
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fl_top_view = Utils.findRequiredView(source, R.id.fl_top_view, "field 'fl_top_view'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview5, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GartaroWebH5Activity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_ll = null;
    target.toolbar_back = null;
    target.title = null;
    target.fl_top_view = null;
    target.mWebView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
