/*
 * Butter Knife Unbinder that fills GartaRoVideoUI's view fields by resource id from a source view
 * and nulls them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws an
 * exception naming the field if the id is absent or the view has another type. Create it on the UI
 * thread once the target's layout exists, and call unbind at most once.
 */
package com.dravadex.yunduoketang.view.fragment.video.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.YdSpectrumView;

public class GartaRoVideoUI_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null marks the bindings as already cleared.
   */
  private GartaRoVideoUI target;

  @UiThread
  public GartaRoVideoUI_ViewBinding(GartaRoVideoUI target) {
    // Passing the target as its own source means the target must itself be a View, and its own
    // child views are searched.
    this(target, target);
  }

  @UiThread
  public GartaRoVideoUI_ViewBinding(GartaRoVideoUI target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when the lookup fails.
    target.ydIvBack = Utils.findRequiredViewAsType(source, R.id.yd_iv_back, "field 'ydIvBack'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivMoreSettings = Utils.findRequiredViewAsType(source, R.id.iv_more_settings, "field 'ivMoreSettings'", ImageView.class);
    target.llTitleAndAudio = Utils.findRequiredViewAsType(source, R.id.ll_title_and_audio, "field 'llTitleAndAudio'", LinearLayout.class);
    target.ivLockOrUnlock = Utils.findRequiredViewAsType(source, R.id.iv_lock_or_unlock, "field 'ivLockOrUnlock'", ImageView.class);
    target.tvHolderSpeed = Utils.findRequiredViewAsType(source, R.id.tv_holder_speed, "field 'tvHolderSpeed'", TextView.class);
    target.linearHolderSpeed = Utils.findRequiredViewAsType(source, R.id.linear_holder_speed, "field 'linearHolderSpeed'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", FrameLayout.class);
    // A view with this id that is not a YdSpectrumView fails the type check instead of being cast
    // silently.
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", YdSpectrumView.class);
    target.flSvView = Utils.findRequiredViewAsType(source, R.id.fl_sv_view, "field 'flSvView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GartaRoVideoUI target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // target reachable.
    this.target = null;

    target.ydIvBack = null;
    target.tvVideoTitle = null;
    target.ivMoreSettings = null;
    target.llTitleAndAudio = null;
    target.ivLockOrUnlock = null;
    target.tvHolderSpeed = null;
    target.linearHolderSpeed = null;
    target.llBottomContainer = null;
    target.svView = null;
    target.flSvView = null;
  }
}
