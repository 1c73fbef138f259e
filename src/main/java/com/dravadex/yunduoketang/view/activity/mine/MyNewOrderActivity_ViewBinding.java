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

public class MyNewOrderActivity_ViewBinding implements Unbinder {
  private MyNewOrderActivity target;

  private View mBackView;

  @UiThread
  public MyNewOrderActivity_ViewBinding(MyNewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewOrderActivity_ViewBinding(final MyNewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Only the back button gets a click listener. toolbarRight is bound as a view only.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.order_new_vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.order_new_tab, "field 'slidingtablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.toolbarRight = null;
    target.mVpContent = null;
    target.slidingtablayout = null;

    // mBackView is the only view with a listener here, so it is the only one cleared.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
