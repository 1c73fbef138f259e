/*
 * Binds the standard course package detail screen: toolbar buttons, title, sliding tabs, pager,
 * the free, share, cover, status and start views, each stored on the target activity. Four of
 * these views also get debouncing click listeners that forward to back, clickMenu,
 * ShareDistribution and viewClick; only viewClick receives the clicked view. The view7f fields
 * keep those four views so unbind can detach their listeners after the activity fields are nulled.
 * A second unbind throws.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class CoursePackageDetailActivity_ViewBinding implements Unbinder {
  private CoursePackageDetailActivity target;

  /**
   * Each of the four view7f fields holds a view that received a click listener; unbind needs them
   * because it clears the activity fields pointing to the same views before removing the
   * listeners.
   */
  private View view7f091088;

  private View view7f09108d;

  private View view7f0915d9;

  private View view7f090352;

  @UiThread
  public CoursePackageDetailActivity_ViewBinding(CoursePackageDetailActivity target) {
    // Searches from the window's decor view, so all ids below must be present in the activity's
    // content layout, and any missing one makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageDetailActivity_ViewBinding(final CoursePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing toolbar_left view
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f091088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'clickMenu'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    view7f09108d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
    target.free = Utils.findRequiredViewAsType(source, R.id.item_course_free, "field 'free'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yd_pack_detail_share_distribution, "field 'shareDistribution' and method 'ShareDistribution'");
    target.shareDistribution = Utils.castView(view, R.id.yd_pack_detail_share_distribution, "field 'shareDistribution'", TextView.class);
    view7f0915d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShareDistribution();
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.courseDetailStatus = Utils.findRequiredViewAsType(source, R.id.course_detail_status, "field 'courseDetailStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_detail_start, "field 'courseDetailStart' and method 'viewClick'");
    target.courseDetailStart = Utils.castView(view, R.id.course_detail_start, "field 'courseDetailStart'", TextView.class);
    view7f090352 = view;
    // viewClick is the only handler that receives the clicked view p0, which lets the activity
    // inspect it; the other three handlers take no argument.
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
    CoursePackageDetailActivity target = this.target;
    // target is nulled first, so calling unbind again stops here instead of reaching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.vp_content = null;
    target.mMenu = null;
    target.free = null;
    target.shareDistribution = null;
    target.imgCover = null;
    target.courseDetailStatus = null;
    target.courseDetailStart = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views, so
    // the views stop referencing the activity.
    view7f091088.setOnClickListener(null);
    view7f091088 = null;
    view7f09108d.setOnClickListener(null);
    view7f09108d = null;
    view7f0915d9.setOnClickListener(null);
    view7f0915d9 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
  }
}
