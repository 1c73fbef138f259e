/*
 * Binds ExamSpecificationDialog's WebView field and routes the close button's clicks to viewClick,
 * passing the clicked view so that method can switch on its id. The close button has no field on
 * the dialog. This class keeps its own reference to it only so unbind can remove the listener.
 * unbind throws if called a second time.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ExamSpecificationDialog_ViewBinding implements Unbinder {
  private ExamSpecificationDialog target;

  private View view7f091645;

  @UiThread
  public ExamSpecificationDialog_ViewBinding(ExamSpecificationDialog target) {
    // Searches the dialog window's decor view, so both ids must be inside the inflated dialog
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSpecificationDialog_ViewBinding(final ExamSpecificationDialog target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_close, "method 'viewClick'");
    view7f091645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is forwarded, so viewClick sees the close button's id and dismisses.
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSpecificationDialog target = this.target;
    // Clearing target first makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view7f091645.setOnClickListener(null);
    view7f091645 = null;
  }
}
