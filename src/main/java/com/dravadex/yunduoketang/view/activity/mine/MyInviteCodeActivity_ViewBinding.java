/*
 * Binds MyInviteCodeActivity's toolbar, invite counts, invite image and buttons to its fields and
 * installs four click listeners. The back button calls back. The toolbar's right button, the
 * submit button and the query row all call onViewClick with the clicked view, so that method must
 * tell them apart by id. Each lookup fails fast on a missing view or one of the wrong type. unbind
 * clears fields and listeners and may run only once.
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

public class MyInviteCodeActivity_ViewBinding implements Unbinder {
  private MyInviteCodeActivity target;

  /**
   * One view is held per listener so that unbind can detach each of the four.
   */
  private View mBackView;

  private View toolbar_rightView;

  private View bt_summitView;

  /**
   * li_query has no field in the activity, so this is the only reference to it here.
   */
  private View liQueryView;

  @UiThread
  public MyInviteCodeActivity_ViewBinding(MyInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteCodeActivity_ViewBinding(final MyInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'onViewClick'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    toolbar_rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which is how onViewClick learns which of its three sources
        // fired.
        target.onViewClick(p0);
      }
    });
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_integral_name = Utils.findRequiredViewAsType(source, R.id.tv_integral_name, "field 'tv_integral_name'", TextView.class);
    target.tv_invitecount = Utils.findRequiredViewAsType(source, R.id.tv_invitecount, "field 'tv_invitecount'", TextView.class);
    target.img_invitimage = Utils.findRequiredViewAsType(source, R.id.img_invitimage, "field 'img_invitimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onViewClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    bt_summitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Found as a plain View and never cast, because only its click is bound.
    view = Utils.findRequiredView(source, R.id.li_query, "method 'onViewClick'");
    liQueryView = view;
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
    MyInviteCodeActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.toolbar_right = null;
    target.tv_voucher = null;
    target.tv_integral = null;
    target.tv_integral_name = null;
    target.tv_invitecount = null;
    target.img_invitimage = null;
    target.bt_summit = null;

    // Listener removal covers all four click sources, including li_query, which has no field to
    // null.
    mBackView.setOnClickListener(null);
    mBackView = null;
    toolbar_rightView.setOnClickListener(null);
    toolbar_rightView = null;
    bt_summitView.setOnClickListener(null);
    bt_summitView = null;
    liQueryView.setOnClickListener(null);
    liQueryView = null;
  }
}
