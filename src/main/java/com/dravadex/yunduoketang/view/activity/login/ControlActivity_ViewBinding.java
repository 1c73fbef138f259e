package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ControlActivity_ViewBinding implements Unbinder {
  private ControlActivity target;

  private View mLoginView;

  @UiThread
  public ControlActivity_ViewBinding(ControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.control_account_edit, "field 'mAccount'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.control_password_edit, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.control_login_btn, "field 'mLogin' and method 'login'");
    target.mLogin = Utils.castView(view, R.id.control_login_btn, "field 'mLogin'", Button.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAccount = null;
    target.mPassword = null;
    target.mLogin = null;

    mLoginView.setOnClickListener(null);
    mLoginView = null;
  }
}
