/*
 * Connects the mode-two course package detail screen's views to its fields and routes two clicks
 * to its methods. The constructor looks up each required view under the given root and stores it
 * on the target activity. For the move-to-top text and the tab back button, it also installs
 * debouncing click listeners that call toTop and back. unbind reverses this by clearing the target
 * fields and detaching both listeners, and only the first call succeeds.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CoursePackageBottomView;

public class CoursePackageDetailActivityModeTwo_ViewBinding implements Unbinder {
  private CoursePackageDetailActivityModeTwo target;

  /**
   * Kept only so unbind can remove the toTop listener from this view after the activity field
   * pointing to it has been nulled.
   */
  private View view7f0916ca;

  private View view7f09023b;

  @UiThread
  public CoursePackageDetailActivityModeTwo_ViewBinding(CoursePackageDetailActivityModeTwo target) {
    // Uses the activity window's decor view as the search root, so every id looked up below must
    // exist in the activity's content hierarchy; a missing required view makes the lookup throw
    // rather than leave a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageDetailActivityModeTwo_ViewBinding(final CoursePackageDetailActivityModeTwo target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CoursePackageBottomView.class);
    target.ll_tab = Utils.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    // This view is both a field and a click target, so it is looked up once, cast to TextView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.yd_tv_move_top, "field 'yd_tv_move_top' and method 'toTop'");
    target.yd_tv_move_top = Utils.castView(view, R.id.yd_tv_move_top, "field 'yd_tv_move_top'", TextView.class);
    view7f0916ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTop();
      }
    });
    target.activityScroll = Utils.findRequiredViewAsType(source, R.id.activityScroll, "field 'activityScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_back, "method 'back'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageDetailActivityModeTwo target = this.target;
    // Clearing this.target before anything else means a second unbind call fails at this check
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.linearView = null;
    target.bottomView = null;
    target.ll_tab = null;
    target.yd_tv_move_top = null;
    target.activityScroll = null;

    view7f0916ca.setOnClickListener(null);
    view7f0916ca = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
