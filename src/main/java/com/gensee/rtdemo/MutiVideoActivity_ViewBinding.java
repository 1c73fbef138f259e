/*
 * ButterKnife binder for MutiVideoActivity. The constructor looks up views by id in the given
 * root, stores them into the activity's fields, and attaches click handlers to the menu checkbox
 * and the card icon. unbind reverses this by clearing those fields and listeners. The binder holds
 * the activity and the two clickable views until unbind runs, and unbind may be called only once.
 */
package com.gensee.rtdemo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.demo.R;
import com.gensee.rtdemo.barrage.BarrageView;
import com.gensee.rtdemo.gsview.NoScrollViewPager;
import com.gensee.view.LocalVideoView;

public class MutiVideoActivity_ViewBinding implements Unbinder {
  private MutiVideoActivity target;

  private View cb_tab_menuView;

  private View iv_cardView;

  @UiThread
  public MutiVideoActivity_ViewBinding(MutiVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutiVideoActivity_ViewBinding(final MutiVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string appears
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.cb_tab_menu, "field 'cb_tab_menu' and method 'viewClick'");
    target.cb_tab_menu = Utils.castView(view, R.id.cb_tab_menu, "field 'cb_tab_menu'", CheckBox.class);
    // The clickable view is kept so unbind can detach its listener.
    cb_tab_menuView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then forwards the
    // clicked view to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The card icon is bound the same way, but its handler calls answerCard with no arguments.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'iv_card' and method 'answerCard'");
    target.iv_card = Utils.castView(view, R.id.iv_card, "field 'iv_card'", ImageView.class);
    iv_cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerCard();
      }
    });
    // The remaining views are looked up and cast to the field type in one step, so a view of the
    // wrong type in the layout fails here.
    target.rl_gs_vgv = Utils.findRequiredViewAsType(source, R.id.rl_gs_vgv, "field 'rl_gs_vgv'", RelativeLayout.class);
    target.yd_bv = Utils.findRequiredViewAsType(source, R.id.yd_bv, "field 'yd_bv'", BarrageView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.mTabMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_magic_indicator, "field 'mTabMagicIndicator'", SlidingTabLayout.class);
    target.localvideoview = Utils.findRequiredViewAsType(source, R.id.localvideoview, "field 'localvideoview'", LocalVideoView.class);
    target.charView = Utils.findRequiredViewAsType(source, R.id.chatView, "field 'charView'", LinearLayout.class);
    target.li_tab_all = Utils.findRequiredView(source, R.id.li_tab_all, "field 'li_tab_all'");
    target.rl_top_gs_vgv = Utils.findRequiredViewAsType(source, R.id.rl_top_gs_vgv, "field 'rl_top_gs_vgv'", RelativeLayout.class);
    target.zshd_mask = Utils.findRequiredViewAsType(source, R.id.zshd_mask, "field 'zshd_mask'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutiVideoActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer holds the activity.
    this.target = null;

    target.cb_tab_menu = null;
    target.iv_card = null;
    target.rl_gs_vgv = null;
    target.yd_bv = null;
    target.mVpContent = null;
    target.mTabMagicIndicator = null;
    target.localvideoview = null;
    target.charView = null;
    target.li_tab_all = null;
    target.rl_top_gs_vgv = null;
    target.zshd_mask = null;
    target.rl_all = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity.
    cb_tab_menuView.setOnClickListener(null);
    cb_tab_menuView = null;
    iv_cardView.setOnClickListener(null);
    iv_cardView = null;
  }
}
