package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChoseLoginActivity_ViewBinding implements Unbinder {
  private ChoseLoginActivity target;

  private View domainBtnView;

  private View scanBtnView;

  @UiThread
  public ChoseLoginActivity_ViewBinding(ChoseLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseLoginActivity_ViewBinding(final ChoseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.chose_login_app_name, "field 'mAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chose_login_domain_btn, "method 'toLoginSchool'");
    domainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoginSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_login_scan_btn, "method 'toCapture'");
    scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCapture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppName = null;

    domainBtnView.setOnClickListener(null);
    domainBtnView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
  }
}
