/*
 * Looks up the RecyclerView and the empty-hint view of PayFavourableFragment's layout and assigns
 * them to its fields. unbind releases them again, and the base binding does the rest. Both lookups
 * are required, so a missing id throws while the binding is being built.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class PayFavourableFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PayFavourableFragment target;

  @UiThread
  public PayFavourableFragment_ViewBinding(PayFavourableFragment target, View source) {
    super(target, source);

    this.target = target;

    target.subject_history_view = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'subject_history_view'", RecyclerView.class);
    target.myEmptyView = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.my_course_empty, "field 'myEmptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    PayFavourableFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_history_view = null;
    target.myEmptyView = null;

    // The base binding releases its own fields after this subclass is finished.
    super.unbind();
  }
}
