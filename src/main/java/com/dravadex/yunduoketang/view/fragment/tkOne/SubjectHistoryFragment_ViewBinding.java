/*
 * ButterKnife binder for SubjectHistoryFragment. The constructor finds the list and the empty hint
 * by id and assigns them to the fragment, failing if either is missing or of the wrong type.
 * unbind nulls both fields, which is what showData checks before updating views, and then hands
 * off to the base binding.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class SubjectHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectHistoryFragment target;

  @UiThread
  public SubjectHistoryFragment_ViewBinding(SubjectHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'mEmptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    SubjectHistoryFragment target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's late callbacks see null views and return early
    // instead of drawing into a destroyed layout.
    target.mRecyclerView = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
