/*
 * Binds views from a source view onto the fields of a MyCalendarMeetView and sends clicks on both
 * calendar arrow images to its viewClick method. The constructor looks up every view, and unbind
 * later clears those fields and removes the two click listeners. Each binding instance may be
 * unbound only once.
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
import com.necer.calendar.MonthCalendar;

public class MyCalendarMeetView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private MyCalendarMeetView target;

  /**
   * The arrow views are kept here because unbind nulls the target's fields and still has to reach
   * these views to remove their listeners.
   */
  private View img_calendar_preView;

  private View img_calendar_nextView;

  @UiThread
  public MyCalendarMeetView_ViewBinding(MyCalendarMeetView target) {
    // Uses the target itself as the root for the lookups, so the target must contain every id
    // bound below.
    this(target, target);
  }

  @UiThread
  public MyCalendarMeetView_ViewBinding(final MyCalendarMeetView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text only names the field in that error message.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // A single lookup serves both the field and the click listener, so the id must exist for both
    // to work.
    view = Utils.findRequiredView(source, R.id.img_calendar_pre, "field 'img_calendar_pre' and method 'viewClick'");
    target.img_calendar_pre = Utils.castView(view, R.id.img_calendar_pre, "field 'img_calendar_pre'", ImageView.class);
    img_calendar_preView = view;
    // ButterKnife's debouncing listener drops quick repeated taps instead of calling viewClick for
    // each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both arrows call the same viewClick, so the target has to tell previous from next by the
        // view it receives.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calendar_next, "field 'img_calendar_next' and method 'viewClick'");
    target.img_calendar_next = Utils.castView(view, R.id.img_calendar_next, "field 'img_calendar_next'", ImageView.class);
    img_calendar_nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.monthcalendar = Utils.findRequiredViewAsType(source, R.id.monthcalendar, "field 'monthcalendar'", MonthCalendar.class);
    target.li_hint_empty = Utils.findRequiredViewAsType(source, R.id.li_hint_empty, "field 'li_hint_empty'", LinearLayout.class);
    target.li_time_content = Utils.findRequiredViewAsType(source, R.id.li_time_content, "field 'li_time_content'", LinearLayout.class);
    target.li_times = Utils.findRequiredViewAsType(source, R.id.li_times, "field 'li_times'", LinearLayout.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalendarMeetView target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.img_calendar_pre = null;
    target.img_calendar_next = null;
    target.monthcalendar = null;
    target.li_hint_empty = null;
    target.li_time_content = null;
    target.li_times = null;
    target.tv_time_title = null;

    // The anonymous listeners capture the target, so removing them stops these views from keeping
    // it reachable.
    img_calendar_preView.setOnClickListener(null);
    img_calendar_preView = null;
    img_calendar_nextView.setOnClickListener(null);
    img_calendar_nextView = null;
  }
}
