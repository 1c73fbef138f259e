/*
 * Assigns the dialog's two view fields from views looked up by id, and sets them back to null on
 * unbind. The single-argument constructor searches the dialog window's decor view, while the
 * two-argument one searches the given view.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YDTk2Dialog_ViewBinding implements Unbinder {
  private YDTk2Dialog target;

  @UiThread
  public YDTk2Dialog_ViewBinding(YDTk2Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDTk2Dialog_ViewBinding(YDTk2Dialog target, View source) {
    this.target = target;

    target.yd_tk2_dialog_tv_content = Utils.findRequiredViewAsType(source, R.id.yd_tk2_dialog_tv_content, "field 'yd_tk2_dialog_tv_content'", TextView.class);
    target.yd_tk2_dialog_bt_click = Utils.findRequiredViewAsType(source, R.id.yd_tk2_dialog_bt_click, "field 'yd_tk2_dialog_bt_click'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDTk2Dialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yd_tk2_dialog_tv_content = null;
    target.yd_tk2_dialog_bt_click = null;
  }
}
