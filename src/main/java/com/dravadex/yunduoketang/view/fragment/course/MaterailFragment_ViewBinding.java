/*
 * Connects MaterailFragment's recyclerView and empty fields to their views by id, and clears both
 * fields again on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MaterailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MaterailFragment target;

  @UiThread
  public MaterailFragment_ViewBinding(MaterailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MaterailFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;

    // The fields are cleared first, then the parent binding releases its own views.
    super.unbind();
  }
}
