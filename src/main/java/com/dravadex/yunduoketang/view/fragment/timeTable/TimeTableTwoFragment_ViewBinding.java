/*
 * Connects TimeTableTwoFragment's annotated fields to views found by id in the inflated layout,
 * and wires the back button and both calendar arrows to the fragment's click methods. The
 * constructor fills the fields and keeps the three clickable views, so unbind can later detach
 * their listeners and null every field before the base class releases its own bindings. Bind once
 * and unbind once: a second unbind throws.
 */
package com.dravadex.yunduoketang.view.fragment.timeTable;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.calendar.Miui9Calendar;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.YdADView;

public class TimeTableTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared on unbind; a null target marks the bindings as already released.
   */
  private TimeTableTwoFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View toolbarBackView;

  private View imgCalendarPreView;

  private View imgCalendarNextView;

  @UiThread
  public TimeTableTwoFragment_ViewBinding(final TimeTableTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, if the id is absent from the
    // layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", LQRRecyclerView.class);
    // The back button's id comes from a different R class than the other views, and the cast uses
    // that same id.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    toolbarBackView = view;
    // The debouncing listener collapses rapid repeated clicks into a single call to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.miui9calendar = Utils.findRequiredViewAsType(source, R.id.miui9calendar, "field 'miui9calendar'", Miui9Calendar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_calendar_pre, "field 'img_calendar_pre' and method 'onViewClick'");
    target.img_calendar_pre = Utils.castView(view, R.id.img_calendar_pre, "field 'img_calendar_pre'", ImageView.class);
    imgCalendarPreView = view;
    // Both arrows route to onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calendar_next, "field 'img_calendar_next' and method 'onViewClick'");
    target.img_calendar_next = Utils.castView(view, R.id.img_calendar_next, "field 'img_calendar_next'", ImageView.class);
    imgCalendarNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.img_shouqi = Utils.findRequiredViewAsType(source, R.id.img_shouqi, "field 'img_shouqi'", ImageView.class);
    target.img_zhankai = Utils.findRequiredViewAsType(source, R.id.img_zhankai, "field 'img_zhankai'", ImageView.class);
    target.yd_adview = Utils.findRequiredViewAsType(source, R.id.yd_adview, "field 'yd_adview'", YdADView.class);
  }

  @Override
  public void unbind() {
    TimeTableTwoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.toolbar_back = null;
    target.miui9calendar = null;
    target.tv_date = null;
    target.img_calendar_pre = null;
    target.img_calendar_next = null;
    target.img_shouqi = null;
    target.img_zhankai = null;
    target.yd_adview = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    imgCalendarPreView.setOnClickListener(null);
    imgCalendarPreView = null;
    imgCalendarNextView.setOnClickListener(null);
    imgCalendarNextView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
