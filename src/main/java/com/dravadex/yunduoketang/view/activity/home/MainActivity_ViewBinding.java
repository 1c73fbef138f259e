/*
 * Looks up MainActivity's two bottom tab bars, the tab container, the bottom bar and the pager in
 * the given view tree and assigns them to its fields; unbind nulls them again. No click listeners
 * are wired, so unbinding only clears fields.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type raises an exception naming
    // the field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tab'", CommonTabLayout.class);
    target.tabBottomMode4 = Utils.findRequiredViewAsType(source, R.id.tab_bottom_mode4, "field 'tabBottomMode4'", Home4SlidingTabLayout.class);
    target.tab_linear = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tab_linear'", LinearLayout.class);
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottomTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tabBottomMode4 = null;
    target.tab_linear = null;
    target.bottomTab = null;
    target.viewPager = null;
  }
}
