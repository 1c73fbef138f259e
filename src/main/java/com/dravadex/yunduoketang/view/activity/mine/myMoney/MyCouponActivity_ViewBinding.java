package com.dravadex.yunduoketang.view.activity.mine.myMoney;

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

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View mExchangeView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mExchange' and method 'showExchange'");
    target.mExchange = Utils.castView(view, R.id.toolbar_right, "field 'mExchange'", Button.class);
    mExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExchange();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mExchange = null;
    target.slidingtablayout = null;
    target.mVpContent = null;

    mExchangeView.setOnClickListener(null);
    mExchangeView = null;
  }
}
