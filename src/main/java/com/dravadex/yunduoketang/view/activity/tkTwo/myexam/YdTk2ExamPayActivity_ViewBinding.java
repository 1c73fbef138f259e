/*
 * Connects the exam pay activity's views and click handlers to its fields, and undoes that
 * connection later. The constructor looks up each view by id under a root view, casts it to the
 * field's type and stores it on the target activity. Three views also get debounced click
 * listeners that call back(), markClick() and toAnalysis(). Those three views are kept in this
 * object so unbind() can detach the listeners. Binding runs once, and unbind() may then be called
 * only once, because a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YdTk2ExamPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it back to null, and a null value here
   * marks the binding as already cleared.
   */
  private YdTk2ExamPayActivity target;

  /**
   * View that holds the back() listener. It is kept only so unbind() can remove that listener.
   */
  private View view2131300488;

  /**
   * View that holds the toAnalysis() listener, kept for the same reason.
   */
  private View view2131301913;

  /**
   * View that holds the markClick() listener, kept for the same reason.
   */
  private View view2131301870;

  @UiThread
  public YdTk2ExamPayActivity_ViewBinding(YdTk2ExamPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ExamPayActivity_ViewBinding(final YdTk2ExamPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names both
    // the field and the click method, and it appears only in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'back'");
    // castView checks that the view found is a Button and fails with the same kind of descriptive
    // error if it is not.
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    view2131300488 = view;
    // The debouncing listener drops clicks that arrive while another debounced click is still
    // pending, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click method use the combined find-and-cast call and are not kept locally, so
    // unbind() only has to null the target's field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    // Bound as a plain View, so no type check is made.
    target.toolbarBottom = Utils.findRequiredView(source, R.id.toolbar_bottom, "field 'toolbarBottom'");
    target.yd_tk2_exam_ranking = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_ranking, "field 'yd_tk2_exam_ranking'", TextView.class);
    target.ydTk2ExamScoreName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_score_name, "field 'ydTk2ExamScoreName'", TextView.class);
    target.yd_tk2_exam_score = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_score, "field 'yd_tk2_exam_score'", TextView.class);
    target.ydTk2ExamNumberName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_number_name, "field 'ydTk2ExamNumberName'", TextView.class);
    target.yd_tk2_exam_time = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_time, "field 'yd_tk2_exam_time'", TextView.class);
    target.ydTk2ExamTimeName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_time_name, "field 'ydTk2ExamTimeName'", TextView.class);
    target.yd_tk2_exam_type = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_type, "field 'yd_tk2_exam_type'", TextView.class);
    target.yd_tk2_exam_tips = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_tips, "field 'yd_tk2_exam_tips'", TextView.class);
    // Same pattern as the back button: required lookup, cast to TextView, keep the view, then
    // attach a debounced markClick() listener.
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_exam_mark, "field 'yd_tiku2_id_exam_mark' and method 'markClick'");
    target.yd_tiku2_id_exam_mark = Utils.castView(view, R.id.yd_tiku2_id_exam_mark, "field 'yd_tiku2_id_exam_mark'", TextView.class);
    view2131301870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markClick();
      }
    });
    // The analysis view is bound the same way, with a debounced toAnalysis() listener.
    view = Utils.findRequiredView(source, R.id.yd_tk2_exam_analysis, "field 'yd_tk2_exam_analysis' and method 'toAnalysis'");
    target.yd_tk2_exam_analysis = Utils.castView(view, R.id.yd_tk2_exam_analysis, "field 'yd_tk2_exam_analysis'", TextView.class);
    view2131301913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAnalysis();
      }
    });
    // All remaining views are plain field bindings; any id missing from the layout makes the
    // constructor throw before the later fields are set.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.tv_top_view = Utils.findRequiredViewAsType(source, R.id.tv_top_view, "field 'tv_top_view'", TextView.class);
    // Bound as a WebView, so the layout's view under this id must be a WebView or a subclass of
    // it.
    target.yd_tiku2_id_desc = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_desc, "field 'yd_tiku2_id_desc'", WebView.class);
    target.yd_tiku2_id_ic1 = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_ic1, "field 'yd_tiku2_id_ic1'", ImageView.class);
    target.yd_tiku2_id_ic2 = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_ic2, "field 'yd_tiku2_id_ic2'", ImageView.class);
    target.scrollview = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.ll_rankingPart = Utils.findRequiredViewAsType(source, R.id.ll_rankingPart, "field 'll_rankingPart'", LinearLayout.class);
    target.line_ranking = Utils.findRequiredView(source, R.id.line_ranking, "field 'line_ranking'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2ExamPayActivity target = this.target;
    // A second unbind() reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that even if a later line fails, the binding still counts as
    // cleared.
    this.target = null;

    // Every bound field is nulled, so the activity no longer points at the views after unbinding.
    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.toolbarBottom = null;
    target.yd_tk2_exam_ranking = null;
    target.ydTk2ExamScoreName = null;
    target.yd_tk2_exam_score = null;
    target.ydTk2ExamNumberName = null;
    target.yd_tk2_exam_time = null;
    target.ydTk2ExamTimeName = null;
    target.yd_tk2_exam_type = null;
    target.yd_tk2_exam_tips = null;
    target.yd_tiku2_id_exam_mark = null;
    target.yd_tk2_exam_analysis = null;
    target.swipeTarget = null;
    target.top = null;
    target.tvReview = null;
    target.bottom = null;
    target.tv_top_view = null;
    target.yd_tiku2_id_desc = null;
    target.yd_tiku2_id_ic1 = null;
    target.yd_tiku2_id_ic2 = null;
    target.scrollview = null;
    target.ll_rankingPart = null;
    target.line_ranking = null;

    // Removing the listeners drops the anonymous instances, which capture the target activity,
    // from the views.
    view2131300488.setOnClickListener(null);
    view2131300488 = null;
    view2131301870.setOnClickListener(null);
    view2131301870 = null;
    view2131301913.setOnClickListener(null);
    view2131301913 = null;
  }
}
