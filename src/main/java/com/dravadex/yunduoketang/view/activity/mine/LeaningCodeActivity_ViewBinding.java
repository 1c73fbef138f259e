/*
 * ButterKnife binding for LeaningCodeActivity. The constructor looks up each annotated view by id
 * and stores it into the activity's field, and unbind clears those fields once.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LeaningCodeActivity_ViewBinding implements Unbinder {
  private LeaningCodeActivity target;

  @UiThread
  public LeaningCodeActivity_ViewBinding(LeaningCodeActivity target) {
    // With no source view given, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaningCodeActivity_ViewBinding(LeaningCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is of
    // another type, so a layout change shows up at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBackBtn'", Button.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.tvDash = Utils.findRequiredViewAsType(source, R.id.tv_dash, "field 'tvDash'", TextView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.code_enter_btn, "field 'enter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaningCodeActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.codeEdit = null;
    target.tvDash = null;
    target.enter = null;
  }
}
