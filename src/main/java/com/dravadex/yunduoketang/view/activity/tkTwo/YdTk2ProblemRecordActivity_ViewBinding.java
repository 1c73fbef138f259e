/*
 * ButterKnife binding for YdTk2ProblemRecordActivity: the constructor finds the segment tab
 * layout, toolbar and pager inside the given view and assigns them to the activity's fields, and
 * unbind clears them again.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;

public class YdTk2ProblemRecordActivity_ViewBinding implements Unbinder {
  private YdTk2ProblemRecordActivity target;

  @UiThread
  public YdTk2ProblemRecordActivity_ViewBinding(YdTk2ProblemRecordActivity target) {
    // Without an explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ProblemRecordActivity_ViewBinding(YdTk2ProblemRecordActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw; the description string
    // names the field in that error.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.yd_tik2_stl, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_chapter_nvp, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2ProblemRecordActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.mToolbar = null;
    target.viewPager = null;
  }
}
