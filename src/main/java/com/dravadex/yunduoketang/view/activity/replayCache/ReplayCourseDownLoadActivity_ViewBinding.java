/*
 * Binds the replay download screen's views to ReplayCourseDownLoadActivity: the toolbar back,
 * title and right controls, a cache hint, the RecyclerView list, a select-all CheckBox with its
 * LinearLayout row, and the confirm dialog's cancel text and confirm button. This binding sets
 * fields only and attaches no listener. unbind may run once and nulls all nine fields.
 */
package com.dravadex.yunduoketang.view.activity.replayCache;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ReplayCourseDownLoadActivity_ViewBinding implements Unbinder {
  private ReplayCourseDownLoadActivity target;

  @UiThread
  public ReplayCourseDownLoadActivity_ViewBinding(ReplayCourseDownLoadActivity target) {
    // The window's decor view is the search root, so setContentView must have run before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayCourseDownLoadActivity_ViewBinding(ReplayCourseDownLoadActivity target, View source) {
    this.target = target;

    // The id toolbar_left is exposed as mBack and the check box id yd_dlcb_all as yddlCheckboxAll,
    // so search by id rather than by field name when changing the layout.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'mBack'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    target.yd_dl_tv_cache_hint = Utils.findRequiredViewAsType(source, R.id.yd_dl_tv_cache_hint, "field 'yd_dl_tv_cache_hint'", TextView.class);
    target.yddlRecyclelist = Utils.findRequiredViewAsType(source, R.id.yd_dl_recyclelist, "field 'yddlRecyclelist'", RecyclerView.class);
    target.yddlCheckboxAll = Utils.findRequiredViewAsType(source, R.id.yd_dlcb_all, "field 'yddlCheckboxAll'", CheckBox.class);
    target.yd_dl_linear_cb = Utils.findRequiredViewAsType(source, R.id.yd_dl_linear_cb, "field 'yd_dl_linear_cb'", LinearLayout.class);
    target.yd_dl_confirm_dialog_cancel = Utils.findRequiredViewAsType(source, R.id.yd_dl_confirm_dialog_cancel, "field 'yd_dl_confirm_dialog_cancel'", TextView.class);
    target.yd_dl_confirm_dialog_configm = Utils.findRequiredViewAsType(source, R.id.yd_dl_confirm_dialog_configm, "field 'yd_dl_confirm_dialog_configm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayCourseDownLoadActivity target = this.target;
    // The first call clears target before nulling the fields, so a second call finds null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.toolbar_right = null;
    target.yd_dl_tv_cache_hint = null;
    target.yddlRecyclelist = null;
    target.yddlCheckboxAll = null;
    target.yd_dl_linear_cb = null;
    target.yd_dl_confirm_dialog_cancel = null;
    target.yd_dl_confirm_dialog_configm = null;
  }
}
