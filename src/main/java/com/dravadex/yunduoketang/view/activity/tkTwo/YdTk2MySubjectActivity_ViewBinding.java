/*
 * Binds the "my question bank" screen's views into fields of the target activity, finding each one
 * by resource id in a source view and casting where a type is needed. A click listener on the
 * trial banner's delete view forwards to the activity's onViewClicked. unbind clears all bound
 * fields and that listener.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.YdADView;

/**
 * 我的题库
 */
public class YdTk2MySubjectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings are already cleared.
   */
  private YdTk2MySubjectActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View tiyanDayDeleteView;

  @UiThread
  public YdTk2MySubjectActivity_ViewBinding(YdTk2MySubjectActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2MySubjectActivity_ViewBinding(final YdTk2MySubjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that failure.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.yd_tik2_stl, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_nvp, "field 'viewPager'", NoScrollViewPager.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_rank, "field 'tvRank'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvKbCount = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration, "field 'tvKbCount'", TextView.class);
    target.tvKbCountTitle = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration_title, "field 'tvKbCountTitle'", TextView.class);
    target.tiyanDayView = Utils.findRequiredView(source, R.id.yd_tk2_id_tiyan_day, "field 'tiyanDayView'");
    target.tvTiyanDayHint = Utils.findRequiredViewAsType(source, R.id.yd_tk2_tiyan_day_hint, "field 'tvTiyanDayHint'", TextView.class);
    target.yd_adview = Utils.findRequiredViewAsType(source, R.id.yd_adview, "field 'yd_adview'", YdADView.class);
    target.yd_view_space = Utils.findRequiredView(source, R.id.yd_view_space, "field 'yd_view_space'");
    // The delete view is not stored on the activity. It is only looked up here to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.yd_tk2_tiyan_day_delete, "method 'onViewClicked'");
    tiyanDayDeleteView = view;
    // The debouncing listener drops a click that closely follows another. It passes the view on so
    // the handler can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2MySubjectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.segmentTabLayout = null;
    target.viewPager = null;
    target.tvRank = null;
    target.tvQuestionCount = null;
    target.tvAccuracy = null;
    target.tvKbCount = null;
    target.tvKbCountTitle = null;
    target.tiyanDayView = null;
    target.tvTiyanDayHint = null;
    target.yd_adview = null;
    target.yd_view_space = null;

    // Detaching the listener stops the delete view from keeping a reference that reaches back to
    // the activity.
    tiyanDayDeleteView.setOnClickListener(null);
    tiyanDayDeleteView = null;
  }
}
