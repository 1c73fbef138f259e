package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  private View mBackView;
  private View mRightActionView;

  @UiThread
  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound view.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so back() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.toolbar_line = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbar_line'");
    view = Utils.findRequiredView(source, R.id.toolbar_right_ib, "field 'mRightAction' and method 'doRightAction'");
    target.mRightAction = Utils.castView(view, R.id.toolbar_right_ib, "field 'mRightAction'", Button.class);
    mRightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRightAction();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    // Calling unbind twice throws. After the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.toolbar_line = null;
    target.mRightAction = null;
    target.slidingtablayout = null;
    target.mVpContent = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click lambdas.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRightActionView.setOnClickListener(null);
    mRightActionView = null;
  }
}
