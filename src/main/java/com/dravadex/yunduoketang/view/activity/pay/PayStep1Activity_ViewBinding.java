/*
 * Finds PayStep1Activity's views under a root view, stores them in the activity's fields, and
 * routes clicks on img_pay, the toolbar back button and login_enter_btn to the activity's
 * handlers. The one-argument constructor uses the window's decor view as root, so every id is
 * searched across the whole window. unbind reverses this exactly once: it nulls the fields,
 * detaches the three listeners, and throws if called again.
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

public class PayStep1Activity_ViewBinding implements Unbinder {
  private PayStep1Activity target;

  /**
   * Click sources are kept only so that unbind can remove their listeners.
   */
  private View imgPayClickView;

  private View toolbarBackView;

  private View loginEnterBtnView;

  @UiThread
  public PayStep1Activity_ViewBinding(PayStep1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStep1Activity_ViewBinding(final PayStep1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when an id is missing, so the layout
    // must contain every id looked up here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pay, "field 'img_pay' and method 'onViewClick'");
    target.img_pay = Utils.castView(view, R.id.img_pay, "field 'img_pay'", ImageView.class);
    imgPayClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; both img_pay and login_enter_btn go
    // to onViewClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_pay_number = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.tv_bottom_hint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tv_bottom_hint'", TextView.class);
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    // login_enter_btn has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'onViewClick'");
    loginEnterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStep1Activity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_pay = null;
    target.mBack = null;
    target.tv_hint = null;
    target.tv_pay_number = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.tv_bottom_hint = null;
    target.li_content = null;

    imgPayClickView.setOnClickListener(null);
    imgPayClickView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    loginEnterBtnView.setOnClickListener(null);
    loginEnterBtnView = null;
  }
}
