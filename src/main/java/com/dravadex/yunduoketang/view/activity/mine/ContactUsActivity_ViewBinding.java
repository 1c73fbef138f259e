/*
 * Binds ContactUsActivity's views. The constructor finds each view by id under a root view, stores
 * it in the activity's field and routes clicks on the phone row to callPhone. unbind nulls those
 * fields and removes the listener. The binding keeps its own reference to the phone row, so the
 * listener can still be removed after the activity's fields are cleared.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View mPhoneLayoutView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout, so a layout change fails here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_us_phone_layout, "field 'mPhoneLayout' and method 'callPhone'");
    target.mPhoneLayout = view;
    mPhoneLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, which keeps fast repeated taps from calling callPhone many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.contact_us_phone, "field 'mPhone'", TextView.class);
    target.mQQLayout = Utils.findRequiredView(source, R.id.contact_us_qq_layout, "field 'mQQLayout'");
    target.mQQ = Utils.findRequiredViewAsType(source, R.id.contact_us_qq, "field 'mQQ'", TextView.class);
    target.mWXLayout = Utils.findRequiredView(source, R.id.contact_us_wx_layout, "field 'mWXLayout'");
    target.mWX = Utils.findRequiredViewAsType(source, R.id.contact_us_wx, "field 'mWX'", TextView.class);
    target.mWeiBoLayout = Utils.findRequiredView(source, R.id.contact_us_weibo_layout, "field 'mWeiBoLayout'");
    target.mWeiBo = Utils.findRequiredViewAsType(source, R.id.contact_us_weibo, "field 'mWeiBo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsActivity target = this.target;
    // target is nulled by the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhoneLayout = null;
    target.mPhone = null;
    target.mQQLayout = null;
    target.mQQ = null;
    target.mWXLayout = null;
    target.mWX = null;
    target.mWeiBoLayout = null;
    target.mWeiBo = null;

    // Done through the stored view because target.mPhoneLayout was already nulled above.
    mPhoneLayoutView.setOnClickListener(null);
    mPhoneLayoutView = null;
  }
}
