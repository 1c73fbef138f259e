/*
 * Binds the detail activity's views by id and wires its two click handlers. The constructor looks
 * up each required view in the given root, assigns it to the matching activity field and attaches
 * debounced listeners that call back() and goToExam(). unbind reverses this, clearing every field
 * and removing both listeners, and may run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.WorkToExamItem;

public class MyWorkToExaminationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there as the marker that the bindings were already cleared.
   */
  private MyWorkToExaminationDetailActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view7f091085;

  /**
   * Kept so that unbind can remove the action button's listener.
   */
  private View view7f090244;

  @UiThread
  public MyWorkToExaminationDetailActivity_ViewBinding(MyWorkToExaminationDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkToExaminationDetailActivity_ViewBinding(
      final MyWorkToExaminationDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has the wrong type, and
    // the description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f091085 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.detailTvTitle = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detailTvTitle'", TextView.class);
    target.wiWorkType = Utils.findRequiredViewAsType(source, R.id.wi_work_type, "field 'wiWorkType'", WorkToExamItem.class);
    target.wiWorkIntegral = Utils.findRequiredViewAsType(source, R.id.wi_work_integral, "field 'wiWorkIntegral'", WorkToExamItem.class);
    target.wiCourseName = Utils.findRequiredViewAsType(source, R.id.wi_course_name, "field 'wiCourseName'", WorkToExamItem.class);
    target.wiSectionName = Utils.findRequiredViewAsType(source, R.id.wi_section_name, "field 'wiSectionName'", WorkToExamItem.class);
    target.wiWorkDescribe = Utils.findRequiredViewAsType(source, R.id.wi_work_describe, "field 'wiWorkDescribe'", WorkToExamItem.class);
    target.wiExamName = Utils.findRequiredViewAsType(source, R.id.wi_exam_name, "field 'wiExamName'", WorkToExamItem.class);
    target.wiWorkScore = Utils.findRequiredViewAsType(source, R.id.wi_work_score, "field 'wiWorkScore'", WorkToExamItem.class);
    target.wiTeacherComments = Utils.findRequiredViewAsType(source, R.id.wi_teacher_comments, "field 'wiTeacherComments'", WorkToExamItem.class);
    view = Utils.findRequiredView(source, R.id.button_click, "field 'buttonClick' and method 'goToExam'");
    target.buttonClick = Utils.castView(view, R.id.button_click, "field 'buttonClick'", Button.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToExam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkToExaminationDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.detailTvTitle = null;
    target.wiWorkType = null;
    target.wiWorkIntegral = null;
    target.wiCourseName = null;
    target.wiSectionName = null;
    target.wiWorkDescribe = null;
    target.wiExamName = null;
    target.wiWorkScore = null;
    target.wiTeacherComments = null;
    target.buttonClick = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
