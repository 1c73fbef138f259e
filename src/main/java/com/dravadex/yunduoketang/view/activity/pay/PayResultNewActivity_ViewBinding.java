/*
 * Binds PayResultNewActivity's title, back button, result texts and result image from a root view,
 * sends back-button taps to viewClick with the tapped view, and undoes all of this in unbind.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class PayResultNewActivity_ViewBinding implements Unbinder {
  private PayResultNewActivity target;

  private View mBackView;

  @UiThread
  public PayResultNewActivity_ViewBinding(PayResultNewActivity target) {
    // The window's decor view is the root, so the toolbar ID is found along with the content
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultNewActivity_ViewBinding(final PayResultNewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button's ID comes from the com.teldadex.app_inteaching2018323 R class. A missing
    // view or one of the wrong class throws here.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick receives the tapped view and checks its ID before calling toNextPage.
        target.viewClick(p0);
      }
    });
    target.tv_pay_reuslt_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_reuslt_desc, "field 'tv_pay_reuslt_desc'", TextView.class);
    target.tv_pay_reuslt = Utils.findRequiredViewAsType(source, R.id.tv_pay_reuslt, "field 'tv_pay_reuslt'", TextView.class);
    target.img_pay_result = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'img_pay_result'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultNewActivity target = this.target;
    // A second unbind throws. The fields and the listener are then cleared so the activity and the
    // button no longer reference each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBack = null;
    target.tv_pay_reuslt_desc = null;
    target.tv_pay_reuslt = null;
    target.img_pay_result = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
