/*
 * Binds MyQaActivity's @BindView fields to views under a root view and sends back-button clicks to
 * back(). unbind clears the four fields and removes the listener. The one-argument form searches
 * the activity window's decor view.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldadex.app_inteaching2018323.R;

public class MyQaActivity_ViewBinding implements Unbinder {
  private MyQaActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view7f091085;

  @UiThread
  public MyQaActivity_ViewBinding(MyQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQaActivity_ViewBinding(final MyQaActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves as both the mBack field and the click target. A
    // missing id or a view that is not a Button fails here.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f091085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQaActivity target = this.target;
    // Throws on a repeated unbind. target is cleared before the fields, so the binding counts as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.slidingtablayout = null;
    target.mTitle = null;
    target.mVpContent = null;

    view7f091085.setOnClickListener(null);
    view7f091085 = null;
  }
}
