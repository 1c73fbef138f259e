/*
 * Binds the views of a MeetMainActivity layout to the activity's fields with ButterKnife, and
 * sends clicks on the back button and on the background overlay to the activity's viewClick
 * method. The constructor finds each required view under a root view, casts it to the field's type
 * and stores it. unbind later nulls those same fields and detaches both click listeners. It may
 * run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.widget.MeetShopCartContentView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartHeadView;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MeetMainActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button after the activity's own
   * field has been nulled.
   */
  private View backView;
  private View bgView;

  @UiThread
  public MeetMainActivity_ViewBinding(MeetMainActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMainActivity_ViewBinding(final MeetMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to
    // viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    target.view_bg = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    target.content = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.content, "field 'content'", MeetShopCartContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMainActivity target = this.target;
    // A second unbind throws here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.segmentTabLayout = null;
    target.view_pager = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
