/*
 * Binds LBFWebViewActivity's web view, title and back button from a root view and routes the back
 * button's clicks to its back method. unbind later undoes every assignment and the listener.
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

public class LBFWebViewActivity_ViewBinding implements Unbinder {
  private LBFWebViewActivity target;

  private View mBackView;

  @UiThread
  public LBFWebViewActivity_ViewBinding(LBFWebViewActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LBFWebViewActivity_ViewBinding(final LBFWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its ID is missing or the view has another class, so a layout
    // mismatch fails here rather than leaving a null field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener ignores a tap that arrives before its re-enable post has run on the
    // main thread, so one quick double tap runs back only once.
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
    LBFWebViewActivity target = this.target;
    // A second unbind throws. Nulling the fields and the listener drops the references between the
    // activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.mBack = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
