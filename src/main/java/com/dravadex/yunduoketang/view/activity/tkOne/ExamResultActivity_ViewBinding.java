/*
 * Connects ExamResultActivity's fields and clicks to its layout. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it. Four views get
 * debounced click listeners that all forward to viewClick. unbind clears every field and listener
 * and may run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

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

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and later uses that to refuse a second call.
   */
  private ExamResultActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can detach their
   * listeners; result_analysis_btn has no field at all.
   */
  private View viewToolbarLeft;

  private View viewBtAgain;

  private View viewBtBack;

  private View viewResultAnalysisBtn;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    viewToolbarLeft = view;
    // The debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so a fast double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mResultGradeTv = Utils.findRequiredViewAsType(source, R.id.result_grade_tv, "field 'mResultGradeTv'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mResultView'", RecyclerView.class);
    target.li_course_test = Utils.findRequiredView(source, R.id.li_course_test, "field 'li_course_test'");
    target.tv_course_result = Utils.findRequiredViewAsType(source, R.id.tv_course_result, "field 'tv_course_result'", TextView.class);
    target.tv_course_passmark = Utils.findRequiredViewAsType(source, R.id.tv_course_passmark, "field 'tv_course_passmark'", TextView.class);
    target.tv_course_current_code = Utils.findRequiredViewAsType(source, R.id.tv_course_current_code, "field 'tv_course_current_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'viewClick'");
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", Button.class);
    viewBtAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'viewClick'");
    target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // This button is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "method 'viewClick'");
    viewResultAnalysisBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.mResultGradeTv = null;
    target.mResultView = null;
    target.li_course_test = null;
    target.tv_course_result = null;
    target.tv_course_passmark = null;
    target.tv_course_current_code = null;
    target.bt_again = null;
    target.bt_back = null;

    // Detaching the listeners drops the anonymous instances that capture target, so the views no
    // longer point back at the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewBtAgain.setOnClickListener(null);
    viewBtAgain = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewResultAnalysisBtn.setOnClickListener(null);
    viewResultAnalysisBtn = null;
  }
}
