/*
 * ButterKnife binder for ChoseDialog. It finds the three buttons and the spacer, stores them in
 * the dialog's fields, and sends taps on all three buttons to the single viewClick method, which
 * tells them apart by view id. unbind detaches the listeners and nulls the fields, and it may be
 * called only once.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChoseDialog_ViewBinding implements Unbinder {
  private ChoseDialog target;

  private View view7f0904ef;

  private View view7f0904e8;

  private View view7f0904e3;

  @UiThread
  public ChoseDialog_ViewBinding(ChoseDialog target) {
    // This constructor searches the window's decor view, so the content view must already be set
    // before it is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseDialog_ViewBinding(final ChoseDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "field 'userInfo_take_photo_btn' and method 'viewClick'");
    target.userInfo_take_photo_btn = Utils.castView(view, R.id.userInfo_take_photo_btn, "field 'userInfo_take_photo_btn'", TextView.class);
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, and viewClick switches on its id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "field 'userInfo_chose_picture_btn' and method 'viewClick'");
    target.userInfo_chose_picture_btn = Utils.castView(view, R.id.userInfo_chose_picture_btn, "field 'userInfo_chose_picture_btn'", TextView.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "field 'userInfo_cancel_btn' and method 'viewClick'");
    target.userInfo_cancel_btn = Utils.castView(view, R.id.userInfo_cancel_btn, "field 'userInfo_cancel_btn'", TextView.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The spacer is only looked up; it gets no click listener.
    target.yu_space = Utils.findRequiredView(source, R.id.yu_space, "field 'yu_space'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDialog target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfo_take_photo_btn = null;
    target.userInfo_chose_picture_btn = null;
    target.userInfo_cancel_btn = null;
    target.yu_space = null;

    // The retained view references let the three click listeners be removed before they are
    // dropped.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
  }
}
