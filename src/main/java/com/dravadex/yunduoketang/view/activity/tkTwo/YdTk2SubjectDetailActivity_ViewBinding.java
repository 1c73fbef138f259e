/*
 * Binds the subject detail screen's views to fields on YdTk2SubjectDetailActivity and sends their
 * clicks to its handler methods. The two-argument constructor finds each required view under the
 * source view, casts it to the field's type and stores it on the target. Views that have a handler
 * also get a DebouncingOnClickListener and are kept in the view7f… fields, so unbind can detach
 * them later. unbind clears every field and listener; a second call throws, because the cleared
 * target marks the binding as spent.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2SubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here means the bindings are already
   * cleared.
   */
  private YdTk2SubjectDetailActivity target;

  /**
   * Each view7f… field keeps a view that received a click listener, so unbind can remove that
   * listener; the names are used as they stand.
   */
  private View view7f091088;

  private View view7f091602;

  private View view7f091681;

  private View view7f0916a2;

  private View view7f091605;

  private View view7f091642;

  private View view7f091664;

  private View view7f091652;

  private View view7f091653;

  private View view7f09166f;

  private View view7f091604;

  private View view7f091603;

  @UiThread
  public YdTk2SubjectDetailActivity_ViewBinding(YdTk2SubjectDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2SubjectDetailActivity_ViewBinding(final YdTk2SubjectDetailActivity target,
      View source) {
    // The target is stored before any lookup, and unbind later reads it back to clear the same
    // activity's fields.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string only
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so the layout must use a compatible
    // widget for this id.
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    view7f091088 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls the handler once; ButterKnife shares that guard across all its debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view routed to onViewClicked passes itself in, so the activity must tell the
        // sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType does the lookup and the cast in one step, failing the same way when
    // the id is missing or the type is wrong.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    view = Utils.findRequiredView(source, R.id.yd_tiku2_tk_name, "field 'ydTk2Name' and method 'onViewClicked'");
    target.ydTk2Name = Utils.castView(view, R.id.yd_tiku2_tk_name, "field 'ydTk2Name'", TextView.class);
    view7f091602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectChangeFra = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_subject_change_fra, "field 'subjectChangeFra'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_today_practice_btn, "field 'todayPracticeBtn' and method 'onViewClicked'");
    target.todayPracticeBtn = Utils.castView(view, R.id.yd_tk2_id_today_practice_btn, "field 'todayPracticeBtn'", TextView.class);
    view7f091681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayPracticeHint = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_today_practice_hint, "field 'todayPracticeHint'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvQuestionCountTitle = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count_title, "field 'tvQuestionCountTitle'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvAccuracyTitle = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy_title, "field 'tvAccuracyTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration, "field 'tvDuration'", TextView.class);
    target.tvDurationTitle = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration_title, "field 'tvDurationTitle'", TextView.class);
    // These containers are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.todayPracticeView = Utils.findRequiredView(source, R.id.yd_tk2_id_today_practice_view, "field 'todayPracticeView'");
    target.statisticsView = Utils.findRequiredView(source, R.id.yd_tk2_id_statistics_view, "field 'statisticsView'");
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvDayPracticeTitle = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_day_practice_title, "field 'tvDayPracticeTitle'", TextView.class);
    target.tvDayPracticeRank = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_day_practice_rank, "field 'tvDayPracticeRank'", TextView.class);
    target.tvDayPracticeScore = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_day_practice_score, "field 'tvDayPracticeScore'", TextView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_chapter_name, "field 'tvChapterName'", TextView.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_paper_name, "field 'tvPaperName'", TextView.class);
    target.tvQuickName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_quick_name, "field 'tvQuickName'", TextView.class);
    target.viewLastRecord = Utils.findRequiredView(source, R.id.yd_tk2_id_last_record, "field 'viewLastRecord'");
    target.lastRecordName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_last_name, "field 'lastRecordName'", TextView.class);
    target.lastRecordNum = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_last_num, "field 'lastRecordNum'", TextView.class);
    target.lastRecordPb = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_last_pb, "field 'lastRecordPb'", RoundCornerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.yd_tk2_problem_record, "field 'ydProblemRecord' and method 'onViewClicked'");
    target.ydProblemRecord = Utils.castView(view, R.id.yd_tk2_problem_record, "field 'ydProblemRecord'", LinearLayout.class);
    view7f0916a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the onViewClicked views, this click calls toTikuDataSet with no argument, so that
    // handler cannot see which view fired.
    view = Utils.findRequiredView(source, R.id.yd_tiku2_tv_dataSet, "field 'ydTvDataSet' and method 'toTikuDataSet'");
    target.ydTvDataSet = Utils.castView(view, R.id.yd_tiku2_tv_dataSet, "field 'ydTvDataSet'", TextView.class);
    view7f091605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTikuDataSet();
      }
    });
    // This view exists only to receive clicks: it has no field on the target, so view7f091642 is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_chapter_item, "method 'onViewClicked'");
    view7f091642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_paper_item, "method 'onViewClicked'");
    view7f091664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and continue views below both use onViewClicked, which must branch on the passed
    // view to act differently for each.
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_last_cancle, "method 'onViewClicked'");
    view7f091652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_last_continue, "method 'onViewClicked'");
    view7f091653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_quick_item, "method 'onViewClicked'");
    view7f09166f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wrong-answer and favourite collection entries call their own no-argument handlers
    // instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.yd_tiku2_to_collectionsWrong, "method 'toWrongCollections'");
    view7f091604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWrongCollections();
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tiku2_to_collectionsFavor, "method 'toFavorCollections'");
    view7f091603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFavorCollections();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be nulled first, which makes any repeated unbind hit
    // the exception on the next line.
    YdTk2SubjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views, so they are no longer
    // reachable through the activity after unbind.
    target.toolbarLeft = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.ydTk2Name = null;
    target.subjectChangeFra = null;
    target.todayPracticeBtn = null;
    target.todayPracticeHint = null;
    target.tvQuestionCount = null;
    target.tvQuestionCountTitle = null;
    target.tvAccuracy = null;
    target.tvAccuracyTitle = null;
    target.tvDuration = null;
    target.tvDurationTitle = null;
    target.todayPracticeView = null;
    target.statisticsView = null;
    target.tvPeopleNum = null;
    target.tvDayPracticeTitle = null;
    target.tvDayPracticeRank = null;
    target.tvDayPracticeScore = null;
    target.tvChapterName = null;
    target.tvPaperName = null;
    target.tvQuickName = null;
    target.viewLastRecord = null;
    target.lastRecordName = null;
    target.lastRecordNum = null;
    target.lastRecordPb = null;
    target.ydProblemRecord = null;
    target.ydTvDataSet = null;

    // Removing each listener stops the view from holding the anonymous listener, which itself
    // refers to the target activity.
    view7f091088.setOnClickListener(null);
    view7f091088 = null;
    view7f091602.setOnClickListener(null);
    view7f091602 = null;
    view7f091681.setOnClickListener(null);
    view7f091681 = null;
    view7f0916a2.setOnClickListener(null);
    view7f0916a2 = null;
    view7f091605.setOnClickListener(null);
    view7f091605 = null;
    view7f091642.setOnClickListener(null);
    view7f091642 = null;
    view7f091664.setOnClickListener(null);
    view7f091664 = null;
    view7f091652.setOnClickListener(null);
    view7f091652 = null;
    view7f091653.setOnClickListener(null);
    view7f091653 = null;
    view7f09166f.setOnClickListener(null);
    view7f09166f = null;
    view7f091604.setOnClickListener(null);
    view7f091604 = null;
    view7f091603.setOnClickListener(null);
    view7f091603 = null;
  }
}
