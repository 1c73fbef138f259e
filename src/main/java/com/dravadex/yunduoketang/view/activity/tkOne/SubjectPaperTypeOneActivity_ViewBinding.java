/*
 * Binds SubjectPaperTypeOneActivity's own views on top of the base class binding: the data layout,
 * three counter TextViews, and click handlers for back, history, the wrong list, the collected
 * list and the title's subject switcher. The constructor lets the base bind inherited fields
 * first, then performs each lookup of its own. unbind clears this class's fields and listeners
 * before handing over to the base unbind, so both levels are released by one call.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectPaperTypeOneActivity_ViewBinding extends SubjectPaperTypeBaseActivity_ViewBinding {
  /**
   * This class keeps its own target, separate from the base binding's, so it can clear its fields
   * and detect a repeated unbind itself.
   */
  private SubjectPaperTypeOneActivity target;

  private View view_toolbar_left;

  private View view_toolbar_right;

  private View view_subject_study_num;

  private View view_subject_wrong_num;

  private View view_subject_collect_num;

  private View view_title;

  @UiThread
  public SubjectPaperTypeOneActivity_ViewBinding(SubjectPaperTypeOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectPaperTypeOneActivity_ViewBinding(final SubjectPaperTypeOneActivity target,
      View source) {
    // The base binding fills the inherited fields first, so a view missing there fails before any
    // lookup in this class runs.
    super(target, source);

    this.target = target;

    View view;
    target.mDbLayout = Utils.findRequiredView(source, R.id.subject_db_layout, "field 'mDbLayout'");
    // One lookup serves as both field and click target; castView throws, naming the field, if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.subject_study_num, "field 'mStudyNum' and method 'toHistory'");
    target.mStudyNum = Utils.castView(view, R.id.subject_study_num, "field 'mStudyNum'", TextView.class);
    view_subject_study_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This counter and the right toolbar button both lead to toHistory, through separate
        // listeners.
        target.toHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_wrong_num, "field 'mWrongNum' and method 'toWrong'");
    target.mWrongNum = Utils.castView(view, R.id.subject_wrong_num, "field 'mWrongNum'", TextView.class);
    view_subject_wrong_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWrong();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_collect_num, "field 'mCollectNum' and method 'toCollect'");
    target.mCollectNum = Utils.castView(view, R.id.subject_collect_num, "field 'mCollectNum'", TextView.class);
    view_subject_collect_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'back'");
    view_toolbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This is the second toHistory listener, set on a view that is not stored as an activity
    // field.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'toHistory'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'showSubjects'");
    view_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSubjects();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectPaperTypeOneActivity target = this.target;
    // A second unbind throws here, before super.unbind, so the base fields are never cleared twice
    // through this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbLayout = null;
    target.mStudyNum = null;
    target.mWrongNum = null;
    target.mCollectNum = null;

    view_subject_study_num.setOnClickListener(null);
    view_subject_study_num = null;
    view_subject_wrong_num.setOnClickListener(null);
    view_subject_wrong_num = null;
    view_subject_collect_num.setOnClickListener(null);
    view_subject_collect_num = null;
    view_toolbar_left.setOnClickListener(null);
    view_toolbar_left = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
    view_title.setOnClickListener(null);
    view_title = null;

    // This releases the inherited fields and the base's own bindings; without it the base views
    // would stay attached to the activity.
    super.unbind();
  }
}
