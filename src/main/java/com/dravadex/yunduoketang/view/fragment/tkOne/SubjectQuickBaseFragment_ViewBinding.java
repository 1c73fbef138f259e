/*
 * Wires the quick-practice fragment to its layout: it fills the two TextView fields from the
 * inflated view and routes clicks on the start and continue views to the fragment's start and
 * continueExercise methods. The two clickable views are kept in fields only so unbind can detach
 * their listeners, clear the fragment's fields and then let the base binding release its own part.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class SubjectQuickBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectQuickBaseFragment target;

  private View view_subject_quick_start;

  private View view_subject_quick_continue;

  @UiThread
  public SubjectQuickBaseFragment_ViewBinding(final SubjectQuickBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is absent from the
    // layout, so a missing view fails here at bind time.
    target.mQuickNum = Utils.findRequiredViewAsType(source, R.id.subject_quick_num, "field 'mQuickNum'", TextView.class);
    // The continue view is both a field and a click target, so it is looked up once, then cast for
    // the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.subject_quick_continue, "field 'mContinue' and method 'continueExercise'");
    target.mContinue = Utils.castView(view, R.id.subject_quick_continue, "field 'mContinue'", TextView.class);
    view_subject_quick_continue = view;
    // The debouncing listener ignores further clicks arriving right after one is handled, so a
    // double tap cannot open two topic pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueExercise();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_quick_start, "method 'start'");
    view_subject_quick_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectQuickBaseFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuickNum = null;
    target.mContinue = null;

    // Detaching the listeners drops their references to the fragment so the views cannot call into
    // it after unbinding.
    view_subject_quick_continue.setOnClickListener(null);
    view_subject_quick_continue = null;
    view_subject_quick_start.setOnClickListener(null);
    view_subject_quick_start = null;

    super.unbind();
  }
}
