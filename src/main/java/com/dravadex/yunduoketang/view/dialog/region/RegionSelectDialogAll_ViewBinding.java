/*
 * Looks up the dialog's title text, back icon and two RecyclerViews in a view tree, stores them on
 * the dialog, and clears them again on unbind. The one-argument constructor searches from the
 * window's decor view. Each binding can be unbound only once.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binding for the Kotlin dialog RegionSelectDialogAll. Its lateinit properties expose public
 * backing fields, so they are assigned directly like Java fields.
 */
public class RegionSelectDialogAll_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private RegionSelectDialogAll target;

  @UiThread
  public RegionSelectDialogAll_ViewBinding(RegionSelectDialogAll target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be in
    // place. Each lookup is required, so an id missing from the layout makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSelectDialogAll_ViewBinding(RegionSelectDialogAll target, View source) {
    this.target = target;

    target.yd_tv_title = Utils.findRequiredViewAsType(source, R.id.yd_tv_title, "field 'yd_tv_title'", TextView.class);
    target.yd_iv_back = Utils.findRequiredViewAsType(source, R.id.yd_iv_back, "field 'yd_iv_back'", ImageView.class);
    target.yd_v_list = Utils.findRequiredViewAsType(source, R.id.yd_v_list, "field 'yd_v_list'", RecyclerView.class);
    target.yd_h_list = Utils.findRequiredViewAsType(source, R.id.yd_h_list, "field 'yd_h_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegionSelectDialogAll target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the dialog no longer refers to these views after unbind.
    target.yd_tv_title = null;
    target.yd_iv_back = null;
    target.yd_v_list = null;
    target.yd_h_list = null;
  }
}
