/*
 * Binds the exercise result screen's views into fields of the target activity, finding each one in
 * a source view by resource id and casting it to the field's type. The all-analysis and
 * error-analysis text views also get click listeners that both forward to the target's
 * onViewClicked. unbind reverses this by clearing every bound field and both listeners.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.tk.YdTk2SemicircleView;

/**
 * 做题结果
 */
public class YdTk2ExerciseResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private YdTk2ExerciseResultActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  private View allAnalyzingView;
  private View errorAnalyzingView;

  @UiThread
  public YdTk2ExerciseResultActivity_ViewBinding(YdTk2ExerciseResultActivity target) {
    // Searches the activity's whole window decor view. The views therefore have to exist already,
    // so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ExerciseResultActivity_ViewBinding(final YdTk2ExerciseResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // description is what names the field in that failure.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_name, "field 'tvName'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.semicircleView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_semicircle_view, "field 'semicircleView'", YdTk2SemicircleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.viewAnalyzingButton = Utils.findRequiredView(source, R.id.yd_tk2_id_analyzing_button, "field 'viewAnalyzingButton'");
    // The view is looked up once, then cast for the field and reused for the listener. Its
    // description names both the field and the method so that either failure reports it.
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_all_analyzing, "field 'tvAllAnalyzing' and method 'onViewClicked'");
    target.tvAllAnalyzing = Utils.castView(view, R.id.yd_tk2_id_all_analyzing, "field 'tvAllAnalyzing'", TextView.class);
    allAnalyzingView = view;
    // The debouncing listener ignores a click that comes too soon after another one. Both analysis
    // views call the same onViewClicked, so the activity has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_error_analyzing, "field 'tvErrorAnalyzing' and method 'onViewClicked'");
    target.tvErrorAnalyzing = Utils.castView(view, R.id.yd_tk2_id_error_analyzing, "field 'tvErrorAnalyzing'", TextView.class);
    errorAnalyzingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // idHalfVnv and tvHalf are bound as plain View with no cast, so any view type with these ids
    // is accepted.
    target.idHalfVnv = Utils.findRequiredView(source, R.id.yd_tk2_id_half_cnv, "field 'idHalfVnv'");
    target.tvDatika = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_datika, "field 'tvDatika'", TextView.class);
    target.ydTk2IdScore = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_score, "field 'ydTk2IdScore'", TextView.class);
    target.tvHalf = Utils.findRequiredView(source, R.id.yd_tk2_id_tv_half, "field 'tvHalf'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2ExerciseResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyView = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvSubmitTime = null;
    target.semicircleView = null;
    target.recyclerView = null;
    target.viewAnalyzingButton = null;
    target.tvAllAnalyzing = null;
    target.tvErrorAnalyzing = null;
    target.idHalfVnv = null;
    target.tvDatika = null;
    target.ydTk2IdScore = null;
    target.tvHalf = null;

    // Removing the listeners stops the views from keeping references that reach back to the
    // activity.
    allAnalyzingView.setOnClickListener(null);
    allAnalyzingView = null;
    errorAnalyzingView.setOnClickListener(null);
    errorAnalyzingView = null;
  }
}
