/*
 * Connects FavoriteActivity's annotated views to its layout and routes four clicks to its methods:
 * the left toolbar button to back, the right one to option, the select-all button to choseAll and
 * the delete view to delete. Each clickable view is also kept in a field of this class so that
 * unbind can remove its listener. unbind also sets the activity's seven view fields to null.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  private View mBackView;

  private View mOptionView;

  private View checkAllView;

  private View deleteView;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set;
    // FavoriteActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // Each listener is a DebouncingOnClickListener, so a double tap within one frame reaches the
    // activity's method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mOption' and method 'option'");
    target.mOption = Utils.castView(view, R.id.toolbar_right, "field 'mOption'", Button.class);
    mOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.favorite_option_layout, "field 'mOptionLayout'", LinearLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.favorite_chose_all, "field 'checkAll' and method 'choseAll'");
    target.checkAll = Utils.castView(view, R.id.favorite_chose_all, "field 'checkAll'", Button.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseAll();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'slidingtablayout'", SlidingTabLayout.class);
    // The delete view has no field on the activity. It is looked up only to attach delete(), and
    // deleteView is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.favorite_delete, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mOptionLayout = null;
    target.mVpContent = null;
    target.checkAll = null;
    target.slidingtablayout = null;

    // Listeners are removed after the fields are set to null. A click that arrives later finds no
    // listener instead of calling into the activity's cleared fields.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mOptionView.setOnClickListener(null);
    mOptionView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
