/*
 * Binds MyVipActivity's four display views and its area button, found by id under a root view. A
 * tap on the button calls toVipArea. unbind nulls all five fields, then removes the button's
 * listener through a reference kept for that purpose, and a second unbind throws.
 */
package com.dravadex.yunduoketang.view.activity.mine;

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

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View mAreaBtnView;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // The decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.my_vip_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.my_vip_name, "field 'mName'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.my_vip_discount, "field 'mDiscount'", TextView.class);
    // One lookup serves both the field and the click handler. castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.my_vip_area_btn, "field 'mAreaBtn' and method 'toVipArea'");
    target.mAreaBtn = Utils.castView(view, R.id.my_vip_area_btn, "field 'mAreaBtn'", Button.class);
    mAreaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mDiscount = null;
    target.mAreaBtn = null;

    // Uses the kept reference because target.mAreaBtn was nulled above.
    mAreaBtnView.setOnClickListener(null);
    mAreaBtnView = null;
  }
}
