/*
 * Finds the course detail screen's views by resource id under a root view, stores them in the
 * activity's fields, and wires the back button and the live hint to the activity's viewClick
 * handler. unbind reverses all of this. Every lookup is required and fails when an id is missing
 * or its view has another type, so the layout must already be inflated. unbind may run only once:
 * it clears target first, so a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MeetCourseDetailBottomView;

import ru.noties.scrollable.ScrollableLayout;

public class MeetCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null here means the bindings were already cleared.
   */
  private MeetCourseDetailActivity target;

  /**
   * The back button, kept so unbind can detach its click listener.
   */
  private View view2131301318;

  /**
   * The live hint view, kept for the same reason as the back button.
   */
  private View view2131301284;

  @UiThread
  public MeetCourseDetailActivity_ViewBinding(MeetCourseDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetCourseDetailActivity_ViewBinding(final MeetCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBar'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button is both a field and a click source, so it is fetched untyped first, then
    // cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131301318 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mShow = Utils.findRequiredViewAsType(source, R.id.detail_show_image, "field 'mShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_live_hint, "field 'li_live_hint' and method 'viewClick'");
    // Assigned without a cast, unlike mBack.
    target.li_live_hint = view;
    view2131301284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_live_state = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.meetbottomview = Utils.findRequiredViewAsType(source, R.id.meetbottomview, "field 'meetbottomview'", MeetCourseDetailBottomView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.yd_fl_detail_show_view, "field 'mShowLayout'", FrameLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.shareDistribution = Utils.findRequiredViewAsType(source, R.id.yd_detail_share_distribution, "field 'shareDistribution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetCourseDetailActivity target = this.target;
    // Reading target into a local first lets the field be nulled before the views are released,
    // which also makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollableLayout = null;
    target.mMenu = null;
    target.slidingtablayout = null;
    target.mViewPager = null;
    target.toolBar = null;
    target.title = null;
    target.mBack = null;
    target.mShow = null;
    target.li_live_hint = null;
    target.tv_live_state = null;
    target.tv_live_time = null;
    target.meetbottomview = null;
    target.header = null;
    target.mShowLayout = null;
    target.ll_root = null;
    target.shareDistribution = null;

    // The anonymous listeners capture target, so they are removed to stop these views from keeping
    // the activity reachable.
    view2131301318.setOnClickListener(null);
    view2131301318 = null;
    view2131301284.setOnClickListener(null);
    view2131301284 = null;
  }
}
