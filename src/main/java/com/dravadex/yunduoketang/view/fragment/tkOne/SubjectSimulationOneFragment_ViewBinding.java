/*
 * Binds the grid fragment's list and empty image from the inflated layout and releases them on
 * unbind.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class SubjectSimulationOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectSimulationOneFragment target;

  @UiThread
  public SubjectSimulationOneFragment_ViewBinding(SubjectSimulationOneFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing or the view is not of the requested type.
    target.mSimulateList = Utils.findRequiredViewAsType(source, R.id.subject_simulate_list, "field 'mSimulateList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectSimulationOneFragment target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimulateList = null;
    target.emptyView = null;

    super.unbind();
  }
}
