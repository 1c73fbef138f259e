/*
 * Binds the password-change screen's three password EditTexts, title, hint text and top view, and
 * wires its listeners. The toolbar's left and right buttons call clickLeft and clickRight through
 * debounced click listeners. Three checkboxes call onOldChanged, onNewChanged and onCheckedChanged
 * when toggled. Each view with a listener is also kept in a field here, so unbind can detach the
 * listener after nulling the activity's fields. The one-argument constructor binds against the
 * window's decor view, so setContentView must already have run.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifyPWdActivity_ViewBinding implements Unbinder {
  private ModifyPWdActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own mReturn is nulled
   * separately.
   */
  private View mReturnView;

  private View mModifyView;

  private View modifyOldPwdCbView;

  private View modifyNewPwdCbView;

  private View modifyConfirmCbView;

  @UiThread
  public ModifyPWdActivity_ViewBinding(ModifyPWdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPWdActivity_ViewBinding(final ModifyPWdActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd_text, "field 'mOldPwd'", EditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd_text, "field 'mNewPwd'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.modify_confirm_text, "field 'mConfirmPwd'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The description text names both the field and the method, so a missing toolbar_left view
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    mReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mModify' and method 'clickRight'");
    target.mModify = Utils.castView(view, R.id.toolbar_right, "field 'mModify'", Button.class);
    mModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // Bound as a plain View, so no type check or cast is done.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // Each checkbox is used only for its listener and is not stored on the activity. The view is
    // still cast to CompoundButton, so it must be a checkbox, switch or other CompoundButton.
    view = Utils.findRequiredView(source, R.id.modify_old_pwd_cb, "method 'onOldChanged'");
    modifyOldPwdCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOldChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_new_pwd_cb, "method 'onNewChanged'");
    modifyNewPwdCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNewChanged(p0, p1);
      }
    });
    // The confirm checkbox calls onCheckedChanged with the button and its new checked state.
    view = Utils.findRequiredView(source, R.id.modify_confirm_cb, "method 'onCheckedChanged'");
    modifyConfirmCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPWdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mConfirmPwd = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;
    target.tv_hint = null;
    target.view_top = null;

    // Detaching the listeners drops the views' references to the activity, so the views no longer
    // call into it after unbind.
    mReturnView.setOnClickListener(null);
    mReturnView = null;
    mModifyView.setOnClickListener(null);
    mModifyView = null;
    ((CompoundButton) modifyOldPwdCbView).setOnCheckedChangeListener(null);
    modifyOldPwdCbView = null;
    ((CompoundButton) modifyNewPwdCbView).setOnCheckedChangeListener(null);
    modifyNewPwdCbView = null;
    ((CompoundButton) modifyConfirmCbView).setOnCheckedChangeListener(null);
    modifyConfirmCbView = null;
  }
}
