/*
 * Wires the views of ExaminationInfoActivity's layout into its fields at bind time and clears them
 * again on unbind. The constructor looks up each view by id under the given root, failing fast if
 * one is missing or of the wrong type. It routes clicks on the toolbar's right button to the
 * activity's submit method. unbind may run at most once; a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class ExaminationInfoActivity_ViewBinding implements Unbinder {
  private ExaminationInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener, whose anonymous class holds the activity.
   */
  private View mSubmitView;

  @UiThread
  public ExaminationInfoActivity_ViewBinding(ExaminationInfoActivity target) {
    // With no root given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationInfoActivity_ViewBinding(final ExaminationInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.toolbar_right, "field 'mSubmit'", Button.class);
    mSubmitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run the
    // re-enable it posts after each click, so a double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.examination_info_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'mEmptyView'", EmptyHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubmit = null;
    target.mRecycler = null;
    target.mEmptyView = null;

    // Removing the listener drops the last reference from the button back to the activity.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
