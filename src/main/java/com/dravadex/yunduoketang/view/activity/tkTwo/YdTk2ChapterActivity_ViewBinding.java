/*
 * Binds the chapter screen's toolbar, segment tab strip and non-swiping view pager onto the
 * activity's fields, and clears them again on unbind. Each lookup is required, so a layout that
 * lacks one of these ids fails while binding.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class YdTk2ChapterActivity_ViewBinding implements Unbinder {
  private YdTk2ChapterActivity target;

  @UiThread
  public YdTk2ChapterActivity_ViewBinding(YdTk2ChapterActivity target) {
    // With no view given, lookups search the whole window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ChapterActivity_ViewBinding(YdTk2ChapterActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.yd_tik2_stl, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_chapter_nvp, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2ChapterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.segmentTabLayout = null;
    target.viewPager = null;
  }
}
