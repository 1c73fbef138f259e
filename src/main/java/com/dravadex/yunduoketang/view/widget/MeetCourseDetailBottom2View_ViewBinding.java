/*
 * Binds the views of MeetCourseDetailBottom2View by id from a source view into the target's fields
 * and routes clicks on four of them to target.viewClick. Each lookup uses Butter Knife's
 * required-view helpers, which throw if the id is missing or the view has the wrong type. The
 * clicked views are kept so unbind can detach their listeners. unbind clears the target's fields
 * and those listeners, and a second call throws.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MeetCourseDetailBottom2View_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MeetCourseDetailBottom2View target;

  /**
   * The four clicked views are held here so unbind can clear their listeners; the collect layout
   * has no field on target, so this is its only reference.
   */
  private View tv_appointmentView;

  private View li_buyView;

  private View ydMbLinearConsultingView;

  private View ydMbLinearCollectView;

  @UiThread
  public MeetCourseDetailBottom2View_ViewBinding(MeetCourseDetailBottom2View target) {
    // With one argument, the target itself is the view searched for ids.
    this(target, target);
  }

  @UiThread
  public MeetCourseDetailBottom2View_ViewBinding(final MeetCourseDetailBottom2View target, View source) {
    this.target = target;

    View view;
    target.img_collect_icon = Utils.findRequiredViewAsType(source, R.id.img_collect_icon, "field 'img_collect_icon'", ImageView.class);
    target.tv_collect_state = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tv_collect_state'", TextView.class);
    // The description names both the field and the method; it ends up in the exception message if
    // the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'viewClick'");
    target.tv_appointment = Utils.castView(view, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    tv_appointmentView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a double tap normally
    // reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_buy, "field 'li_buy' and method 'viewClick'");
    // li_buy is stored as a plain View, so no cast is needed.
    target.li_buy = view;
    li_buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
    target.tv_buy_hint = Utils.findRequiredViewAsType(source, R.id.tv_buy_hint, "field 'tv_buy_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yd_mb_linear_consulting, "field 'ydMbLinearConsulting' and method 'viewClick'");
    target.ydMbLinearConsulting = Utils.castView(view, R.id.yd_mb_linear_consulting, "field 'ydMbLinearConsulting'", LinearLayout.class);
    ydMbLinearConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Bound without a click handler.
    target.ydMbView = Utils.findRequiredView(source, R.id.yd_mb_view, "field 'ydMbView'");
    // Only a click handler for the collect layout; no field on target receives it.
    view = Utils.findRequiredView(source, R.id.yd_mb_linear_collect, "method 'viewClick'");
    ydMbLinearCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetCourseDetailBottom2View target = this.target;
    // Fails on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its view references.
    target.img_collect_icon = null;
    target.tv_collect_state = null;
    target.tv_appointment = null;
    target.li_buy = null;
    target.tv_buy_price = null;
    target.tv_buy_hint = null;
    target.ydMbLinearConsulting = null;
    target.ydMbView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding it.
    tv_appointmentView.setOnClickListener(null);
    tv_appointmentView = null;
    li_buyView.setOnClickListener(null);
    li_buyView = null;
    ydMbLinearConsultingView.setOnClickListener(null);
    ydMbLinearConsultingView = null;
    ydMbLinearCollectView.setOnClickListener(null);
    ydMbLinearCollectView = null;
  }
}
