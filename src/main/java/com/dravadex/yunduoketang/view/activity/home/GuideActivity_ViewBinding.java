/*
 * ButterKnife binding that looks up the guide pager and the background frame under the given root
 * and throws if either is missing. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // When only the activity is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.guide_pager, "field 'mPager'", ViewPager.class);
    target.ydFLayoutBg = Utils.findRequiredViewAsType(source, R.id.ydFLayoutBg, "field 'ydFLayoutBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.ydFLayoutBg = null;
  }
}
