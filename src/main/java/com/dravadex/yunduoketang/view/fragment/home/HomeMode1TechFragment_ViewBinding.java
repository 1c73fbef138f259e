/*
 * Connects the fragment's RecyclerView field to the swipe_target view and fails at once if that
 * view is missing or of another type. unbind clears the field and then releases the base binding;
 * calling unbind a second time throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeMode1TechFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeMode1TechFragment target;

  @UiThread
  public HomeMode1TechFragment_ViewBinding(HomeMode1TechFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMode1TechFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
